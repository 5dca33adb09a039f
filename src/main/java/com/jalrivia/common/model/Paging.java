/*
 * Immutable page of results holding a non-negative total count and the items on this page, built
 * through the of factory or taken from the shared empty instance.
 */
package com.jalrivia.common.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 分页
 *
 */
@Getter
@ToString
public class Paging<T> implements Serializable {
    private static final long serialVersionUID = 4397888394217953656L;

    /**
     * 空分页对象
     */
    private static final Paging EMPTY = new Paging();

    /**
     * 总条目
     */
    private final Long total;
    /**
     * 数据
     */
    private final List<T> data;

    private Paging() {
        // Backs EMPTY with a total of 0 and an empty list.
        this(0L, null);
    }

    public Paging(Long total, List<T> data) {
        // A null or negative total throws IllegalArgumentException with no message; zero is
        // allowed.
        if (total == null || total < 0) {
            throw new IllegalArgumentException();
        }
        // Null data becomes an immutable empty list, so getData never returns null.
        if (data == null) {
            data = Collections.emptyList();
        }

        this.total = total;
        this.data = data;
    }

    /**
     * @return 空分页对象
     */
    public static <T> Paging<T> empty() {
        // The same shared instance serves every element type, since it holds no elements.
        return EMPTY;
    }

    /**
     * 静态工厂方法
     *
     * @param total 总条目
     * @param data  数据
     * @param <T>   类型
     * @return 分页对象
     */
    public static <T> Paging<T> of(Long total, List<T> data) {
        return new Paging<>(total, data);
    }
}
