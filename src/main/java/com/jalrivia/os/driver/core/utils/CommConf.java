/*
 * Holds serial-port settings with Lombok accessors, equality and toString. The constructor fills
 * in defaults, so every field is set before any setter is called.
 */
package com.jalrivia.os.driver.core.utils;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CommConf {
    /**
     * 串口号
     */
    private String strCommName;
    /**
     * 串口名编号
     */
    private int nCommIndex;
    /**
     * 超时时间
     */
    private int nTimeout;
    /**
     * 波特率
     */
    private String nBaudrate;
    /**
     * 字节长度
     */
    private int nDataBit;
    /**
     * 校验位
     */
    private int nParityBit;
    /**
     * 停止位
     */
    private int nStopBit;

    /**
     * The defaults are 9600 baud, 8 data bits, parity 0, 1 stop bit and a timeout of 2000. Unlike
     * the other numeric settings, the baud rate is stored as a string.
     */
    public CommConf() {
        this.strCommName = "COM";
        this.nCommIndex = 0;
        this.nTimeout = 2000;
        this.nBaudrate = "9600";
        this.nDataBit = 8;
        this.nParityBit = 0;
        this.nStopBit = 1;
    }
}
