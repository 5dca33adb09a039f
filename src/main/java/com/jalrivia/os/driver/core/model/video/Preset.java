/*
 * Stores a preset position's name and index. Lombok equality compares both fields, so two presets
 * are equal only when both fields match.
 */
package com.jalrivia.os.driver.core.model.video;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Preset {
    /**
     * 预设位名称
     */
    private String presetName;

    /**
     * 预设位序号
     */
    private Integer presetIndex;
}
