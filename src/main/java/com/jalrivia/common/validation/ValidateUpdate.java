package com.jalrivia.common.validation;

/**
 * 校验分组：更新
 *
 */
public interface ValidateUpdate {
}
