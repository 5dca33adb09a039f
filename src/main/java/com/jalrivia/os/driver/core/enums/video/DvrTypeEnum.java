/*
 * Recorder and server device types, namely DVR, NVR, CVR, CMS and IPC, each paired with the
 * Chinese device-category label exposed by getDesc.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description DVR类型
 */
public enum DvrTypeEnum implements DescribableEnum {

    /**
     * 数字视频录像机
     */
    DVR("数字视频录像机"),
    /**
     * 网络视频录像机
     */
    NVR("网络视频录像机"),

    /**
     * 视频一体机
     */
    CVR("视频一体机"),

    /**
     * 中心管理服务器
     */
    CMS("中心管理服务器"),
    /**
     * 网络摄像机
     */
    IPC("网络摄像机");

    private final String desc;

    DvrTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
