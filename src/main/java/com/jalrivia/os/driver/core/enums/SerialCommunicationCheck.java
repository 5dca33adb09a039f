/*
 * Serial parity-check modes with Chinese labels. fromCode maps a constant's exact name to its
 * label, and getNumber maps each constant to an integer code from 0 to 4.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

import java.util.Objects;

/**
 * <p>串口通信校验方法枚举</p>
 *
 */
public enum SerialCommunicationCheck implements DescribableEnum {
    /**
     * 无校验
     */
    NONE("无校验"),
    /**
     * 奇校验
     */
    ODD("奇校验"),

    /**
     * 偶校验
     */
    EVEN("偶校验"),

    /**
     * 标志校验
     */
    SYMBOL("标志校验"),

    /**
     * 空格校验
     */
    SPACE("空格校验");

    private final String desc;

    @Override
    public String getDesc() {
        return desc;
    }

    SerialCommunicationCheck(String desc) {
        this.desc = desc;
    }


    /**
     * Matches code against constant names case-sensitively, so "ODD" yields the odd-check label,
     * while "odd", an unknown name or null all yield null.
     */
    public static String fromCode(String code) {
        if (code == null) {
            return null;
        }

        for (SerialCommunicationCheck commonEnum : values()) {
            if (Objects.equals(commonEnum.name(), code)) {
                return commonEnum.getDesc();
            }
        }
        return null;
    }

    /**
     * Codes follow declaration order: NONE 0, ODD 1, EVEN 2, SYMBOL 3, SPACE 4. A null argument
     * throws NullPointerException at the first equals call.
     */
    public static Integer getNumber(SerialCommunicationCheck serialCommunicationCheck) {
        if (serialCommunicationCheck.equals(NONE)) {
            return 0;
        } else if (serialCommunicationCheck.equals(ODD)) {
            return 1;
        }else if (serialCommunicationCheck.equals(EVEN)) {
            return 2;
        }else if (serialCommunicationCheck.equals(SYMBOL)) {
            return 3;
        }else if (serialCommunicationCheck.equals(SPACE)) {
            return 4;
        }
        return 0;
    }
}
