package com.jalrivia.os.driver.core.function;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DataTypeARRAY implements IDataType {

    /**
     * 数组中的数据类型
     */
    @NotNull(message = "不能没有参数")
    private IDataType itemDataType;

    /**
     * 限制最多有多少个元素
     */
    @NotNull(message = "lengthLimit 不能为空")
    @Min(0)
    @Max(256)
    private Integer lengthLimit;

    /**
     * The no-argument constructor is needed by Jackson when deserializing through
     * CustomTypeResolver.
     */
    public DataTypeARRAY() {
    }

    public DataTypeARRAY(IDataType itemDataType, Integer lengthLimit) {
        this.itemDataType = itemDataType;
        this.lengthLimit = lengthLimit;
    }

    public DataTypeARRAY(IDataType itemDataType) {
        this(itemDataType, 256);
    }

    /**
     * Expects value to be a List and throws ClassCastException otherwise; a list longer than
     * lengthLimit fails, it stops at the first element that fails, and an empty list passes.
     */
    @Override
    public CheckResponse validate(Object value) {
        List<Object> list = (List<Object>) value;
        if (lengthLimit != null && list.size() > lengthLimit) {
            return CheckResponse.fail("超出允许最大元素个数" + lengthLimit);
        }
        for (Object s : list) {
            CheckResponse validate = itemDataType.validate(s);
            if (validate.isFail()) {
                return validate;
            }
        }
        return CheckResponse.success();
    }

    @Override
    public CheckResponse validate() {
        // 校验数组中定义的内容类型
        if (itemDataType == null) {
            return CheckResponse.success();
        }
        //校验数组定义类型是否符合类型定义
        return itemDataType.validate();
    }
}
