/*
 * Plain data holder describing one driver attribute by id, name and parameter description; Lombok
 * @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.jalrivia.os.driver.core.driver;

import lombok.Data;

@Data
public class DriverAttribute {

    /**
     * 驱动属性ID
     */
    private String driverFunctionId;

    /**
     * 驱动属性名称
     */
    private String driverFunctionName;

    /**
     * 参数描述
     */
    private String paramDesc;

    public DriverAttribute() {
    }

    /**
     * Arguments are taken in id, name, description order.
     */
    public DriverAttribute(String driverFunctionId, String driverFunctionName, String paramDesc) {
        this.driverFunctionName = driverFunctionName;
        this.driverFunctionId = driverFunctionId;
        this.paramDesc = paramDesc;
    }
}
