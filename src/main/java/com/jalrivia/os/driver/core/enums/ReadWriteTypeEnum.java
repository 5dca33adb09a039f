/*
 * Read-write access modes (read-only, read-write and write-only), each carrying a Chinese label
 * that is returned through DescribableEnum's getDesc.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * 读写控制
 *
 */
public enum ReadWriteTypeEnum implements DescribableEnum {
    /**
     * 只读
     */
    R("只读"),
    /**
     * 读写
     */
    RW("读写"),
    /**
     * 只写
     */
    W("只写");

    private String desc;

    ReadWriteTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
