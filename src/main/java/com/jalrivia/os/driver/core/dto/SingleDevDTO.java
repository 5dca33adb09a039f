package com.jalrivia.os.driver.core.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Data;

import java.util.Map;

/**
 * 单个设备的数据
 */
@Data
public class SingleDevDTO {

    // 设备ID
    private String devId;

    // 事件、服务标识符
    private String identifier;

    // 时间，单位：ms
    private Long time;

    // 参数，JSON形式的值按JSON输出
    @JsonSerialize(using = SingleDevMapSerializer.class)
    private Map<String, String> params;
}
