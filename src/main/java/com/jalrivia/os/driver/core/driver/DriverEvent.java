/*
 * Plain data holder describing one driver event by id, name and parameter description; Lombok
 * @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.jalrivia.os.driver.core.driver;

import lombok.Data;

@Data
public class DriverEvent {

    /**
     * 事件标签
     */
    private String driverFunctionId;

    /**
     * 事件名称
     */
    private String driverFunctionName;

    /**
     * 参数描述
     */
    private String paramDesc;

    public DriverEvent() {
    }

    /**
     * Arguments are taken in id, name, description order.
     */
    public DriverEvent(String driverFunctionId, String driverFunctionName, String paramDesc) {
        this.driverFunctionName = driverFunctionName;
        this.driverFunctionId = driverFunctionId;
        this.paramDesc = paramDesc;
    }
}
