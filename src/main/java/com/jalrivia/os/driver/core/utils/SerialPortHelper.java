/*
 * Wraps a single jSerialComm port held in comPort. openSerialPort configures and opens the port
 * from a CommConf; after that, sendData writes bytes, and data comes back through a blocking read,
 * a timed polling read or an event listener. closeSerialPort closes and clears the port, so the
 * other instance methods need openSerialPort to have assigned a port first. The static
 * getSystemPort lists ports without using any instance.
 */
package com.jalrivia.os.driver.core.utils;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerialPortHelper {

    private static final Logger log = LoggerFactory.getLogger(SerialPortHelper.class);

    /**
     * Assigned by openSerialPort even when opening then fails, and reset to null by
     * closeSerialPort.
     */
    private SerialPort comPort;


    /**
     * 获取系统串口列表
     */
    public static List<String> getSystemPort() {
        // Returns descriptive names, which can differ from the system port names that getCommPort
        // expects in openSerialPort.
        return Stream.of(SerialPort.getCommPorts())
                .map(SerialPort::getDescriptivePortName).collect(Collectors.toList());
    }

    /**
     * 初始化串口
     */
    public boolean openSerialPort(CommConf objCommConf) {
        try {
            log.info("串口参数：{}", objCommConf);
            this.comPort = SerialPort.getCommPort(objCommConf.getStrCommName());
            // The baud rate arrives as a string; a non-numeric value throws NumberFormatException,
            // which is caught below, so the method returns false.
            comPort.setBaudRate(Integer.parseInt(objCommConf.getNBaudrate()));
            comPort.setComPortTimeouts(50, 30, 30);
            // 设置校验位
            comPort.setParity(objCommConf.getNParityBit());
            // 设置数据位
            comPort.setNumDataBits(objCommConf.getNDataBit());
            // 设置停止位
            comPort.setNumStopBits(objCommConf.getNStopBit());
            if (comPort.openPort()) {
                log.info("com.jalrivia.phoenix.driver.serial port initialized...");
                log.info("系统可用端口：{}", comPort);
                // Applies, after opening, the same parameters that were set one by one above.
                comPort.setComPortParameters(
                        Integer.parseInt(objCommConf.getNBaudrate()),
                        objCommConf.getNDataBit(),
                        objCommConf.getNStopBit(),
                        objCommConf.getNParityBit()
                );
                if (!comPort.isOpen()) {
                    log.debug("开启串口失败，串口名称：{}", objCommConf.getStrCommName());
                    return false;
                } else {
                    log.debug("开启串口成功，串口名称：{}", objCommConf.getStrCommName());
                    return true;
                }
            } else {
                log.debug("开启串口失败，串口名称：{}", objCommConf.getStrCommName());
            }
        } catch (Exception e) {
            // Any exception is printed and falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭串口
     */
    public boolean closeSerialPort() {
        // Repeated calls are harmless: with comPort null nothing happens, and true is still
        // returned.
        if (comPort != null) {
            comPort.closePort();
            log.debug("关闭了串口：{}", comPort.getDescriptivePortName());
            comPort = null;
        }
        return true;
    }

    /**
     * 发送数据
     */
    public boolean sendData(byte[] data) {
        // Returns false on IOException; comPort must already be assigned by openSerialPort.
        OutputStream outs = null;
        try {
            outs = new DataOutputStream(comPort.getOutputStream());
            outs.write(data);
            outs.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 接收数据方法，一次最多获取256个字节
     *
     * @return byte[] byte[]
     * @throws IOException IO异常
     */
    public byte[] readData() throws IOException {
        DataInputStream ins = null;
        byte[] szRecv = new byte[256];
        byte[] bytes = null;
        try {
            ins = new DataInputStream(comPort.getInputStream());
            int bytesRead = ins.read(szRecv);
            // When the read returns 0 or -1, the method returns null and logs that count;
            // otherwise the copy trims the buffer to the bytes actually read.
            if (bytesRead > 0) {
                bytes = Arrays.copyOf(szRecv, bytesRead);
            }
            log.info("接收到{}字节数据", bytesRead);
        } catch (IOException e) {
            throw e;
        }
        return bytes;
    }


    /**
     * Calls openPort again here. The listener runs from jSerialComm's event callback, not on the
     * caller's thread, and receives the bytes of each data-received event.
     */
    public void listenData(SerialListener listener) {
        comPort.openPort();
        comPort.addDataListener(new SerialPortDataListener() {
            @Override
            public int getListeningEvents() {
                return SerialPort.LISTENING_EVENT_DATA_RECEIVED;
            }

            @Override
            public void serialEvent(SerialPortEvent event) {
                if (event.getEventType() == SerialPort.LISTENING_EVENT_DATA_RECEIVED) {
                    listener.handle(event.getReceivedData());
                }
            }
        });
    }

    /**
     * 读取装置返回的数据
     */
    public byte[] waitAndRead(long waitTime) {
        // Polls bytesAvailable every 20 ms until data arrives or more than waitTime ms pass; with
        // waitTime 100, about six sleeps elapse before null is returned.
        comPort.openPort();
        // 获取系统当前时间
        long startTime = System.currentTimeMillis();
        // 等待接收数据, 串口未打开时可用字节数为 -1
        while (comPort.bytesAvailable() <= 0) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag so that callers can see the interruption, and
                // returns null as on a timeout.
                Thread.currentThread().interrupt();
                return null;
            }
            // 获取系统当前时间
            long currentTime = System.currentTimeMillis();
            // 如果超过等待时间没有接收到数据，则返回null
            if (currentTime - startTime > waitTime) {
                return null;
            }
        }
        // 读取接收到的数据
        byte[] readBuffer = new byte[comPort.bytesAvailable()];
        comPort.readBytes(readBuffer, readBuffer.length);
        return readBuffer;
    }


}
