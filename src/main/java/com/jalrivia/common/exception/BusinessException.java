/*
 * Unchecked exception whose message is an error code, with an optional i18n description and
 * formatting arguments; every constructor funnels into the three-argument one.
 */
package com.jalrivia.common.exception;

/**
 * 业务异常
 * <p>
 * 用于抛出一些需要给到调用方的
 *
 */
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 3536556962845573711L;

    /**
     * 国际化消息内容的参数
     */
    private final Object[] args;

    /**
     * 国际化消息内容
     */
    private final String i18nDesc;

    public BusinessException(String code) {
        // The cast picks the (String, String) constructor, since a bare null would also fit
        // (String, Object[]).
        this(code, (String) null);
    }

    public BusinessException(String code, String i18nDesc) {
        // Casting to Object[] passes null as the array itself, so args ends up null rather than a
        // one-element array holding null.
        this(code, i18nDesc, (Object[]) null);
    }

    public BusinessException(String code, String i18nDesc, Object... args) {
        super(code);
        this.args = args;
        this.i18nDesc = i18nDesc;
    }

    public BusinessException(String code, Object[] args) {
        this(code, null, args);
    }

    /**
     * @return 国际化消息内容的参数
     */
    public Object[] getArgs() {
        return args;
    }

    /**
     * @return 国际化消息内容
     */
    public String getI18nDesc() {
        return i18nDesc;
    }
}
