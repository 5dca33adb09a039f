/*
 * Tests the function data types INT, FLOAT, DOUBLE, ENUM, BOOL, TEXT, TIME, STRUCT and ARRAY, each
 * with two checks. validate(value) checks a value against the template, including its Java type.
 * validate() checks the template itself. Both return a CheckResponse. The last test writes a
 * STRUCT holding every other type to JSON and reads it back through IDataType, so each subclass is
 * chosen from the "type" property, and the copy must be equal and still validate.
 */
package com.jalrivia.os.driver.core.function;

import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.driver.Param;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataTypesTest {

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal TEN = BigDecimal.TEN;

    /**
     * Passes the response's message to the assertion so that a failure shows why.
     */
    private static void passes(CheckResponse response) {
        assertTrue(response.isSuccess(), response.getMessage());
    }

    private static void fails(CheckResponse response) {
        assertTrue(response.isFail());
    }

    private static Param param(String name, String identifier, IDataType content) {
        Param param = new Param();
        param.setName(name);
        param.setIdentifier(identifier);
        param.setContent(content);
        return param;
    }

    @Test
    void numbersWithinTheirRange() {
        // The range is inclusive, 0..10: 10 passes and 11 fails. A Double 5.0 or a String "5" is
        // rejected even though its value is in range.
        DataTypeINT intType = new DataTypeINT(ZERO, TEN, ONE, "℃");
        passes(intType.validate(10));
        fails(intType.validate(11));
        fails(intType.validate(5.0));
        fails(intType.validate("5"));

        // FLOAT accepts a double or an int but rejects a Float such as 1.5f, and 10.01 lies
        // outside 0..10.
        DataTypeFLOAT floatType = new DataTypeFLOAT(ZERO, TEN, new BigDecimal("0.1"), null);
        passes(floatType.validate(0.5));
        passes(floatType.validate(3));
        fails(floatType.validate(10.01));
        fails(floatType.validate(1.5f));

        // DOUBLE over -10..0 accepts the lower bound itself and rejects a Long.
        DataTypeDOUBLE doubleType = new DataTypeDOUBLE(TEN.negate(), ZERO, ONE, null);
        passes(doubleType.validate(-10.0));
        fails(doubleType.validate(0.1));
        fails(doubleType.validate(1L));
    }

    @Test
    void numberTemplates() {
        // A template is valid when min ≤ max and the step does not exceed the range: step 10 over
        // 0..10 passes. Step 10 over 0..1 fails, as do reversed bounds and a null max or step.
        passes(new DataTypeINT(ZERO, TEN, TEN, null).validate());
        fails(new DataTypeINT(TEN, ZERO, ONE, null).validate());
        fails(new DataTypeINT(ZERO, ONE, TEN, null).validate());
        fails(new DataTypeINT(ZERO, null, ONE, null).validate());
        fails(new DataTypeFLOAT(ONE, ZERO, ONE, null).validate());
        fails(new DataTypeDOUBLE(ZERO, TEN, null, null).validate());
    }

    @Test
    void enumBoolTextAndTime() {
        // ENUM keys are strings, and Integer 0 still passes, matched by its text. A key outside
        // the map fails, and an empty map is not a valid template.
        DataTypeENUM enumType = new DataTypeENUM(Map.of("0", "关", "1", "开"));
        passes(enumType.validate("1"));
        passes(enumType.validate(0));
        fails(enumType.validate("2"));
        passes(enumType.validate());
        fails(new DataTypeENUM(Map.of()).validate());

        // BOOL takes the strings "0" or "1" but not Integer 1. Two equal labels make the template
        // invalid.
        DataTypeBOOL boolType = new DataTypeBOOL("开", "关");
        passes(boolType.validate("0"));
        fails(boolType.validate("2"));
        fails(boolType.validate(1));
        passes(boolType.validate());
        fails(new DataTypeBOOL("是", "是").validate());

        // TEXT(3) allows at most 3 characters.
        DataTypeTEXT text = new DataTypeTEXT(3);
        passes(text.validate("abc"));
        fails(text.validate("abcd"));

        // TIME wants a string of digits: the 13-digit value passes and one digit more fails.
        // Non-digits, a blank, or a Long are rejected.
        DataTypeTIME time = new DataTypeTIME(0L);
        passes(time.validate("1700000000000"));
        fails(time.validate("17000000000000"));
        fails(time.validate("17:00"));
        fails(time.validate(" "));
        fails(time.validate(1700000000000L));
    }

    @Test
    void structAndArrayCheckTheirMembers() {
        DataTypeSTRUCT struct = new DataTypeSTRUCT(List.of(
                param("温度", "temp", new DataTypeINT(ZERO, TEN, ONE, null)),
                param("开关", "on", new DataTypeBOOL("开", "关"))));
        // Members are optional, so missing keys and an empty map pass. A bad member value fails,
        // and a List in place of a Map fails.
        passes(struct.validate(Map.of("temp", 5, "on", "1")));
        passes(struct.validate(Map.of()));
        fails(struct.validate(Map.of("temp", 5, "on", "yes")));
        fails(struct.validate(List.of()));
        passes(struct.validate());
        // Two members named "a" make the template invalid even though their identifiers differ.
        fails(new DataTypeSTRUCT(List.of(param("a", "x", new DataTypeTEXT()), param("a", "y", new DataTypeTEXT()))).validate());

        // ARRAY checks each element against its item type. The optional second argument caps the
        // size, so 3 elements under a cap of 2 fail. An invalid item template makes the array
        // template invalid.
        DataTypeARRAY array = new DataTypeARRAY(new DataTypeINT(ZERO, TEN, ONE, null));
        passes(array.validate(List.of(1, 2, 10)));
        fails(array.validate(List.of(1, 11)));
        fails(new DataTypeARRAY(new DataTypeINT(ZERO, TEN, ONE, null), 2).validate(List.of(1, 2, 3)));
        fails(new DataTypeARRAY(new DataTypeINT(TEN, ZERO, ONE, null)).validate());
    }

    @Test
    void structReadBackFromJsonByItsTypeProperty() {
        DataTypeSTRUCT struct = new DataTypeSTRUCT(List.of(
                param("数量", "count", new DataTypeINT(ZERO, TEN, ONE, "个")),
                param("比例", "ratio", new DataTypeFLOAT(ZERO, ONE, new BigDecimal("0.1"), null)),
                param("值", "value", new DataTypeDOUBLE(ZERO, TEN, ONE, null)),
                param("模式", "mode", new DataTypeENUM(Map.of("a", "自动"))),
                param("开关", "on", new DataTypeBOOL("开", "关")),
                param("名称", "name", new DataTypeTEXT(4)),
                param("时间", "time", new DataTypeTIME(1L)),
                param("列表", "list", new DataTypeARRAY(new DataTypeINT(ZERO, TEN, ONE, null), 4))));
        // toAlwaysJson writes the "type" property first, "STRUCT" here, and reading relies on it
        // to pick the subclass.
        String json = JsonMapper.toAlwaysJson(struct);
        assertTrue(json.startsWith("{\"type\":\"STRUCT\""), json);

        IDataType read = JsonMapper.fromJson(json, IDataType.class);
        DataTypeSTRUCT back = assertInstanceOf(DataTypeSTRUCT.class, read);
        List<Class<?>> types = back.getParams().stream().<Class<?>>map(p -> p.getContent().getClass()).toList();
        assertEquals(List.of(DataTypeINT.class, DataTypeFLOAT.class, DataTypeDOUBLE.class, DataTypeENUM.class,
                DataTypeBOOL.class, DataTypeTEXT.class, DataTypeTIME.class, DataTypeARRAY.class), types);
        // The copy read back equals the original, members and settings included.
        assertEquals(struct, back);
        passes(back.validate());
        // Only some members are given, which is allowed, and each given value is in range.
        passes(back.validate(Map.of("count", 3, "mode", "a", "name", "abc", "list", List.of(1))));
        // "abcde" exceeds TEXT(4).
        fails(back.validate(Map.of("name", "abcde")));
        // 20 lies outside the INT range 0..10 of the list's items.
        assertFalse(back.validate(Map.of("list", List.of(1, 20))).isSuccess());
    }
}
