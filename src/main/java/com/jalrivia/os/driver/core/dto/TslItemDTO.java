package com.jalrivia.os.driver.core.dto;

import lombok.Data;

/**
 * TSL 能力项（属性、事件、服务）
 */
@Data
public class TslItemDTO {

    /** 标识符 */
    private String identifier;

    /** 名称 */
    private String name;
}
