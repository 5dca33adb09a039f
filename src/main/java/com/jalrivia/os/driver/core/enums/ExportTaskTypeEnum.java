/*
 * Enumerates what an export task covers: device configuration, the expert system or video
 * configuration, each with a Chinese description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 导出类型枚举
 */
public enum ExportTaskTypeEnum implements DescribableEnum
{

    /**
     * 设备和设备组态
     */
    DEVICE("设备组态"),
    /**
     * 专家系统
     */
    EXPERT("专家系统"),
    /**
     * 视频组态
     */
    VIDEO("视频组态"),

    ;

    private final String desc;

    ExportTaskTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
