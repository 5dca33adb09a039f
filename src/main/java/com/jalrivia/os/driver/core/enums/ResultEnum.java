/*
 * The two outcomes, success and failure, each holding a fixed Chinese label that getDesc exposes
 * for the DescribableEnum contract.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 结果枚举
 *
 */
public enum ResultEnum implements DescribableEnum {
    /**
     * 成功
     */
    SUCCESS("成功"),

    /**
     * 失败
     */
    FAILED("失败");

    private final String desc;

    ResultEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
