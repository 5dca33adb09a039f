/*
 * Declares the contract every data type implements: validate(Object) checks a runtime value and
 * validate() checks the type's own settings. Jackson reads the JSON property "type" and resolves
 * it through CustomTypeResolver to pick the concrete class. The static validNumber helper gives
 * numeric types a shared inclusive range check.
 */
package com.jalrivia.os.driver.core.function;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;
import com.google.common.collect.Range;
import com.jalrivia.os.driver.core.enums.DataTypeEnum;

import java.math.BigDecimal;

@JsonTypeInfo(use = JsonTypeInfo.Id.CUSTOM, property = "type")
@JsonTypeIdResolver(CustomTypeResolver.class)
public interface IDataType {

    /**
     * 校验
     */
    CheckResponse validate(Object value);

    /**
     * 校验模板
     */
    CheckResponse validate();

    /**
     * 校验数值范围
     */
    static CheckResponse validNumber(Object value, BigDecimal min, BigDecimal max, DataTypeEnum typeEnum) {
        if (!(value instanceof BigDecimal)) {
            return CheckResponse.fail("不正确的" + typeEnum.getDesc());
        }
        BigDecimal number;
        try {
            number = (BigDecimal) value;
        } catch (NumberFormatException e) {
            return CheckResponse.fail("不正确的" + typeEnum.getDesc());
        }

        // Range.closed includes both ends and compares with compareTo, so with min 0 and max 10
        // the value 10.00 is in range; Guava throws if min exceeds max.
        boolean inRange = Range.closed(min, max).contains(number);
        if (!inRange) {
            return CheckResponse.fail("超过了取值范围,[" + min + "," + max + "]");
        }

        return CheckResponse.success();
    }


}
