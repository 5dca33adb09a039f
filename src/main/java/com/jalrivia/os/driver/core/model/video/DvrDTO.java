package com.jalrivia.os.driver.core.model.video;

import lombok.Data;

import java.util.List;

/**
 * 硬盘录像机(DVR)
 */
@Data
public class DvrDTO {

    private Long id;

    /**
     * 地址
     */
    private String address;

    /**
     * 端口
     */
    private int port;

    private String username;

    private String password;

    /**
     * 接入的摄像头
     */
    private List<CameraDTO> cameras;
}
