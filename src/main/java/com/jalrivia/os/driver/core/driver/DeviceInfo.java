/*
 * Describes one device: its product key, project-unique id, name and free-form extra text, plus a
 * list of child devices that makes devices a tree. The constructor starts that list empty and
 * mutable, so children can be added through the getter. setSubDeviceInfoList can replace the list,
 * including with null. Swagger annotations describe the fields for API documentation.
 */
package com.jalrivia.os.driver.core.driver;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInfo {
    private static final Logger log = LoggerFactory.getLogger(DeviceInfo.class);

    @ApiModelProperty(value = "设备类key")
    private String productKey;

    @ApiModelProperty(value = "标识符,项目内唯一")
    private String devId;

    @ApiModelProperty(value = "名称")
    private String devName;

    @ApiModelProperty(value = "自定义信息")
    private String extra;

    private List<DeviceInfo> subDeviceInfoList;

    public DeviceInfo() {
        subDeviceInfoList = new ArrayList<>();
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevName() {
        return devName;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Returns the list itself, so changes the caller makes apply to this device.
     */
    public List<DeviceInfo> getSubDeviceInfoList() {
        return subDeviceInfoList;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSubDeviceInfoList(List<DeviceInfo> subDeviceInfoList) {
        this.subDeviceInfoList = subDeviceInfoList;
    }
}
