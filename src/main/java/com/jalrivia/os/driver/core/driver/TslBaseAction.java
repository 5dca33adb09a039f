package com.jalrivia.os.driver.core.driver;

import lombok.Data;

/**
 * TSL行为基类
 */
@Data
public class TslBaseAction {

    /**
     * 设备ID
     */
    private String devId;

    /**
     * 标识符
     */
    private String identifier;
}
