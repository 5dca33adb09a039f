/*
 * Two-valued enum with a display description per constant; MALE is flagged as the default that
 * DescribableEnum.ofDefault finds.
 */
package com.jalrivia.common.enums;

/**
 * 性别
 *
 */
public enum Gender implements DescribableEnum {

    MALE("男", true),
    FEMALE("女");

    private final String desc;
    private final boolean isDefault;

    /**
     * Constants built without a flag are not the default.
     */
    Gender(String desc) {
        this(desc, false);
    }

    Gender(String desc, boolean isDefault) {
        this.desc = desc;
        this.isDefault = isDefault;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }

}
