/*
 * Config-download message whose operate already defaults to CONFIG_DOWN, so a new instance needs
 * only operateId and a config payload; validate stays the default.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.os.driver.core.enums.DevOperateTypeEnum;

import lombok.Data;

@Data
public class DevConfigDownDTO implements BaseDevData {

    // 操作码
    // CONFIG_DOWN - 配置下发
    private DevOperateTypeEnum operate = DevOperateTypeEnum.CONFIG_DOWN;

    // 操作的唯一ID
    private Long operateId;

    private SingleDevConfigDTO data;
}
