/*
 * Lombok @Data request body for a pan-tilt-zoom command, carrying the device, command, presets,
 * start or stop action and speed. It holds the same inputs as controlPTZ apart from dvrId and
 * circleIdx.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.os.driver.core.enums.video.PTZCommandEnum;
import com.jalrivia.os.driver.core.model.video.Preset;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class ControlPTZDTO {

    @ApiModelProperty(value = "设备Id")
    private String devId;
    @ApiModelProperty(value = "云台命令")
    private PTZCommandEnum command;

    @ApiModelProperty(value = "预置点列表")
    private List<Preset> presetList;

    @ApiModelProperty(value = "0-开始  1-停止")
    private Integer  action;

    @ApiModelProperty(value = "云台速度1~100")
    private Integer  speed;
}
