/*
 * Collects MQTT topic prefixes as string constants, to which callers append an id. The gateway
 * group sits under gateway/, except GATEWAY_UPDATE, which shares the down/dev/ prefix that
 * DevTopic.down builds.
 */
package com.jalrivia.os.driver.core.emq;

/**
 * @Description 这里面放的都是MQTT主题的前缀，是提供给各个子程序使用，最后再拼接到整个主题上
 */
public interface TopicName {
    /**
     * 网关上传到平台，此处填写网关id
     */
    String GATEWAY_UPLOAD = "gateway/upload/";

    /**
     * 网关重新上传缓存数据到平台，此处填写网关id
     */
    String GATEWAY_CACHE_UPLOAD = "gateway/cache/upload/";

    /**
     * 平台到网关的控制指令，此处填写网关id
     */
    String GATEWAY_CONTROL = "gateway/control/";

    /**
     * 网关上传平台的回传指令，此处填写网关id
     */
    String GATEWAY_CONTROL_CALLBACK = "gateway/control/callback/";

    /**
     * 网关上传状态数据到服务端
     */
    String GATEWAY_STATS_UPLOAD = "gateway/stats/upload/";

    /**
     * 服务端向网关下发状态数据
     */
    String GATEWAY_STATS_CONTROL = "gateway/stats/control/";

    /**
     * 网关更新接口
     */
    String GATEWAY_UPDATE = "down/dev/";

    /**
     * Hub prefixes mirror the gateway set under sys/: upload, cache upload, control, control
     * reply, status upload and status control.
     */
    String HUB_UPLOAD = "sys/upload/";

    String HUB_CACHE_UPLOAD = "sys/cache_upload/";

    String HUB_CONTROL = "sys/control/";

    String HUB_CONTROL_CALLBACK = "sys/control_reply/";

    String HUB_STATS_UPLOAD = "sys/sys_status/";

    String HUB_STATS_CONTROL = "sys/sys_control/";

    /**
     * Unlike the other hub prefixes, this one has no trailing slash, so an id appended directly
     * would join without a separator.
     */
    String HUB_UPDATE = "sys/update";


    /**
     * Config push and its reply, firmware push, info upload and progress inform exist only on the
     * hub side and have no gateway counterpart.
     */
    String HUB_CONFIG_PUSH = "sys/config_push/";

    String HUB_CONFIG_PUSH_REPLY = "sys/config_push_reply/";

    String HUB_FIRMWARE_PUSH = "sys/firmware_push/";

    String HUB_INFO_UPLOAD = "sys/info_upload/";

    String HUB_PROGRESS_INFORM = "sys/progress_inform/";
}
