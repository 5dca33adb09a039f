/*
 * Business exception that carries an ErrorCode, whose message becomes the exception message, plus
 * optional format arguments that are also handed to the superclass. Both constructors set i18nDesc
 * to null, so getI18nDesc always returns null.
 */
package com.jalrivia.os.driver.core.exception;

import com.jalrivia.common.exception.BusinessException;

/**
 * 平台内部的异常，这个异常定义的是 web 服务应该返回的错误码
 */
public class IoTPException extends BusinessException {
    private final ErrorCode error;

    private final Object[] args;

    private final String i18nDesc;

    /**
     * With this constructor getArgs returns null, not an empty array.
     */
    public IoTPException(ErrorCode error) {
        super(error.getMessage());
        this.error = error;
        this.args = null;
        this.i18nDesc = null;
    }

    public IoTPException(ErrorCode error, Object... args) {
        super(error.getMessage(), args);
        this.error = error;
        this.args = args;
        this.i18nDesc = null;
    }
    public ErrorCode getError() {
        return error;
    }

    @Override
    public Object[] getArgs() {
        return args;
    }

    @Override
    public String getI18nDesc() {
        return i18nDesc;
    }
}
