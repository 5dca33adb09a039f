package com.jalrivia.os.driver.core.driver;

import com.jalrivia.os.driver.core.enums.Baudrate;
import com.jalrivia.os.driver.core.enums.SerialCommunicationCheck;
import com.jalrivia.os.driver.core.enums.SerialCommunicationProtocol;

import lombok.Data;

/**
 * Description: COM（串口）参数
 */
@Data
public class COMParam {

    /**
     * 串口名称
     */
    private String comName;

    /**
     * 协议类型
     */
    private SerialCommunicationProtocol comType;

    /**
     * 波特率
     */
    private Baudrate comBaudrate;

    /**
     * 校验位
     */
    private SerialCommunicationCheck comCheck;

    /**
     * 数据位
     */
    private Integer comData;

    /**
     * 停止位
     */
    private Integer comStop;

    /**
     * 清除位
     */
    private Integer comClear;

    /**
     * 异步通讯
     */
    private Integer comAsyn;
}
