/*
 * Paging request with a one-based page, a page size and a paged flag. The hand-written setters
 * replace missing or non-positive values with defaults, and Lombok @Data supplies the remaining
 * accessors, equals, hashCode and toString.
 */
package com.jalrivia.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页请求
 *
 */
@Data
public class PageRequest implements Serializable {
    private static final long serialVersionUID = 5416221640616091233L;

    /**
     * 默认页
     */
    public static final int DEFAULT_PAGE = 1;
    /**
     * 默认大小
     */
    public static final int DEFAULT_SIZE = 10;
    /**
     * 默认分页请求对象
     */
    public static final PageRequest DEFAULT = new PageRequest();

    /**
     * 当前页, 从1开始
     */
    private int page;
    /**
     * 每页条目, 大于等于1
     */
    private int size;
    /**
     * 是否分页
     */
    private boolean paged = true;

    public PageRequest() {
        // Both values are null, so the setters give page 1 and size 10.
        this(null, null);
    }

    public PageRequest(Integer page, Integer size) {
        setPage(page);
        setSize(size);
    }

    public void setPage(Integer page) {
        // Null, zero or negative pages become DEFAULT_PAGE, so 0 and -3 both give 1; there is no
        // upper bound.
        if (page == null || page < 1) {
            page = DEFAULT_PAGE;
        }
        this.page = page;
    }

    public void setSize(Integer size) {
        if (size == null || size < 1) {
            size = DEFAULT_SIZE;
        }
        this.size = size;
    }
}
