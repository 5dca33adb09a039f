/*
 * Storage-interval buckets from 10ms to over 10s. The of method classifies a duration into the
 * smallest bucket whose upper bound it does not exceed, and getDesc gives that bucket's label.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * <p>
 * 存储间隔 枚举
 * </p>
 *
 */
public enum TimeIntervalEnum implements DescribableEnum {
    /**
     * 10ms
     */
    ms_10("10ms"),
    /**
     * 20ms
     */
    ms_20("20ms"),
    /**
     * 50ms
     */
    ms_50("50ms"),
    /**
     * 100ms
     */
    ms_100("100ms"),
    /**
     * 200ms
     */
    ms_200("200ms"),
    /**
     * 500ms
     */
    ms_500("500ms"),
    /**
     * 1s
     */
    s_1("1s"),
    /**
     * 2s
     */
    s_2("2s"),
    /**
     * 5s
     */
    s_5("5s"),

    /**
     * 10s
     */
    s_10("10s"),
    /**
     * >10s
     */
    max(">10s");

    private final String desc;

    /**
     * The argument is compared against millisecond bounds, each inclusive: 150 returns ms_200,
     * 1000 returns s_1, 1001 returns s_2, and anything above 10000 returns max. Zero and negative
     * values fall into ms_10.
     */
    public static TimeIntervalEnum of(long time) {
        if (time <= 10) {
            return ms_10;
        } else if (time <= 20) {
            return ms_20;
        } else if (time <= 50) {
            return ms_50;
        } else if (time <= 100) {
            return ms_100;
        } else if (time <= 200) {
            return ms_200;
        } else if (time <= 500) {
            return ms_500;
        } else if (time <= 1000) {
            return s_1;
        } else if (time <= 2000) {
            return s_2;
        } else if (time <= 5000) {
            return s_5;
        } else if (time <= 10000) {
            return s_10;
        } else {
            return max;
        }
    }

    @Override
    public String getDesc() {
        return desc;
    }

    TimeIntervalEnum(String desc) {
        this.desc = desc;
    }
}
