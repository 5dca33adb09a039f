/*
 * Enumerates the serial port, network and SDK communication types, each with a Chinese
 * description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

import java.util.Objects;

/**
 * @Description 通讯类型，串口，网络，SDK
 */
public enum CommunicationTypeEnum implements DescribableEnum
{
    SERIALPORT("串口"),

    NETWORK("网络"),

    SDK("SDK")
    ;

    private final String desc;

    CommunicationTypeEnum(String desc) {
        this.desc = desc;
    }


    /**
     * Returns the description for an exact constant name. For example, "SDK" gives "SDK", but
     * "network" gives null because the match is case-sensitive. A null code also returns null.
     */
    public static String fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (CommunicationTypeEnum commonEnum : CommunicationTypeEnum.values()) {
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
