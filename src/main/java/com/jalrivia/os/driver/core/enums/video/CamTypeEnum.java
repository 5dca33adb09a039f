/*
 * Camera form factors (dome, bullet, half-dome, panorama, infrared and counting cameras), each
 * carrying a Chinese label returned by getDesc.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

public enum CamTypeEnum implements DescribableEnum {
    /**
     * 球机
     */
    SD("球型摄像机"),
    /**
     * 枪机
     */
    NORMAL("枪型摄像机"),
    /**
     * 半球机
     */
    HALF_SD("半球摄像机"),
    /**
     * 全景摄像机
     */
    PANORAMA("全景摄像机"),
    /**
     * 红外摄像机
     */
    INFRA("红外摄像机"),
    /**
     * 计数摄像机
     */
    COUNT("计数摄像机");

    String desc;

    @Override
    public String getDesc() {
        return desc;
    }

    CamTypeEnum(String desc) {
        this.desc = desc;
    }
}
