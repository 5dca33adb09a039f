/*
 * Record and snapshot categories used to filter stored files, covering alarm, manual, history and
 * linkage recordings plus alarm and manual snapshots, each with a Chinese label.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 文件录像、抓图类型（文件过滤使用）
 *
 */
public enum FileRecordTypeEnum implements DescribableEnum {
    /**
     * 报警录像
     */
    ALARM_RECORD("报警录像"),
    /**
     * 报警抓图
     */
    ALARM_PICTURE("报警抓图"),
    /**
     * 手动录像
     */
    MANUAL_RECORD("手动录像"),
    /**
     * 历史录像
     */
    HISTORY_RECORD("历史录像"),
    /**
     * 手动抓图
     */
    MANUAL_PICTURE("手动抓图"),
    /**
     * 联动录像
     */
    LINK_RECORD("联动录像");
    private final String desc;

    FileRecordTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
