package com.jalrivia.os.driver.core.model;

/**
 * 事件行为
 */
public class EventAction extends BaseAction {
}
