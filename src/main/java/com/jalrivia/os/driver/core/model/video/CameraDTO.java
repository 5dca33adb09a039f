/*
 * Holds one camera's description as plain data. Lombok generates getters, setters, toString and
 * field-based equals and hashCode, and the Swagger annotations describe each field in the
 * generated API documentation.
 */
package com.jalrivia.os.driver.core.model.video;

import com.jalrivia.os.driver.core.enums.video.CamTypeEnum;
import com.jalrivia.os.driver.core.enums.video.StreamProtocolEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 摄像头表
 */
@ApiModel(description = "摄像机表")
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CameraDTO {

    @ApiModelProperty("摄像头设备ID")
    private String devId;

    @ApiModelProperty("摄像头设备名称")
    private String devName;

    @ApiModelProperty("dvr通道")
    private Long dvrChannel;

    @ApiModelProperty("资源信息")
    private String resourceInfo;

    /**
     * The protocol enum is stored beside the address string, and nothing here checks that the two
     * agree.
     */
    @ApiModelProperty("视频流地址的协议")
    private StreamProtocolEnum videoStreamProtocol;

    @ApiModelProperty("视频流地址")
    private String videoStreamAddress;

    @ApiModelProperty(value = "摄像头类型")
    private CamTypeEnum camType;
}
