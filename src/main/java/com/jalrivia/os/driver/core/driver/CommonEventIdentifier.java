/*
 * Holds string constants naming common events: a driver instance going online, going offline, or
 * going offline and needing a reload, and a device going online or offline.
 */
package com.jalrivia.os.driver.core.driver;

public class CommonEventIdentifier {
    /**
     * 驱动实例上线
     */
    public final static String DRIVER_INSTANCE_ONLINE = "ISC_DRIVER_INSTANCE_ONLINE";
    /**
     * 驱动实例下线
     */
    public final static String DRIVER_INSTANCE_OFFLINE = "ISC_DRIVER_INSTANCE_OFFLINE";
    /**
     * 驱动实例下线，需要重新加载
     */
    public final static String DRIVER_INSTANCE_OFFLINE_AND_NEED_RELOAD = "ISC_DRIVER_INSTANCE_OFFLINE_AND_NEED_RELOAD";

    /**
     * 设备上线通用事件ID
     */
    public final static String DEVICE_ONLINE = "ISC_DEV_ONLINE";
    /**
     * 设备下线通用事件ID
     */
    public final static String DEVICE_OFFLINE = "ISC_DEV_OFFLINE";
}
