/*
 * Enumerates device message operation types: uploads of attributes, events and status with their
 * replies, downward service calls and attribute writes with their replies, gateway sub-device
 * registration, configuration pushes and message tracing. DEV_STAT and DEV_STATUS_UP carry the
 * same description, so the description alone cannot tell them apart.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

public enum DevOperateTypeEnum implements DescribableEnum {
  /**
   * 属性上报
   */
  ATTR_UP("属性上报"),
  /**
   * 事件上报
   */
  EVENT_UP("事件上报"),
  /**
   * 设备状态上报
   */
  DEV_STAT("设备状态上报"),
  /**
   * 属性上报反馈
   */
  ATTR_UP_RES("属性上报反馈"),
  /**
   * 事件上报反馈
   */
  EVENT_UP_RES("事件上报反馈"),
  /**
   * 设备状态上报反馈
   */
  DEV_STAT_RES("设备状态上报反馈"),
  /**
   * 服务下发
   */
  SERVICE_DOWN("服务下发"),
  /**
   * 写属性
   */
  ATTR_WRITE("写属性"),
  /**
   * 网关动态注册子设备
   */
  REGISTER("网关动态注册子设备"),
  /**
   * 服务下发反馈
   */
  SERVICE_DOWN_RES("服务下发反馈"),
  /**
   * 写属性反馈
   */
  ATTR_WRITE_RES("写属性反馈"),
  /**
   * 网关动态注册子设备反馈
   */
  REGISTER_RES("网关动态注册子设备反馈"),
  /**
   * 设备配置下发
   */
  CONFIG_DOWN("设备配置下发"),
  /**
   * 设备控制回应
   */
  DEV_CONTROL_RES("设备控制回应"),
  /**
   * 设备远程配置下发
   */
  DEV_REMOTE_CONFIG_DOWN("设备远程配置下发"),
  /**
   * 设备状态上报
   */
  DEV_STATUS_UP("设备状态上报"),
  /**
   * 设备属性上报
   */
  DEVICE_ATTRIBUTE("设备属性上报"),
  /**
   * 设备事件上报
   */
  DEVICE_EVENT("设备事件上报"),
  /**
   * 消息追踪
   */
  MESSAGE_TRACE("消息追踪");


  /**
   * type为写属性或服务下发时返回true
   */
  public static boolean isControl(DevOperateTypeEnum type) {
    // Reply types such as ATTR_WRITE_RES and SERVICE_DOWN_RES, the pushes CONFIG_DOWN and
    // DEV_REMOTE_CONFIG_DOWN, and a null type all return false.
    return type == ATTR_WRITE || type == SERVICE_DOWN;
  }

  private final String desc;

  @Override
  public String getDesc() {
    return desc;
  }

  DevOperateTypeEnum(String desc) {
    this.desc = desc;
  }
}
