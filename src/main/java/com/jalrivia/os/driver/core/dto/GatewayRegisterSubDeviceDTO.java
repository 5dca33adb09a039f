/*
 * Gateway request to register a sub-device under parentId. validate accepts it only if the payload
 * exists, has a positive time and has a non-blank devId. parentId and operate are not examined.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.os.driver.core.enums.DevOperateTypeEnum;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 网关注册子设备
 */
@Data
public class GatewayRegisterSubDeviceDTO implements BaseDevData {

    // 操作码
    private DevOperateTypeEnum operate;

    // 操作的唯一ID
    private Long operateId;

    // 父设备ID
    private String parentId;

    private SingleDevDTO data;

    @Override
    public boolean validate() {
        if (data == null) {
            return false;
        }
        // The same test as BaseDevData.checkTime, written inline.
        if (data.getTime() == null || data.getTime() <= 0) {
            return false;
        }
        String subDevId = this.data.getDevId();
        if (StringUtils.isBlank(subDevId)) {
            return false;
        }
        return true;
    }
}
