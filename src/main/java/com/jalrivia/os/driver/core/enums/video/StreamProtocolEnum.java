/*
 * The streaming protocols RTSP, RTMP, HLS and HTTP_FLV. Each label equals its constant name, so
 * getDesc and name() return the same string.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

public enum StreamProtocolEnum implements DescribableEnum {
    /**
     * RTSP协议
     */
    RTSP("RTSP"),
    /**
     * RTMP协议
     */
    RTMP("RTMP"),
    /**
     * HLS协议
     */
    HLS("HLS"),
    /**
     * HTTP_FLV协议
     */
    HTTP_FLV("HTTP_FLV");

    private final String desc;

    StreamProtocolEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
