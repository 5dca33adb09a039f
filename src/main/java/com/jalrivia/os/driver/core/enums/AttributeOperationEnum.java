/*
 * Enumerates the READ and WRITE operations, each carrying a Chinese description returned by
 * getDesc.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

public enum AttributeOperationEnum implements DescribableEnum
{
    READ("读"),

    WRITE("写"),
    ;

    private final String desc;

    AttributeOperationEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
