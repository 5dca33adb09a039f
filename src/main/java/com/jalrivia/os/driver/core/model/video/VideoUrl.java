package com.jalrivia.os.driver.core.model.video;

import lombok.Data;

/**
 * 视频流地址
 */
@Data
public class VideoUrl {

    private String url;
}
