/*
 * Enumerates serial baud rates as R_-prefixed constants, each with the numeric rate as its string
 * description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

import java.util.Objects;

/**
 * @Description 波特率
 */
public enum Baudrate implements DescribableEnum
{
    R_110("110"),
    R_300("300"),
    R_600("600"),
    R_1200("1200"),
    R_2400("2400"),
    R_4800("4800"),
    R_9600("9600"),
    R_14400("14400"),
    R_19200("19200"),
    R_38400("38400"),
    R_56000("56000"),
    R_57600("57600"),
    R_115200("115200"),
    R_128000("128000"),
    R_256000("256000"),
    ;

    private final String desc;

    Baudrate(String desc) {
        this.desc = desc;
    }


    /**
     * Scans the values for an exact, case-sensitive name match. For example, "R_9600" gives
     * "9600", while "9600", "r_9600", any unknown code and null all give null.
     */
    public static String fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (Baudrate commonEnum : Baudrate.values()) {
            if (Objects.equals(commonEnum.name(), code)) {
                return commonEnum.getDesc();
            }
        }
        return null;
    }

    /**
     * Prints 9600, the description of R_9600.
     */
    public static void main(String[] args) {
        System.out.println(R_9600.desc);
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
