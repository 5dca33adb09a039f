/*
 * Enumerates the info, alarm and fault event levels, each with a Chinese description.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

public enum EventTypeEnum implements DescribableEnum
{
    // 信息点
    INFO("信息"),

    // 告警点
    ALARM("告警"),

    // 故障点
    FAULT("故障"),
    ;

    private final String desc;
    /**
     * Looks up by exact description, not by name, so "ALARM" returns null and the Chinese alarm
     * text returns ALARM. A null desc also returns null, since equals is called on the constant's
     * own description.
     */
    public static EventTypeEnum getByDesc(String desc){
        EventTypeEnum[] values = EventTypeEnum.values();
        for (EventTypeEnum value : values) {
            if (value.getDesc().equals(desc)){
                return value;
            }
        }
        return null;
    }

    EventTypeEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
