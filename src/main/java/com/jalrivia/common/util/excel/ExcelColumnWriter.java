/*
 * Defines one export column: a title plus a function that pulls that column's value from each row
 * object of type T. Lombok adds getters, and the private no-argument constructor leaves both
 * fields null.
 */
package com.jalrivia.common.util.excel;

import java.util.function.Function;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Excel导出的列定义
 *
 * @param <T> 对象的泛型，针对某种对象做导出，比如User
 * @param <R> 列属性的泛型，比如年龄int、姓名String等
 */
@Data
@NoArgsConstructor(access = AccessLevel.PRIVATE, force = true)
public class ExcelColumnWriter<T, R> {
    private final String title;
    private final Function<? super T, R> mapper;

    public ExcelColumnWriter(String title, Function<? super T, R> mapper) {
        this.title = title;
        this.mapper = mapper;
    }
}
