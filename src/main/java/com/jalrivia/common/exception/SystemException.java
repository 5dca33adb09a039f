/*
 * Unchecked exception for failed self-checks whose message is an error code, with an optional i18n
 * description and cause.
 */
package com.jalrivia.common.exception;

/**
 * 系统异常
 * <p>
 * 用于抛出一些自检失败的
 *
 */
public class SystemException extends RuntimeException {
    private static final long serialVersionUID = -6958449873421229915L;

    /**
     * 国际化消息内容
     */
    private final String i18nDesc;

    public SystemException(String code) {
        // The cast selects (String, String) over (String, Throwable) for the null argument.
        this(code, (String) null);
    }

    public SystemException(String code, String message) {
        // The second argument is stored as i18nDesc; the exception message stays the code.
        this(code, message, null);
    }

    public SystemException(String code, Throwable cause) {
        this(code, null, cause);
    }

    public SystemException(String code, String i18nDesc, Throwable cause) {
        super(code, cause);
        this.i18nDesc = i18nDesc;
    }

    /**
     * @return 国际化消息内容
     */
    public String getI18nDesc() {
        return i18nDesc;
    }
}
