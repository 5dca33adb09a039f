package com.jalrivia.common.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * 命令执行结果
 *
 * @param <T> 数据类型
 */
@Getter
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class CommandResult<T> {

    private final boolean success;

    private final T data;

    private final String message;

    public static <T> CommandResult<T> success(T data) {
        return new CommandResult<>(true, data, null);
    }

    public static <T> CommandResult<T> fail(String message) {
        return new CommandResult<>(false, null, message);
    }
}
