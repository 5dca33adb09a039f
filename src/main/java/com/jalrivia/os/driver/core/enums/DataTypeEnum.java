/*
 * Enumerates TSL data types and binds each one to three things: a Chinese description, the Java
 * class its values map to, and the IDataType implementation class that handles it. The enum stores
 * only Class objects; creating a handler instance from getDataTypeClass is left to the caller.
 */
package com.jalrivia.os.driver.core.enums;

import com.fasterxml.jackson.databind.util.JSONPObject;
import com.jalrivia.common.enums.DescribableEnum;
import com.jalrivia.os.driver.core.function.DataTypeARRAY;
import com.jalrivia.os.driver.core.function.DataTypeBOOL;
import com.jalrivia.os.driver.core.function.DataTypeDOUBLE;
import com.jalrivia.os.driver.core.function.DataTypeENUM;
import com.jalrivia.os.driver.core.function.DataTypeFLOAT;
import com.jalrivia.os.driver.core.function.DataTypeINT;
import com.jalrivia.os.driver.core.function.DataTypeSTRUCT;
import com.jalrivia.os.driver.core.function.DataTypeTEXT;
import com.jalrivia.os.driver.core.function.DataTypeTIME;
import com.jalrivia.os.driver.core.function.IDataType;

import java.time.LocalDateTime;

/**
 * @Description 数据类型
 */
public enum DataTypeEnum implements DescribableEnum
{
    INT("整数型", Integer.class, DataTypeINT.class),

    FLOAT("单精度浮点型", Float.class, DataTypeFLOAT.class),

    DOUBLE("双精度浮点型", Double.class, DataTypeDOUBLE.class),

    /**
     * ENUM and ARRAY both map to Object.class, so for them getJavaType gives no narrower type to
     * check or convert values against.
     */
    ENUM("枚举型", Object.class, DataTypeENUM.class),

    BOOL("布尔型", Boolean.class, DataTypeBOOL.class),

    TEXT("字符串型", String.class, DataTypeTEXT.class),

    TIME("时间型", LocalDateTime.class, DataTypeTIME.class),

    /**
     * STRUCT uses Jackson's JSONPObject as its Java type.
     */
    STRUCT("结构体", JSONPObject.class, DataTypeSTRUCT.class),

    ARRAY("数组", Object.class, DataTypeARRAY.class),
    ;

    private final String desc;

    private final Class<?> javaType;

    /**
     * The bound limits this field to IDataType subtypes, so a constant cannot be given a handler
     * class outside that interface.
     */
    private final Class<? extends IDataType> dataTypeClass;

    DataTypeEnum(String desc, Class<?> javaType, Class<? extends IDataType> dataTypeClass) {
        this.desc = desc;
        this.javaType = javaType;
        this.dataTypeClass = dataTypeClass;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public Class<?> getJavaType() {
        return javaType;
    }

    public Class<? extends IDataType> getDataTypeClass() {
        return dataTypeClass;
    }
}
