/*
 * Enumerates the data quality states normal, over limit and offline, each with a Chinese
 * description returned by getDesc.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 数据质量
 */
public enum DataQualityEnum implements DescribableEnum
{
    NORMAL("正常"),

    OVER_LIMIT("超限"),

    OFFLINE("离线"),
    ;

    private final String desc;

    DataQualityEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
