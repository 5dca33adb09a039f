package com.jalrivia.os.driver.core.model.video;

/**
 * 录像信息
 */
public class RecordVideo {
}
