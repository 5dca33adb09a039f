/*
 * Describes a boolean data type whose two display labels must differ. validate() checks the
 * definition, and validate(Object) checks a reported value, which must be the string "0" or "1"
 * whatever the labels are.
 */
package com.jalrivia.os.driver.core.function;

import com.jalrivia.os.driver.core.enums.DataTypeEnum;

import java.util.Objects;

import javax.validation.constraints.Pattern;

import lombok.Data;

@Data
public class DataTypeBOOL implements IDataType {

    /**
     * The lookahead rejects a leading underscore. Length 0 to 10 allows an empty label, and Bean
     * Validation does not check a null label against the pattern.
     */
    @Pattern(regexp = "(?!_)[\u4e00-\u9fa5A-Za-z0-9_]{0,10}", message = "[布尔型] 参数值 trueValue 仅支持中文、英文字母、数字和下划线，第一位不能为下划线，不超过10个字符")
    private String trueValue;

    @Pattern(regexp = "(?!_)[\u4e00-\u9fa5A-Za-z0-9_]{0,10}", message = "[布尔型] 参数值 falseValue 仅支持中文、英文字母、数字和下划线，第一位不能为下划线，不超过10个字符")
    private String falseValue;

    @Override
    public CheckResponse validate(Object value) {
        // Values that are not strings fail, so Integer 1 or Boolean true are rejected while "1"
        // passes.
        if (!(value instanceof String)) {
            return CheckResponse.fail(value +"只能是字符串");
        }
        String s = (String) value;
        switch (s) {
            case "0":
            case "1":
                return CheckResponse.success();
            default:
                return CheckResponse.fail(DataTypeEnum.BOOL + "只能是 0 和 1");
        }
    }

    @Override
    public CheckResponse validate() {
        // Objects.equals treats two null labels as equal, so a definition with neither label
        // fails.
        if (Objects.equals(trueValue, falseValue)) {
            return CheckResponse.fail("[布尔型]两个布尔值不能相等");
        }
        return CheckResponse.success();
    }

    public DataTypeBOOL() {
    }

    public DataTypeBOOL(String trueValue, String falseValue) {
        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }
}
