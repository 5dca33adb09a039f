/*
 * Upstream report that groups several SingleDevDTO entries under one operation code. validate
 * first rejects an empty batch and then checks every entry by operation. Attribute and status
 * reports need a positive time and non-empty params. Events need a positive time and a non-blank
 * identifier. Any other operation passes once the list has entries.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.os.driver.core.enums.DevOperateTypeEnum;

import java.util.List;

import lombok.Data;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Data
public class DevUpDTO implements BaseDevData {

    // 操作码
    // ATTR_UP - 设备属性上报，
    // EVENT_UP - 设备事件,
    private DevOperateTypeEnum operate;

    // 操作的唯一ID
    private Long operateId;

    // 数据内容
    private List<SingleDevDTO> data;

    @Override
    public boolean validate() {
        // CollectionUtils.isEmpty treats null and an empty list alike, so a report with no entries
        // fails before operate is examined.
        if (CollectionUtils.isEmpty(data)) {
            return false;
        }
        switch (this.operate) {
            case ATTR_UP:
            case DEV_STAT:
                // One bad entry fails the whole batch. For example, with two entries where the
                // second has time 0, checkTime returns false and so does validate.
                for (SingleDevDTO singleDevDTO : this.data) {
                    if (singleDevDTO == null) {
                        return false;
                    }
                    if (!BaseDevData.checkTime(singleDevDTO.getTime())) {
                        return false;
                    }
                    if (singleDevDTO.getParams() == null
                            || singleDevDTO.getParams().isEmpty()) {
                        return false;
                    }
                }
                break;
            case EVENT_UP:
                for (SingleDevDTO singleDevDTO : this.data) {
                    if (singleDevDTO == null) {
                        return false;
                    }
                    if (!BaseDevData.checkTime(singleDevDTO.getTime())) {
                        return false;
                    }
                    if (StringUtils.isBlank(singleDevDTO.getIdentifier())) {
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
