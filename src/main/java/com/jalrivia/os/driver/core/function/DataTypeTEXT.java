/*
 * Describes a string type with a maximum length, 500000 by default, and checks values against it;
 * the template check always succeeds.
 */
package com.jalrivia.os.driver.core.function;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class DataTypeTEXT implements IDataType {
    @NotNull(message = "[字符串] 数据长度不能为空")
    @Min(value = 1, message = "[字符串] 数据长度最小为 1")
    @Max(value = 500000, message = "[字符串] 数据长度最大为 500000")
    private Integer dataLength = 500000;

    @Override
    public CheckResponse validate(Object value) {
        if (value instanceof String) {
            String s = (String) value;
            // Length is counted in UTF-16 chars by String.length. A dataLength of 0 or less
            // disables the limit, and non-String values always pass.
            if (dataLength > 0 && s.length() > dataLength) {
                return CheckResponse.fail("超出允许最大长度" + dataLength);
            }
        }
        return CheckResponse.success();
    }

    @Override
    public CheckResponse validate() {
        return CheckResponse.success();
    }
}
