/*
 * Groups the attribute, event and service descriptors a driver offers, plus a TSL flag; Lombok
 * @Data supplies accessors and equality.
 */
package com.jalrivia.os.driver.core.driver;

import lombok.Data;

import java.util.List;

/**
 * 驱动功能
 */
@Data
public class DriverFunctions {

    /**
     * 是否tsl，默认false
     */
    private Boolean isTsl = false;

    /**
     * 驱动属性
     */
    private List<DriverAttribute> driverAttributes;

    /**
     * 驱动事件
     */
    private List<DriverEvent> driverEvents;

    /**
     * 驱动服务
     */
    private List<DriverService> driverServices;

    /**
     * Keeps isTsl at false and leaves all three lists null until set.
     */
    public DriverFunctions() {
    }

    /**
     * Overwrites the false default with whatever is passed, including null, because isTsl is a
     * boxed Boolean.
     */
    public DriverFunctions(Boolean isTsl, List<DriverAttribute> driverAttributes, List<DriverEvent> driverEvents, List<DriverService> driverServices) {
        this.isTsl = isTsl;
        this.driverAttributes = driverAttributes;
        this.driverEvents = driverEvents;
        this.driverServices = driverServices;
    }
}
