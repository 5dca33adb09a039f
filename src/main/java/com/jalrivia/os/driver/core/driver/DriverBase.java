/*
 * Abstract base for driver classes that stores identifying metadata given once through the
 * constructor. The constructor leaves listener and jarPath unset, so they stay null until
 * something assigns them.
 */
package com.jalrivia.os.driver.core.driver;

/**
 * 所有驱动类的父类
 */
public abstract class DriverBase {

    public DriverBase(String driverId, String brand, String model, String version, String description,
                      String developer, String showName, boolean isConfig) {
        this.driverId = driverId;
        this.brand = brand;
        this.model = model;
        this.version = version;
        this.description=description;
        this.developer=developer;
        this.showName=showName;
        // The isConfig argument is stored under the name needConfig.
        this.needConfig = isConfig;
    }

    /**
     * Target a driver pushes collected TslEventAction data to.
     */
    protected EventListener listener;

    protected String driverId;

    protected String brand;

    protected String model;

    protected String version;

    protected String description;

    protected String developer;

    protected String showName;

    protected boolean needConfig;

    /**
     * Public, unlike the other fields, so it can be set directly from outside the class hierarchy.
     */
    public String jarPath;

}
