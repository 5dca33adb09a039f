package com.jalrivia.os.driver.core.function;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 枚举型：允许的取值及其名称
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class DataTypeENUM implements IDataType {

    /**
     * 枚举值 -> 枚举名称
     */
    private Map<String, String> enumValues;

    @Override
    public CheckResponse validate(Object value) {
        if (value == null || enumValues == null || !enumValues.containsKey(value.toString())) {
            return CheckResponse.fail(value + "不在枚举值范围内");
        }
        return CheckResponse.success();
    }

    @Override
    public CheckResponse validate() {
        if (enumValues == null || enumValues.isEmpty()) {
            return CheckResponse.fail("[枚举型] 枚举值不能为空");
        }
        return CheckResponse.success();
    }
}
