package com.jalrivia.os.driver.core.driver;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 驱动方法的执行结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DriverResult {

    public static final DriverResult SUCCESS = new DriverResult(true, "成功");

    public static final DriverResult FAILED = new DriverResult(false, "失败");

    public static final DriverResult NO_IMPLEMENT = new DriverResult(false, "未实现");

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 结果信息
     */
    private String message;
}
