package com.jalrivia.os.driver.core.driver;

import com.jalrivia.os.driver.core.function.IDataType;
import lombok.Data;

/**
 * 服务参数
 */
@Data
public class Param {

    private String name;

    private String identifier;

    private IDataType content;
}
