/*
 * Enumerates the video and device driver types, each with a Chinese description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

import java.util.Objects;

/**
 * @Description 驱动类型
 */
public enum DriverTypeEnum implements DescribableEnum
{
    VIDEO("视频驱动"),

    DEVICE("设备驱动"),
    ;

    private final String desc;

    DriverTypeEnum(String desc) {
        this.desc = desc;
    }


    /**
     * Returns the description for an exact, case-sensitive constant name. For example, "DEVICE"
     * gives the device driver text, while "device", unknown input and null give null.
     */
    public static String fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (DriverTypeEnum commonEnum : DriverTypeEnum.values()) {
            if (Objects.equals(commonEnum.name(), code)) {
                return commonEnum.getDesc();
            }
        }
        return null;
    }


    @Override
    public String getDesc() {
        return desc;
    }
}
