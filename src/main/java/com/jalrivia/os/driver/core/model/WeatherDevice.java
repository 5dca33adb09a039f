/*
 * Holds weather readings for a device: current weather text, current temperature, and a list of
 * forecasts, each given by the nested Forecast class with a date, weather text and low and high
 * temperature. Both classes are mutable beans whose equals and hashCode compare every field
 * null-safely. WeatherDevice equality extends to the forecast list by comparing Forecast entries
 * position by position.
 */
package com.jalrivia.os.driver.core.model;

import java.util.List;

public class WeatherDevice {
    /**
     * 实时天气
     */
    private String realTimeWeather;
    /**
     * 实时温度
     */
    private Float realTimeTemperature;
    /**
     * 预测天气
     */
    private List<Forecast> forecasts;


    public String getRealTimeWeather() {
        return this.realTimeWeather;
    }

    public Float getRealTimeTemperature() {
        return this.realTimeTemperature;
    }

    public List<Forecast> getForecasts() {
        return this.forecasts;
    }

    public void setRealTimeWeather(String realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public void setRealTimeTemperature(Float realTimeTemperature) {
        this.realTimeTemperature = realTimeTemperature;
    }

    /**
     * Stores the list reference as given, so later edits by the caller change this object's
     * equality and hash.
     */
    public void setForecasts(List<Forecast> forecasts) {
        this.forecasts = forecasts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WeatherDevice)) return false;
        final WeatherDevice other = (WeatherDevice) o;
        if (!other.canEqual(this)) return false;
        final Object this$realTimeWeather = this.getRealTimeWeather();
        final Object other$realTimeWeather = other.getRealTimeWeather();
        if (this$realTimeWeather == null ? other$realTimeWeather != null : !this$realTimeWeather.equals(other$realTimeWeather))
            return false;
        final Object this$realTimeTemperature = this.getRealTimeTemperature();
        final Object other$realTimeTemperature = other.getRealTimeTemperature();
        // Temperatures are Float objects, so Float.equals applies: NaN matches NaN and 0.0f
        // differs from -0.0f.
        if (this$realTimeTemperature == null ? other$realTimeTemperature != null : !this$realTimeTemperature.equals(other$realTimeTemperature))
            return false;
        final Object this$forecasts = this.getForecasts();
        final Object other$forecasts = other.getForecasts();
        // Two devices with the same forecasts in a different order are not equal, since
        // List.equals compares position by position.
        if (this$forecasts == null ? other$forecasts != null : !this$forecasts.equals(other$forecasts)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WeatherDevice;
    }

    @Override
    public int hashCode() {
        // With all three fields null, the result is ((1*59+43)*59+43)*59+43 = 357642; each
        // non-null field replaces one 43 with its own hash.
        final int PRIME = 59;
        int result = 1;
        final Object $realTimeWeather = this.getRealTimeWeather();
        result = result * PRIME + ($realTimeWeather == null ? 43 : $realTimeWeather.hashCode());
        final Object $realTimeTemperature = this.getRealTimeTemperature();
        result = result * PRIME + ($realTimeTemperature == null ? 43 : $realTimeTemperature.hashCode());
        final Object $forecasts = this.getForecasts();
        result = result * PRIME + ($forecasts == null ? 43 : $forecasts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WeatherDevice(realTimeWeather=" + this.getRealTimeWeather() + ", realTimeTemperature=" + this.getRealTimeTemperature() + ", forecasts=" + this.getForecasts() + ")";
    }

    /**
     * Static nested class, so a Forecast can be created without a WeatherDevice instance and holds
     * no reference to one.
     */
    public static class Forecast {
        /**
         * 时间
         */
        private String date;

        /**
         * 天气
         */
        private String weather;

        /**
         * 最低温度
         */
        private Float temperatureLow;

        /**
         * 最高温度
         */
        private Float temperatureHigh;


        public String getDate() {
            return this.date;
        }

        public String getWeather() {
            return this.weather;
        }

        public Float getTemperatureLow() {
            return this.temperatureLow;
        }

        public Float getTemperatureHigh() {
            return this.temperatureHigh;
        }

        /**
         * The date is free text; nothing here parses or validates it.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        /**
         * No check keeps the low temperature at or below the high one.
         */
        public void setTemperatureLow(Float temperatureLow) {
            this.temperatureLow = temperatureLow;
        }

        public void setTemperatureHigh(Float temperatureHigh) {
            this.temperatureHigh = temperatureHigh;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Forecast)) return false;
            final Forecast other = (Forecast) o;
            // Lets the other object veto the comparison, so a subclass overriding canEqual keeps
            // equals symmetric.
            if (!other.canEqual(this)) return false;
            final Object this$date = this.getDate();
            final Object other$date = other.getDate();
            if (this$date == null ? other$date != null : !this$date.equals(other$date)) return false;
            final Object this$weather = this.getWeather();
            final Object other$weather = other.getWeather();
            if (this$weather == null ? other$weather != null : !this$weather.equals(other$weather)) return false;
            final Object this$temperatureLow = this.getTemperatureLow();
            final Object other$temperatureLow = other.getTemperatureLow();
            if (this$temperatureLow == null ? other$temperatureLow != null : !this$temperatureLow.equals(other$temperatureLow))
                return false;
            final Object this$temperatureHigh = this.getTemperatureHigh();
            final Object other$temperatureHigh = other.getTemperatureHigh();
            if (this$temperatureHigh == null ? other$temperatureHigh != null : !this$temperatureHigh.equals(other$temperatureHigh))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Forecast;
        }

        @Override
        public int hashCode() {
            // Same scheme as the outer class over four fields: multiplier 59, seed 1, 43 for null.
            final int PRIME = 59;
            int result = 1;
            final Object $date = this.getDate();
            result = result * PRIME + ($date == null ? 43 : $date.hashCode());
            final Object $weather = this.getWeather();
            result = result * PRIME + ($weather == null ? 43 : $weather.hashCode());
            final Object $temperatureLow = this.getTemperatureLow();
            result = result * PRIME + ($temperatureLow == null ? 43 : $temperatureLow.hashCode());
            final Object $temperatureHigh = this.getTemperatureHigh();
            result = result * PRIME + ($temperatureHigh == null ? 43 : $temperatureHigh.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prefixes the outer class name so log output tells a forecast apart from the device
            // that contains it.
            return "WeatherDevice.Forecast(date=" + this.getDate() + ", weather=" + this.getWeather() + ", temperatureLow=" + this.getTemperatureLow() + ", temperatureHigh=" + this.getTemperatureHigh() + ")";
        }
    }
}
