/*
 * Enumerates gateway identifiers for status upload, upgrade and control. The constant names are
 * lower camel case, so valueOf needs, for example, gatewayStatus rather than an upper-case form.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

public enum GatewayIdentifierEnum implements DescribableEnum
{
    gatewayStatus("网关状态上传"),

    gatewayUpgrade("网关更新"),

    gatewayControl("网关控制"),
    ;

    private final String desc;

    /**
     * Matches on the exact Chinese description, not the constant name; no match or a null desc
     * returns null.
     */
    public static GatewayIdentifierEnum getByDesc(String desc){
        GatewayIdentifierEnum[] values = GatewayIdentifierEnum.values();
        for (GatewayIdentifierEnum value : values) {
            if (value.getDesc().equals(desc)){
                return value;
            }
        }
        return null;
    }

    GatewayIdentifierEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
