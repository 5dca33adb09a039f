package com.jalrivia.os.driver.core.driver;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalrivia.os.driver.core.enums.DriverTypeEnum;
import lombok.Data;

/**
 * 驱动描述，由驱动getDesc返回的JSON及驱动类信息组成
 */
@Data
public class DriverDesc {

    private String driverId;

    private String brand;

    private String model;

    private String version;

    private String description;

    private String developer;

    @JsonProperty("isSerial")
    private Boolean isSerial;

    @JsonProperty("bNeedConfig")
    private Boolean needConfig;

    private String showName;

    /**
     * 驱动类的包名
     */
    private String packageName;

    /**
     * 驱动类的类名
     */
    private String clzName;

    private DriverTypeEnum driverType;

    /**
     * 驱动功能，JSON串
     */
    private String functions;

    /**
     * 连接参数，JSON串
     */
    private String connectParams;

    /**
     * 注册信息，JSON串
     */
    private String regInfo;
}
