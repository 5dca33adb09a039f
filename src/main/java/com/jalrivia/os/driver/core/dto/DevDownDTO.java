/*
 * Downstream command for a single device: operation code, unique operation ID and one SingleDevDTO
 * payload, using the default validation.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.os.driver.core.enums.DevOperateTypeEnum;

import lombok.Data;

@Data
public class DevDownDTO implements BaseDevData {

    // 操作码
    private DevOperateTypeEnum operate;

    // 操作的唯一ID
    private Long operateId;

    private SingleDevDTO data;
}
