/*
 * What a display pane can hold, namely a camera, a poll group or a local video source, each with a
 * Chinese label.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 窗格内容类型
 *
 */
public enum WindowsContentTypeEnum implements DescribableEnum {
    /**
     * 摄像头
     */
    CAM("摄像头"),
    /**
     * 轮显组
     */
    POLLGROUP("轮显组"),
    /**
     * 本地视频源
     */
    LOCAL("本地视频源");

    private final String desc;

    WindowsContentTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
