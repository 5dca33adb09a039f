/*
 * Attribute action carrying an untyped value with its last collection time and access cycle in
 * milliseconds, plus its data type and detailed type definition; equals and hashCode also compare
 * the TslBaseAction fields.
 */
package com.jalrivia.os.driver.core.driver;

import com.jalrivia.os.driver.core.enums.DataTypeEnum;
import com.jalrivia.os.driver.core.function.IDataType;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TslAttributeAction extends TslBaseAction{
    /**
     * 属性值，是具体的数据类型
     */
    private Object value;

    /**
     * 最后收集的时间，单位：ms
     */
    private Long lastCollectTime;

    /**
     * 属性的访问周期，单位：ms
     */
    private Long accessCycle;

    /**
     * 数据类型
     */
    private DataTypeEnum dataType;

    /**
     * 详细数据类型定义
     */
    private IDataType dataTypeDetail;
}
