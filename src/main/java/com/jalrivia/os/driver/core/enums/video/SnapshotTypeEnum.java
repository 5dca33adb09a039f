/*
 * How a snapshot is delivered, either as an image address or as a binary image stream, each with a
 * Chinese label.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 快照方式枚举
 *
 */
public enum SnapshotTypeEnum implements DescribableEnum {
    /**
     * 图片地址
     */
    URL("图片地址"),
    /**
     * 图片二进制流
     */
    OCTET_STREAM("图片二进制流");

    private final String desc;

    SnapshotTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
