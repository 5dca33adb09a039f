/*
 * Carries one attribute operation with its payload and a data quality flag; Lombok @Data generates
 * accessors, and equality also compares the inherited BaseAction fields.
 */
package com.jalrivia.os.driver.core.model;

import com.jalrivia.os.driver.core.enums.AttributeOperationEnum;
import com.jalrivia.os.driver.core.enums.DataQualityEnum;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AttributeAction extends BaseAction {

    /**
     * 操作行为
     */
    public AttributeOperationEnum operation;

    /**
     * 操作数据
     */
    public Object value;

    /**
     * 数据质量
     */
    public DataQualityEnum dataQuality;
}
