/*
 * Enumerates the project export states initial, done, failed and exporting, each with a Chinese
 * description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 项目导出状态
 */
public enum ProjectExportStatus implements DescribableEnum
{
    INIT("初始"),
    DONE("完成"),
    FAIL("导出失败"),
    EXPORT("导出中"),
    ;

    private final String desc;

    ProjectExportStatus(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
