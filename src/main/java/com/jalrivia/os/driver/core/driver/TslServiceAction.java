package com.jalrivia.os.driver.core.driver;

/**
 * TSL服务行为
 */
public class TslServiceAction extends TslBaseAction {
}
