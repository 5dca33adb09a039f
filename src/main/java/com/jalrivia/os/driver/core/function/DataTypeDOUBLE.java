/*
 * Describes a double-precision numeric type with bounds min and max, a non-negative step and an
 * optional unit. The field annotations limit the bounds to ±2e300, with at most 64 integer and 16
 * fraction digits. validate() delegates the cross-field check of min, max and step to
 * DataTypeINT.numberValidate. validate(Object) range-checks a reported value through
 * IDataType.validNumber.
 */
package com.jalrivia.os.driver.core.function;

import com.jalrivia.os.driver.core.enums.DataTypeEnum;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DataTypeDOUBLE implements IDataType {

    /**
     * 数值的最小值
     */
    @NotNull(message = "[双精度浮点型] 最小值 min 不能为空")
    @Digits(integer = 64, fraction = 16, message = "[双精度浮点型] 最小值 min 最大整数位为 64 位，最大小数位为 16 位")
    @DecimalMin(value = "-2e300", message = "[双精度浮点型] 最小值 min 的最小值为 -2*10^300")
    @DecimalMax(value = "2e300", message = "[双精度浮点型] 最小值 min 的最大值为 2*10^300")
    private BigDecimal min;

    /**
     * 数值的最大值
     */
    @NotNull(message = "[双精度浮点型] 最大值 max 不能为空")
    @Digits(integer = 64, fraction = 16, message = "[双精度浮点型] 最大值 max 最大整数位为 64 位，最大小数位为 16 位")
    @DecimalMin(value = "-2e300", message = "[双精度浮点型] 最大值 max 的最小值为 -2*10^300")
    @DecimalMax(value = "2e300", message = "[双精度浮点型] 最大值 max 的最大值为 2*10^300")
    private BigDecimal max;

    /**
     * 单位步长
     */
    @NotNull(message = "[双精度浮点型] 步长 step 不能为空")
    @Digits(integer = 64, fraction = 16, message = "[双精度浮点型] 步长 step 最大整数位为 64 位，最大小数位为 16 位")
    @DecimalMin(value = "0", message = "[双精度浮点型] 步长 step 的最小值为 0")
    private BigDecimal step;

    /**
     * 单位
     */
    private String unit;

    @Override
    public CheckResponse validate(Object value) {
        // Only Integer and Double values are accepted, so Long, Float, BigDecimal or numeric
        // strings fail. For example, 3L is rejected, while 3 is checked as 3 against min and max.
        if (value instanceof Integer) {
            return IDataType.validNumber(BigDecimal.valueOf((Integer)value), min, max, DataTypeEnum.DOUBLE);
        } else if (value instanceof Double) {
            // BigDecimal.valueOf uses the double's canonical string form, so 0.1 becomes 0.1
            // rather than the long binary expansion that new BigDecimal(0.1) would give.
            return IDataType.validNumber(BigDecimal.valueOf((Double)value), min, max, DataTypeEnum.DOUBLE);
        } else {
            return CheckResponse.fail(value + "不是浮点数");
        }
    }

    @Override
    public CheckResponse validate() {
        // Step is checked here as part of the definition, but it is not passed to validNumber, so
        // a value need not be a multiple of step to pass.
        return DataTypeINT.numberValidate(min, max, step);
    }

    public DataTypeDOUBLE() {
    }

    public DataTypeDOUBLE(BigDecimal min, BigDecimal max, BigDecimal step, String unit) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.unit = unit;
    }
}
