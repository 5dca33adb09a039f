package com.jalrivia.os.driver.core.driver;

import lombok.Data;

/**
 * 设备驱动的连接参数
 */
@Data
public class ConnectParam {

    /**
     * 参数名称
     */
    private String name;
}
