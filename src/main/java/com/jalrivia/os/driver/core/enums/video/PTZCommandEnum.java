/*
 * Pan-tilt-zoom control commands: eight movement directions, zoom, focus and iris adjustments,
 * preset set and recall, constant-speed cruise, and lock, light, wiper and infrared control. Each
 * constant holds only a Chinese label returned by getDesc. Parameters such as speed or preset
 * index are not carried by the enum.
 */
package com.jalrivia.os.driver.core.enums.video;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @className: PTZCommandEnum
 * @description: PTZ命令
 */
public enum PTZCommandEnum implements DescribableEnum {

    /**
     * 左转
     */
    LEFT("左转"),
    /**
     * 右转
     */
    RIGHT("右转"),
    /**
     * 上转
     */
    UP("上转"),
    /**
     * 下转
     */
    DOWN("下转"),
    /**
     * 左上
     */
    LEFT_UP("左上"),
    /**
     * 左下
     */
    LEFT_DOWN("左下"),
    /**
     * 右上
     */
    RIGHT_UP("右上"),
    /**
     * 右下
     */
    RIGHT_DOWN("右下"),
    /**
     * 放大
     */
    ZOOM_IN("放大"),
    /**
     * 缩小
     */
    ZOOM_OUT("缩小"),
    /**
     * 焦点前移
     */
    FOCUS_NEAR("焦点前移"),
    /**
     * 焦点后移
     */
    FOCUS_FAR("焦点后移"),
    /**
     * 光圈扩大
     */
    IRIS_ENLARGE("光圈扩大"),
    /**
     * 光圈缩小
     */
    IRIS_REDUCE("光圈缩小"),
    /**
     * 设置预置点
     */
    ADD_PRESET("设置预置点"),
    /**
     * 到达预置点
     */
    GOTO_PRESET("到达预置点"),
    /**
     * 定速巡航
     */
    SPEED_CRUISE("定速巡航"),
    /**
     * 锁定控制
     */
    LOCK_CONTROL("锁定控制"),
    /**
     * 灯光控制
     */
    LIGHT_CONTROL("灯光控制"),
    /**
     * 雨刷控制
     */
    RAIN_BRUSH_CONTROL("雨刷控制"),
    /**
     * 红外控制
     */
    INFRARED_CONTROL("红外控制");
    /**
     * 描述
     */
    private String desc;

    /**
     * Constants are built once at class load, so desc is set once per constant and is read only
     * through getDesc.
     */
    PTZCommandEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
