/*
 * Abstract base for video device drivers built on DriverBase. Subclasses must implement initial
 * and unInitial. Every other device operation here is optional to override: its default body
 * returns DriverResult.NO_IMPLEMENT and leaves its argument objects untouched. Results such as
 * URLs, record lists, presets and snapshots are passed as mutable arguments, and the returned
 * DriverResult carries only the status. getDesc turns the identity fields into a JSON description.
 */
package com.jalrivia.os.driver.core.driver;

import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.enums.video.PTZCommandEnum;
import com.jalrivia.os.driver.core.enums.video.StreamProtocolEnum;
import com.jalrivia.os.driver.core.enums.video.StreamTypeEnum;
import com.jalrivia.os.driver.core.model.video.DvrDTO;
import com.jalrivia.os.driver.core.model.video.Preset;
import com.jalrivia.os.driver.core.model.video.RecordVideo;
import com.jalrivia.os.driver.core.model.video.SnapshotData;
import com.jalrivia.os.driver.core.model.video.VideoUrl;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 视频设备
 */

public abstract class VideoDriverBase extends DriverBase{

    /**
     * Hands every identity field unchanged to DriverBase; getDesc later reports needConfig under
     * the key bNeedConfig.
     */
    public VideoDriverBase(String driverId, String brand, String model, String version, String description, String developer, String showName, boolean needConfig) {
        super(driverId, brand, model, version, description, developer, showName, needConfig);
    }

    /**
     * Declared final so every video driver describes itself in the same shape; isSerial is fixed
     * to false here rather than taken from a field.
     */
    public final String getDesc() {
        Map<String, Object> object = new HashMap<>();
        object.put("driverId", this.driverId);
        object.put("brand", this.brand);
        object.put("model", this.model);
        object.put("version", this.version);
        object.put("description", this.description);
        object.put("developer", this.developer);
        object.put("isSerial", false);
        object.put("bNeedConfig", this.needConfig);
        object.put("showName", this.showName);
        return JsonMapper.toAlwaysJson(object);
    }

    //初始化
    public abstract DriverResult initial(List<DvrDTO> dvrDTOList , String config);

    //释放资源
    public abstract DriverResult unInitial();

    //获取视频流预览地址
    public DriverResult getPreviewUrl(Long dvrId, String devId, StreamTypeEnum streamType, StreamProtocolEnum protocol, VideoUrl videoUrl) {
        // Default leaves videoUrl as the caller passed it; a supporting driver uses streamType and
        // protocol to decide what to write into it.
        return DriverResult.NO_IMPLEMENT;
    }

    //获取时间段内录像列表
    public DriverResult getRecordListByTime(Long dvrId, String devId, LocalDateTime startTime, LocalDateTime endTime, List<RecordVideo> records) {
        // Default adds nothing to records, so a caller sees an unchanged list together with
        // NO_IMPLEMENT.
        return DriverResult.NO_IMPLEMENT;
    }

    //获取录像回放地址
    public DriverResult getRecordUrlByTime(Long dvrId, String devId, LocalDateTime startTime, LocalDateTime endTime, StreamTypeEnum streamType, StreamProtocolEnum protocol, VideoUrl videoUrl) {
        return DriverResult.NO_IMPLEMENT;
    }

    //按时间下载录像
    public DriverResult downloadRecordByTime(Long dvrId, String devId, LocalDateTime startTime, LocalDateTime endTime, String recordPath, RecordVideo recordInfo) {
        return DriverResult.NO_IMPLEMENT;
    }

    //控制云台
    public DriverResult controlPTZ(Long dvrId, String devId, Integer action, PTZCommandEnum command, Integer speed, List<Preset> presets, Integer circleIdx) {
        // Presets and circleIdx travel alongside command and action, so a single entry point
        // covers movement as well as preset-based commands.
        return DriverResult.NO_IMPLEMENT;
    }

    //截图
    public DriverResult snapshot(Long dvrId, String devId, SnapshotData snapshotData) {
        return DriverResult.NO_IMPLEMENT;
    }

    //添加预置点
    public DriverResult addPreset(Long dvrId, String devId, List<Preset> presets) {
        return DriverResult.NO_IMPLEMENT;
    }

    //查询预置点
    public DriverResult qryPreset(Long dvrId, String devId, List<Preset> presets) {
        return DriverResult.NO_IMPLEMENT;
    }

    //删除预置点
    public DriverResult deletePreset(Long dvrId, String devId, List<Preset> presets) {
        return DriverResult.NO_IMPLEMENT;
    }

    //查询场景列表
    public DriverResult getSceneList(List<String> scenes) {
        // The scene and window methods take no dvrId or devId, so they act on the driver as a
        // whole rather than on one camera.
        return DriverResult.NO_IMPLEMENT;
    }

    //切换场景
    public DriverResult changeScene(String sceneId) {
        return DriverResult.NO_IMPLEMENT;
    }

    //设置场景
    public DriverResult setScene(String scene) {
        return DriverResult.NO_IMPLEMENT;
    }

    //设置窗口信号源
    public DriverResult setWindowSource(Long windowId, Integer subWindowId, String source) {
        return DriverResult.NO_IMPLEMENT;
    }

}
