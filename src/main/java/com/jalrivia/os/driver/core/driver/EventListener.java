/*
 * Callback through which a driver pushes event data; a lambda can implement it.
 */
package com.jalrivia.os.driver.core.driver;

/**
 * 事件消息推送
 * 用于将驱动主动收集到的事件数据推出
 */
@FunctionalInterface
public interface EventListener {
    void onEvent(TslEventAction tslEventAction);
}
