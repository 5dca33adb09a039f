package com.jalrivia.common.validation;

/**
 * 校验分组：创建
 *
 */
public interface ValidateCreate {
}
