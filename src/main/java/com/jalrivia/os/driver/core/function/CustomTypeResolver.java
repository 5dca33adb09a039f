/*
 * Maps each IDataType class to a Jackson type id and back, so polymorphic data type definitions
 * are written with a DataTypeEnum constant name as their id. idFromValue tests the value against
 * the nine DataType classes and returns the matching enum name. typeFromId compares the incoming
 * id with the same names and builds a SimpleType for the matching class. The two chains must stay
 * in step: a new DataType class needs a branch in each, or it gets a null id on writing and a null
 * type on reading.
 */
package com.jalrivia.os.driver.core.function;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.type.SimpleType;
import com.jalrivia.os.driver.core.enums.DataTypeEnum;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomTypeResolver implements TypeIdResolver {
    private static final Logger log = LoggerFactory.getLogger(CustomTypeResolver.class);

    /**
     * The mapping is fixed, so no setup is needed and the base type is ignored.
     */
    @Override
    public void init(JavaType javaType) {

    }

    @Override
    public String idFromValue(Object value) {
        if (value instanceof DataTypeSTRUCT) {
            return DataTypeEnum.STRUCT.name();
        }

        if (value instanceof DataTypeARRAY) {
            return DataTypeEnum.ARRAY.name();
        }

        if (value instanceof DataTypeINT) {
            return DataTypeEnum.INT.name();
        }

        if (value instanceof DataTypeFLOAT) {
            return DataTypeEnum.FLOAT.name();
        }

        if (value instanceof DataTypeDOUBLE) {
            return DataTypeEnum.DOUBLE.name();
        }

        if (value instanceof DataTypeENUM) {
            return DataTypeEnum.ENUM.name();
        }

        if (value instanceof DataTypeBOOL) {
            return DataTypeEnum.BOOL.name();
        }

        if (value instanceof DataTypeTEXT) {
            return DataTypeEnum.TEXT.name();
        }

        if (value instanceof DataTypeTIME) {
            return DataTypeEnum.TIME.name();
        }

        // Any other value, including null, yields a null id.
        return null;
    }

    /**
     * Returns the fixed string "type" whatever the value or suggested type, unlike idFromValue.
     */
    @Override
    public String idFromValueAndType(Object value, Class<?> suggestedType) {
        return "type";
    }

    @Override
    public String idFromBaseType() {
        return "type";
    }

    @Override
    public JavaType typeFromId(DatabindContext ctx, String id) throws IOException {
        // Matching is exact and case sensitive, so "int" does not match INT. A null id throws
        // NullPointerException at this equals call.
        if (id.equals(DataTypeEnum.STRUCT.name())) {
            // constructUnsafe builds the JavaType directly from the class, without type
            // parameters.
            return SimpleType.constructUnsafe(DataTypeSTRUCT.class);
        }

        if (id.equals(DataTypeEnum.ARRAY.name())) {
            return SimpleType.constructUnsafe(DataTypeARRAY.class);
        }

        if (id.equals(DataTypeEnum.INT.name())) {
            return SimpleType.constructUnsafe(DataTypeINT.class);
        }

        if (id.equals(DataTypeEnum.FLOAT.name())) {
            return SimpleType.constructUnsafe(DataTypeFLOAT.class);
        }

        if (id.equals(DataTypeEnum.DOUBLE.name())) {
            return SimpleType.constructUnsafe(DataTypeDOUBLE.class);
        }

        if (id.equals(DataTypeEnum.ENUM.name())) {
            return SimpleType.constructUnsafe(DataTypeENUM.class);
        }

        if (id.equals(DataTypeEnum.BOOL.name())) {
            return SimpleType.constructUnsafe(DataTypeBOOL.class);
        }

        if (id.equals(DataTypeEnum.TEXT.name())) {
            return SimpleType.constructUnsafe(DataTypeTEXT.class);
        }

        if (id.equals(DataTypeEnum.TIME.name())) {
            return SimpleType.constructUnsafe(DataTypeTIME.class);
        }

        // An unknown id returns null and leaves its handling to Jackson.
        return null;
    }

    @Override
    public String getDescForKnownTypeIds() {
        return "自定义";
    }

    @Override
    public JsonTypeInfo.Id getMechanism() {
        // CUSTOM tells Jackson that ids come from this resolver rather than from class names.
        return JsonTypeInfo.Id.CUSTOM;
    }
}
