package com.jalrivia.os.driver.core.function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * 数据类型校验结果
 */
@Getter
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class CheckResponse {

    private final boolean success;

    private final String message;

    public static CheckResponse success() {
        return new CheckResponse(true, null);
    }

    public static CheckResponse fail(String message) {
        return new CheckResponse(false, message);
    }

    public boolean isFail() {
        return !success;
    }
}
