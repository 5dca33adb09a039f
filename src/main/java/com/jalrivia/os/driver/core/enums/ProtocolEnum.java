/*
 * Enumerates the MQTT, TCP, HTTP and CoAP transport protocols; getDesc returns the lowercase
 * protocol name, such as "mqtt".
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 协议
 */
public enum ProtocolEnum implements DescribableEnum
{

    MQTT("mqtt"),

    TCP("tcp"),

    HTTP("http"),

    COAP("coap"),
    ;

    private final String desc;

    ProtocolEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
