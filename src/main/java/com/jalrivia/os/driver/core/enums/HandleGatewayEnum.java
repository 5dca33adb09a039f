/*
 * Enumerates the start, stop and restart actions for operating a gateway, each with a Chinese
 * description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 操作网关枚举
 */
public enum HandleGatewayEnum implements DescribableEnum
{
    START("启动"),

    STOP("停止"),

    RESTART("重启")
    ;

    private final String desc;

    HandleGatewayEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
