package com.jalrivia.os.driver.core.driver;

import lombok.Data;

import java.util.List;

/**
 * 初始化 功能
 */
@Data
public class InitialParam {
    // 驱动的串口通信参数
    private COMParam comParam;

    // 驱动配置文件目录
    private String configPath;

    // 最初启动的设备
    private List<DeviceInfo> deviceInfoList;

    // 驱动支持的tcp/ip连接信息
    private List<ConnectParam> connectParams;
}
