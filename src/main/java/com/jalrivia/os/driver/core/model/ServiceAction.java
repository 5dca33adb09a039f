package com.jalrivia.os.driver.core.model;

/**
 * 服务行为
 */
public class ServiceAction extends BaseAction {
}
