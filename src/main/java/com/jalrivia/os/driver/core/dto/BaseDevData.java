/*
 * Common contract for device payloads: validate accepts everything unless overridden, and
 * checkTime passes only non-null positive timestamps.
 */
package com.jalrivia.os.driver.core.dto;

/**
 * @desc 总基类
 */
public interface BaseDevData {

    default boolean validate() {
        return true;
    }

    static boolean checkTime(Long time) {
        return time != null && time > 0;
    }
}
