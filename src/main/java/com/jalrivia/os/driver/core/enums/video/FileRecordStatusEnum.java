/*
 * Lifecycle states of a recording or snapshot file record (in progress, done and failed), each
 * with a Chinese label from getDesc.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 文件记录（录像 抓图）状态
 *
 */
public enum FileRecordStatusEnum implements DescribableEnum {
    /**
     * 录像中
     */
    RECORDING("录像中"),
    /**
     * 录像完成
     */
    DONE("录像完成"),

    /**
     * 录像失败
     */
    FAIL("录像失败");

    private final String desc;

    FileRecordStatusEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
