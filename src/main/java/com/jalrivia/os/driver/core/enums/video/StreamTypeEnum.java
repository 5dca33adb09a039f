/*
 * The main and sub video stream types, each paired with a Chinese label returned through getDesc.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 码流类型枚举
 *
 */
public enum StreamTypeEnum implements DescribableEnum {
    /**
     * 主码流
     */
    MAIN("主码流"),
    /**
     * 辅码流
     */
    EXTRA("辅码流");

    private final String desc;

    StreamTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
