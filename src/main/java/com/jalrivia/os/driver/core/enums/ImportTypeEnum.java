/*
 * Enumerates how an import reacts to errors: INTERRUPT stops when an error is met, and SKIP passes
 * over it.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 导入方式枚举
 */
public enum ImportTypeEnum implements DescribableEnum
{

    INTERRUPT("遇到错误中断"),
    SKIP("跳过"),

    ;

    private final String desc;

    ImportTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
