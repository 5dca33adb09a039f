/*
 * The supported operating system types, Linux and Windows, whose getDesc returns the readable
 * name. The lone semicolon ends the constant list.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 操作系统类型
 *
 */
public enum SystemTypeEnum implements DescribableEnum {

    /**
     * Linux
     */
    LINUX("Linux"),
    /**
     * Windows
     */
    WINDOWS("Windows"),
    ;

    private final String desc;

    @Override

    public String getDesc() {
        return desc;
    }

    SystemTypeEnum(String desc) {
        this.desc = desc;
    }
}
