/*
 * Synchronous and asynchronous service types, each paired with a Chinese label read back through
 * getDesc.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 服务类型
 *
 */
public enum ServiceTypeEnum implements DescribableEnum {

    SYNC("同步"),
    ASYNC("异步");
    private final String desc;

    ServiceTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
