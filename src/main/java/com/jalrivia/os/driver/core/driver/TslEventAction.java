package com.jalrivia.os.driver.core.driver;

/**
 * TSL事件行为
 */
public class TslEventAction extends TslBaseAction {
}
