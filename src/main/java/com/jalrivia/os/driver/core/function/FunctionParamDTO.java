package com.jalrivia.os.driver.core.function;

import lombok.Data;

/**
 * 结构体内部参数
 */
@Data
public class FunctionParamDTO {

    private String name;

    private String identifier;

    private IDataType content;
}
