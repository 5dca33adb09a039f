/*
 * Callback that listenData invokes with each received chunk of bytes.
 */
package com.jalrivia.os.driver.core.utils;

public interface SerialListener {
    void handle(byte[] bytes);
}
