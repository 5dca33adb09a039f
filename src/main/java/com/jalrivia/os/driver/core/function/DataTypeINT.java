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

/**
 * Bounds for integer values; the ordering of min, max and step is checked by numberValidate,
 * which the float types share.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class DataTypeINT implements IDataType {
    @NotNull(message = "[整数型] 最小值 min 不能为空")
    @Digits(integer = 10, fraction = 0, message = "[整数型] 最小值 min 最大整数位为 10 位，不能有小数")
    @DecimalMin(value = "-2147483648", message = "[整数型] 最小值 min 的最小值为 -2147483648")
    @DecimalMax(value = "2147483647", message = "[整数型] 最小值 min 的最大值为 2147483647")
    private BigDecimal min;

    @NotNull(message = "[整数型] 最大值 max 不能为空")
    @Digits(integer = 10, fraction = 0, message = "[整数型] 最大值 max 最大整数位为 10 位，不能有小数")
    @DecimalMin(value = "-2147483648", message = "[整数型] 最大值 max 的最小值为 -2147483648")
    @DecimalMax(value = "2147483647", message = "[整数型] 最大值 max 的最大值为 2147483647")
    private BigDecimal max;

    @NotNull(message = "[整数型] 步长 step 不能为空")
    @Digits(integer = 10, fraction = 0, message = "[整数型] 步长 step 最大整数位为 10 位，不能有小数")
    @DecimalMin(value = "0", message = "[整数型] 步长 step 的最小值为 0")
    private BigDecimal step;

    private String unit;

    @Override
    public CheckResponse validate(Object value) {
        if (value instanceof Integer) {
            return IDataType.validNumber(BigDecimal.valueOf((Integer) value), min, max, DataTypeEnum.INT);
        }
        return CheckResponse.fail(value + "不是整数");
    }

    @Override
    public CheckResponse validate() {
        return numberValidate(min, max, step);
    }

    /**
     * 校验数值模板：最小值、最大值、步长都不能为空，最小值不能大于最大值，步长不能大于最大值与最小值之差
     */
    public static CheckResponse numberValidate(BigDecimal min, BigDecimal max, BigDecimal step) {
        if (min == null || max == null || step == null) {
            return CheckResponse.fail("最小值、最大值、步长不能为空");
        }
        if (min.compareTo(max) > 0) {
            return CheckResponse.fail("最小值不能大于最大值");
        }
        if (step.compareTo(max.subtract(min)) > 0) {
            return CheckResponse.fail("步长不能大于最大值与最小值之差");
        }
        return CheckResponse.success();
    }
}
