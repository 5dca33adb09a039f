package com.jalrivia.common.util.string;

/**
 * 字符串工具基类
 */
public abstract class BaseStringUtil {
}
