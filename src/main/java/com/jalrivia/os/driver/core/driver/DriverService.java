/*
 * Plain data holder describing one driver service by id, name and parameter description; Lombok
 * @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.jalrivia.os.driver.core.driver;

import lombok.Data;

@Data
public class DriverService {

    /**
     * 服务标签
     */
    private String driverFunctionId;

    /**
     * 服务名称
     */
    private String driverFunctionName;

    /**
     * 参数描述
     */
    private String paramDesc;

    public DriverService() {
    }

    /**
     * Arguments are taken in id, name, description order.
     */
    public DriverService(String driverFunctionId, String driverFunctionName, String paramDesc) {
        this.driverFunctionName = driverFunctionName;
        this.driverFunctionId = driverFunctionId;
        this.paramDesc = paramDesc;
    }
}
