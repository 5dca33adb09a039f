package com.jalrivia.common.util;

import com.google.common.base.Joiner;

/**
 * 常用的字符串拼接器
 */
public final class Joiners {

    public static final Joiner COMMA = Joiner.on(",");

    private Joiners() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
