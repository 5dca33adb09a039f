/*
 * Serial transmission standards RS-485, RS-232 and RS-422, whose labels use the hyphenated form.
 * fromCode converts an underscore constant name into that label.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

import java.util.Objects;

/**
 * <p>
 * 串口通信传输协议标准枚举
 * </p>
 *
 */
public enum SerialCommunicationProtocol implements DescribableEnum {
    /**
     * RS-485
     */
    RS_485("RS-485"),
    /**
     * RS-232
     */
    RS_232("RS-232"),
    /**
     * RS-422
     */
    RS_422("RS-422");

    private final String desc;

    @Override
    public String getDesc() {
        return desc;
    }

    SerialCommunicationProtocol(String desc) {
        this.desc = desc;
    }


    /**
     * For example, "RS_485" returns "RS-485", but passing the label "RS-485" itself, an unknown
     * name or null returns null.
     */
    public static String fromCode(String code) {
        if (code == null) {
            return null;
        }

        for (SerialCommunicationProtocol commonEnum : values()) {
            if (Objects.equals(commonEnum.name(), code)) {
                return commonEnum.getDesc();
            }
        }
        return null;
    }
}
