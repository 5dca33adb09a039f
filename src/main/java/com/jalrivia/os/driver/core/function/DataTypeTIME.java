/*
 * Describes a timestamp type whose values arrive as strings of at most 13 characters that must
 * parse as a long. The timestamp field is not consulted by either check, and the template check
 * always succeeds.
 */
package com.jalrivia.os.driver.core.function;

import com.jalrivia.os.driver.core.enums.DataTypeEnum;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@NoArgsConstructor
@ToString
@Data
public class DataTypeTIME implements IDataType {
    @NotNull(message = "[时间类型] timestamp 不能为空")
    private Long timestamp;

    private int maxLength = 13;

    public DataTypeTIME(@NotNull Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public CheckResponse validate(Object value) {
        if (!(value instanceof String)) {
            return CheckResponse.fail(value + "不是字符串类型");
        }
        String s = (String) value;
        // isBlank also rejects whitespace-only strings such as "  ".
        if (StringUtils.isBlank(s)) {
            return CheckResponse.fail("value为空!");
        }
        if (s.length() > maxLength) {
            return CheckResponse.fail("时间戳最大长度为" + maxLength);
        }
        // Long.valueOf accepts a leading sign, so "-5" passes while "12a" fails here; a
        // 14-character string has already failed the length check.
        try {
            Long.valueOf(s);
        } catch (NumberFormatException e) {
            return CheckResponse.fail("不正确的" + DataTypeEnum.TIME.getDesc());
        }
        return CheckResponse.success();
    }

    @Override
    public CheckResponse validate() {
        return CheckResponse.success();
    }
}
