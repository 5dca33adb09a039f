/*
 * Describes a numeric range template with min, max, step and unit, and checks values against it.
 * validate(Object) converts Integer or Double input to BigDecimal and hands it to
 * IDataType.validNumber for an inclusive check against min and max. validate() checks the template
 * itself through DataTypeINT.numberValidate. The Bean Validation annotations bound each field to
 * ±3e38 with at most seven fraction digits.
 */
package com.jalrivia.os.driver.core.function;

import com.jalrivia.os.driver.core.enums.DataTypeEnum;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class DataTypeFLOAT implements IDataType {
    @NotNull(message = "[单精度浮点型] 最小值 min 不能为空")
    @Digits(integer = 129, fraction = 7, message = "[单精度浮点型] 最小值 min 最大整数位为 129 位，最大小数位为 7 位")
    @DecimalMin(value = "-3e38", message = "[单精度浮点型] 最小值 min 的最小值为 -3*10^38")
    @DecimalMax(value = "3e38", message = "[单精度浮点型] 最小值 min 的最大值为 3*10^38")
    private BigDecimal min;

    @NotNull(message = "[单精度浮点型] 最大值 max 不能为空")
    @Digits(integer = 129, fraction = 7, message = "[单精度浮点型] 最大值 max 最大整数位为 129 位，最大小数位为 7 位")
    @DecimalMin(value = "-3e38", message = "[单精度浮点型] 最大值 max 的最小值为 -3*10^38")
    @DecimalMax(value = "3e38", message = "[单精度浮点型] 最大值 max 的最大值为 3*10^38")
    private BigDecimal max;

    @NotNull(message = "[单精度浮点型] 步长 step 不能为空")
    @Digits(integer = 129, fraction = 7, message = "[单精度浮点型] 步长 step 最大整数位为 129 位，最大小数位为 7 位")
    @DecimalMin(value = "0", message = "[单精度浮点型] 步长 step 的最小值为 0")
    private BigDecimal step;

    private String unit;

    @Override
    public CheckResponse validate(Object value) {
        if (value instanceof Integer) {
            return IDataType.validNumber(BigDecimal.valueOf((Integer) value), min, max, DataTypeEnum.FLOAT);
        }
        if (value instanceof Double) {
            // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1
            // rather than its long binary expansion.
            return IDataType.validNumber(BigDecimal.valueOf((Double) value), min, max, DataTypeEnum.FLOAT);
        }
        // Any other type, such as a Float, a Long or a numeric String, is rejected here.
        return CheckResponse.fail(value + "不是浮点数");
    }

    @Override
    public CheckResponse validate() {
        return DataTypeINT.numberValidate(min, max, step);
    }
}
