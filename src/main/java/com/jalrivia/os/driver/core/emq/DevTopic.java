/*
 * Builds per-device MQTT topics from a product key and a device id, for example up/dev/pk1/dev9.
 */
package com.jalrivia.os.driver.core.emq;

/**
 * @Description 设备 EMQ MQTT 主题
 */
public class DevTopic {


    public static String up(String pk, String devId) {
        return "up/dev/" + pk + "/" + devId;
    }

    public static String down(String pk, String devId) {
        return "down/dev/" + pk + "/" + devId;
    }
}
