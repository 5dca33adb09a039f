/*
 * Enumerates the groups that platform errors are sorted into, each constant carrying a Chinese
 * description that getDesc returns for DescribableEnum callers.
 */
package com.jalrivia.os.driver.core.exception;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 异常的组别
 */
public enum ErrorGroup implements DescribableEnum {
    GENERAL("通用信息"),
    TEMPLATE("设备模型"),
    PRODUCT("设备类"),
    DRIVER("驱动"),
    GATEWAY("网关"),
    DEVICE("设备"),
    NODE("节点模型"),
    RULE("规则引擎"),
    VIDEO("视频组态"),
    INTELLIGENT_GATEWAY("智能网关")
    ;

    private final String desc;

    ErrorGroup(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
