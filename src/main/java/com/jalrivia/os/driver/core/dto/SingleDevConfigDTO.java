package com.jalrivia.os.driver.core.dto;

/**
 * 单个设备的配置数据
 */
public class SingleDevConfigDTO {
}
