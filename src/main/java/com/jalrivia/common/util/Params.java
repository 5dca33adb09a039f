package com.jalrivia.common.util;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数处理
 */
public final class Params {

    /**
     * 去掉值为null或空白字符串的项
     *
     * @param params 参数
     * @return 新的Map
     */
    public static Map<String, Object> removeBlankValue(Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        params.forEach((key, value) -> {
            if (value != null && !(value instanceof CharSequence && StringUtils.isBlank((CharSequence) value))) {
                result.put(key, value);
            }
        });
        return result;
    }

    private Params() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
