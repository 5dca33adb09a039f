/*
 * Video data-source kinds (camera, poll group and local video source). getDescByName looks up a
 * constant's label by its exact name.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 *
 * 数据源类型（摄像机、轮显组、本地视频源）
 *
 */
public enum  DataSourceTypeEnum implements DescribableEnum {
    /**
     * 摄像机
     */
    CAM("摄像机"),
    /**
     * 轮显组
     */
    POLL_GROUP("轮显组"),
    /**
     * 本地视频源
     */
    LOCAL_SOURCE("本地视频源"),
    ;

    private final String desc;

    DataSourceTypeEnum(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null for an unknown name or for null, because name().equals(name) never matches a
     * null argument.
     */
    public static String getDescByName(String name) {
        for (DataSourceTypeEnum sourceTypeEnum : values()){
            if (sourceTypeEnum.name().equals(name)) {
                return sourceTypeEnum.desc;
            }
        }
        return null;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
