package com.jalrivia.os.driver.core.model;

import lombok.Data;

/**
 * 行为基类
 */
@Data
public class BaseAction {

    /**
     * 设备ID
     */
    public String devId;

    /**
     * 标识符
     */
    public String identifier;
}
