/*
 * Holds one snapshot as a type enum, a URL and raw bytes. The fields are package-private, but
 * Lombok adds public accessors, and its equals compares the byte array by content.
 */
package com.jalrivia.os.driver.core.model.video;

import com.jalrivia.os.driver.core.enums.video.SnapshotTypeEnum;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SnapshotData {

    /** 
    * 图片数据类型
    */
    SnapshotTypeEnum snapshotType;

    /** 
    * 图片URL
    */
    String picUrl;

    /** 
    * 图片字节数据
    */
    byte[] picOctData;
}
