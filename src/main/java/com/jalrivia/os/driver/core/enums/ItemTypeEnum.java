/*
 * Enumerates the three TSL item kinds, attribute, event and service, each with a Chinese
 * description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

public enum ItemTypeEnum implements DescribableEnum
{
    ATTRIBUTE("属性"),

    EVENT("事件"),

    SERVICE("服务"),
    ;

    private final String desc;
    /**
     * Looks up by exact Chinese description, so a constant name such as "EVENT", unknown text and
     * null all return null.
     */
    public static ItemTypeEnum getByDesc(String desc){
        ItemTypeEnum[] values = ItemTypeEnum.values();
        for (ItemTypeEnum value : values) {
            if (value.getDesc().equals(desc)){
                return value;
            }
        }
        return null;
    }

    ItemTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
