/*
 * The sources a scene can show, either a camera or a poll group. fromCode turns a constant's exact
 * name into its Chinese label.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

import java.util.Objects;

/**
 * 场景使用场景源枚举
 *
 */
public enum SceneSourceTypeEnum implements DescribableEnum {
    /**
     * 摄像头
     */
    CAM("摄像头"),
    /**
     * 轮显组
     */
    POLLGROUP("轮显组");

    private final String desc;

    SceneSourceTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    /**
     * "POLLGROUP" without an underscore is the accepted name here, unlike POLL_GROUP in
     * DataSourceTypeEnum. Null or unmatched input returns null.
     */
    public static String fromCode(String code) {
        if (code == null) {
            return null;
        }

        for (SceneSourceTypeEnum commonEnum : values()) {
            if (Objects.equals(commonEnum.name(), code)) {
                return commonEnum.getDesc();
            }
        }
        return null;
    }
}
