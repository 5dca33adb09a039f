package com.jalrivia.os.driver.core.model;

/**
 * 驱动实例的健康情况
 */
public class DriverInstanceStatusVO {
}
