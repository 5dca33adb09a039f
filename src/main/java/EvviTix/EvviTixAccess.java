/*
 * Drives a network camera through the native NetSDK via JNA. It logs into the first configured
 * DVR, turns platform PTZ requests into SDK control calls, runs preset cruises on a one-thread
 * scheduler and builds RTSP preview URLs. initial must succeed before PTZ calls, since it sets
 * loginHandle and creates the cruise executor; unInitial tears both down. controlPTZ is the single
 * PTZ entry: it scales speed, cancels any running cruise, then routes to preset, cruise or plain
 * movement handling. A ReentrantLock taken only with tryLock serialises SDK commands without
 * blocking callers, and controlMap remembers which command each device is still running so a new
 * one first stops the old one.
 */
package EvviTix;

import com.jalrivia.os.driver.core.driver.DriverResult;
import com.jalrivia.os.driver.core.driver.VideoDriverBase;
import com.jalrivia.os.driver.core.enums.video.PTZCommandEnum;
import com.jalrivia.os.driver.core.enums.video.StreamProtocolEnum;
import com.jalrivia.os.driver.core.enums.video.StreamTypeEnum;
import com.jalrivia.os.driver.core.model.video.CameraDTO;
import com.jalrivia.os.driver.core.model.video.DvrDTO;
import com.jalrivia.os.driver.core.model.video.Preset;
import com.jalrivia.os.driver.core.model.video.VideoUrl;
import com.netsdk.lib.NetSDKLib;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EvviTixAccess extends VideoDriverBase {

    private static Logger log = LoggerFactory.getLogger(EvviTixAccess.class);

    // 登录句柄
    private NetSDKLib.LLong loginHandle;
    
    /**
     * Translates each supported PTZCommandEnum into the integer command code passed to
     * CLIENT_DHPTZControlEx2; a command absent from it makes controlPTZ return NO_IMPLEMENT.
     */
    private Map<PTZCommandEnum, Integer> ptzControlMap = new HashMap<>();
    
    /**
     * Keyed by devId: the command a device was last started with (action 0) and not yet stopped;
     * control reads it to stop that command before a different one is sent.
     */
    private Map<String, Integer> controlMap = new ConcurrentHashMap<>();
    
    /**
     * Used by controlPTZ, dealPTZLoop and control, each only through tryLock, so a contended call
     * returns at once instead of waiting.
     */
    private ReentrantLock reentrantLock = new ReentrantLock();

    
    
    /**
     * The first DVR passed to initial and the only one logged into; every PTZ call below goes
     * through its loginHandle.
     */
    private DvrDTO dvr;

    /**
     * DVR id to DVR, rebuilt by each initial call; getPreviewUrl reads it, so preview URLs work
     * for every listed DVR, not just the logged-in one.
     */
    private Map<Long, DvrDTO> dvrMap = new ConcurrentHashMap<>();

    /**
     * 设备断线回调: 通过 CLIENT_Init 设置该回调函数，当设备出现断线时，SDK会调用该函数
     */
    public static class fDisConnectCB implements NetSDKLib.fDisConnect {
        private fDisConnectCB() {
        }

        /**
         * Holder idiom: the single callback object is created on the first getInstance call, and
         * the static field keeps it reachable while the class is loaded.
         */
        private static class fDisConnectCBHolder {
            private static final fDisConnectCB instance = new fDisConnectCB();
        }

        public static fDisConnectCB getInstance() {
            return fDisConnectCBHolder.instance;
        }

        public void invoke(NetSDKLib.LLong lLoginID, String pchDVRIP, int nDVRPort, Pointer dwUser) {
            log.info("Device[{}] Port[{}] Disconnect!", pchDVRIP, nDVRPort);
        }
    }

    /**
     * 网络连接恢复: 设备重连成功回调 通过 CLIENT_SetAutoReconnect 设置该回调函数，当已断线的设备重连成功时，SDK会调用该函数
     */
    public static class HaveReConnect implements NetSDKLib.fHaveReConnect {
        private HaveReConnect() {
        }

        private static class HaveReConnectHolder {
            private static final HaveReConnect instance = new HaveReConnect();
        }

        public static HaveReConnect getInstance() {
            return HaveReConnectHolder.instance;
        }

        public void invoke(NetSDKLib.LLong loginHandle, String pchDVRIP, int nDVRPort, Pointer dwUser) {
            log.info("ReConnect Device[{}] Port[{}]", pchDVRIP, nDVRPort);
        }
    }

    /**
     * The map filled here is not changed anywhere else, so the set of supported commands is fixed
     * once construction ends.
     */
    public EvviTixAccess() {
        super("ba770aa53a9f401e9091e8558f9886686661", "大华", "IPC", "1.2.2", "大华IPC设备", "devteam", "大华IPC驱动", false);
        this.ptzControlMap.put(PTZCommandEnum.LEFT, 2);
        this.ptzControlMap.put(PTZCommandEnum.RIGHT, 3);
        this.ptzControlMap.put(PTZCommandEnum.UP, 0);
        this.ptzControlMap.put(PTZCommandEnum.DOWN, 1);
        this.ptzControlMap.put(PTZCommandEnum.LEFT_UP, 32);
        this.ptzControlMap.put(PTZCommandEnum.LEFT_DOWN, 34);
        this.ptzControlMap.put(PTZCommandEnum.RIGHT_UP, 33);
        this.ptzControlMap.put(PTZCommandEnum.RIGHT_DOWN, 35);
        this.ptzControlMap.put(PTZCommandEnum.ZOOM_IN, 4);
        this.ptzControlMap.put(PTZCommandEnum.ZOOM_OUT, 5);
        this.ptzControlMap.put(PTZCommandEnum.FOCUS_NEAR, 6);
        this.ptzControlMap.put(PTZCommandEnum.FOCUS_FAR, 7);
        this.ptzControlMap.put(PTZCommandEnum.IRIS_ENLARGE, 8);
        this.ptzControlMap.put(PTZCommandEnum.IRIS_REDUCE, 9);
        this.ptzControlMap.put(PTZCommandEnum.ADD_PRESET, 11);
        this.ptzControlMap.put(PTZCommandEnum.GOTO_PRESET, 10);
        this.ptzControlMap.put(PTZCommandEnum.SPEED_CRUISE, 13);
    }
    
    /**
     * Manual run: logs in, starts LEFT with action 0 at speed 50 (scaled to 4), waits one second,
     * then sends LEFT with action 1 and releases the SDK.
     */
    public static void main(String[] args) throws InterruptedException {
        DvrDTO dvr = new DvrDTO();
        dvr.setUsername("admin");
        dvr.setPassword("<password>");
        dvr.setPort(37777);
        dvr.setAddress(System.getProperty("dvr.address", "192.168.10.90"));
        
        EvviTixAccess ipc = new EvviTixAccess();
        ipc.initial(Arrays.asList(dvr), null);
        ipc.controlPTZ(dvr.getId(), "devId", 0, PTZCommandEnum.LEFT, 50, null, 0);
        Thread.sleep(1000);
        ipc.controlPTZ(dvr.getId(), "devId", 1, PTZCommandEnum.LEFT, 50, null, 0);
        ipc.unInitial();
    }

    private int initSDK() {
        // 初始化SDK库
        if (!NetSDKLib.NETSDK_INSTANCE.CLIENT_Init(fDisConnectCB.getInstance(), null)) {
            // Failure is only logged and setup continues; the login in initial then decides
            // whether the driver reports FAILED.
            log.info("初始化驱动失败");
        }
        // 设置断线重连回调接口，设置过断线重连成功回调函数后，当设备出现断线情况，SDK内部会自动进行重连操作
        NetSDKLib.NETSDK_INSTANCE.CLIENT_SetAutoReconnect(HaveReConnect.getInstance(), null);
        // 设置登录超时时间和尝试次数
        int waitTime = 5000; // 登录请求响应超时时间设置为5S
        int tryTimes = 3; // 登录时尝试建立链接的次数设置为3
        NetSDKLib.NETSDK_INSTANCE.CLIENT_SetConnectTime(waitTime, tryTimes);

        // 设置更多网络参数
        NetSDKLib.NET_PARAM netParam = new NetSDKLib.NET_PARAM();
        netParam.nConnectTime = 5000; // 登录时尝试建立链接的超时时间
        NetSDKLib.NETSDK_INSTANCE.CLIENT_SetNetworkParam(netParam);


        // Returns 0 on every path, and initial ignores the value.
        return 0;
    }


    @Override
    public DriverResult initial(List<DvrDTO> dvrs, String configPath) {
        // Collectors.toMap throws IllegalStateException on duplicate ids; that happens before the
        // try, so the exception propagates instead of becoming FAILED.
        dvrMap = dvrs.stream().collect(Collectors.toMap(DvrDTO::getId, v -> v));
        // An empty list throws IndexOutOfBoundsException here, also outside the try.
        this.dvr = dvrs.get(0);
        try {
            initSDK();
            String host = dvr.getAddress();
            int port = dvr.getPort();
            String user = dvr.getUsername();
            String password = dvr.getPassword();
            //登录id
            NetSDKLib.NET_DEVICEINFO_Ex devInfo = new NetSDKLib.NET_DEVICEINFO_Ex();
            IntByReference error = new IntByReference();
            this.loginHandle = NetSDKLib.NETSDK_INSTANCE.CLIENT_LoginEx2(host, port, user, password, 0, null, devInfo,
                error);


            // A zero handle means the login failed; the SDK's last error is logged in hex.
            if (0 == this.loginHandle.intValue()) {
                int errCode = NetSDKLib.NETSDK_INSTANCE.CLIENT_GetLastError();
                log.error("login failed [errCode=0x{}]", Integer.toHexString(errCode));
                return DriverResult.FAILED;
            }
            log.info("设备登录成功,loginHandle:" + loginHandle + "  host:" + host + "  port:" + port);
            // The cruise executor exists only after a successful login; dealPTZLoop schedules on
            // it.
            loopThread = new ScheduledThreadPoolExecutor(1);
        } catch (Throwable e) {
            log.error("加载依赖库出错", e);
            return DriverResult.FAILED;
        }

        return DriverResult.SUCCESS;
    }

    @Override
    public DriverResult unInitial() {
        // The cruise executor stops first, then Logout must come before Cleanup, which releases
        // the SDK as a whole.
        if(loopThread != null) {
            loopThread.shutdown();
        }
        NetSDKLib.NETSDK_INSTANCE.CLIENT_Logout(this.loginHandle);
        NetSDKLib.NETSDK_INSTANCE.CLIENT_Cleanup();
        return DriverResult.SUCCESS;
    }

    @Override
    public DriverResult getPreviewUrl(Long dvrId, String devId, StreamTypeEnum streamType, StreamProtocolEnum protocol,
        VideoUrl videoUrl) {

        DvrDTO dvrDTO = dvrMap.get(dvrId);
        if (dvrDTO == null) {
            return DriverResult.FAILED;
        }

        if (dvrDTO.getAddress() == null || dvrDTO.getUsername() == null || dvrDTO.getPassword() == null) {
            //参数缺少
            log.error("ip、账号、密码 不完整 [devId={}]", devId);
            return DriverResult.FAILED;
        }

        // The first camera whose devId equals the requested one supplies the channel;
        // Objects.equals makes a null devId match a camera whose devId is also null.
        Long channel = null;
        List<CameraDTO> cameras = dvrDTO.getCameras();
        for (CameraDTO camera : cameras) {
            if (Objects.equals(camera.getDevId(), devId)) {
                channel = camera.getDvrChannel();
                break;
            }
        }
        if (channel == null) {
            //未找到对应通道号
            log.error("缺少通道号 [devId={}]", devId);
            return DriverResult.FAILED;
        }

        //拼接url
        int subType = 0;
        // Any stream type other than EXTRA, null included, keeps subtype 0.
        if (streamType == StreamTypeEnum.MAIN) {
            //主码流
            subType = 0;
        } else if (streamType == StreamTypeEnum.EXTRA) {
            //辅码流
            subType = 1;
        }
        // Example: channel 2 with EXTRA yields a URL ending in
        // "/cam/realmonitor?channel=2&subtype=1", with user and password inserted as given.
        String url = String.format("rtsp://%s:%s@%s/cam/realmonitor?channel=%d&subtype=%d", dvrDTO.getUsername(),
            dvrDTO.getPassword(), dvrDTO.getAddress(),
            channel, subType);

        //设置返回url
        videoUrl.setUrl(url);

        return DriverResult.SUCCESS;
    }

    @Override
    public DriverResult controlPTZ(Long dvrId, String devId, Integer action, PTZCommandEnum ptzCommandEnum,
        Integer speed, List<Preset> presetList, Integer circleIdx) {
        Integer command = this.ptzControlMap.get(ptzCommandEnum);
        if (command == null) {
            return DriverResult.NO_IMPLEMENT;
        }
        if(speed != null) {
            // Maps a 0–100 speed onto the SDK's 1–8 steps: 50 gives round(4.0) = 4, 10 gives
            // round(0.8) = 1, 0 rounds to 0 and is raised to 1, 150 gives 12 and is capped at 8.
            speed = (int) Math.round(speed * 8.0 / 100.0);
            speed = Math.max(1, Math.min(8, speed));
        }

        // Every request reaching this block cancels a running cruise, so sending SPEED_CRUISE with
        // a nonzero action, or any movement, stops the cruise; cancel(true) also interrupts a tick
        // already in progress.
        if (ptzCommandEnum != PTZCommandEnum.LOCK_CONTROL && ptzCommandEnum != PTZCommandEnum.LIGHT_CONTROL && ptzCommandEnum != PTZCommandEnum.RAIN_BRUSH_CONTROL && ptzCommandEnum != PTZCommandEnum.INFRARED_CONTROL) {
            if(!this.reentrantLock.tryLock()) {
                log.error("指令正在执行");
                // When another thread holds the lock, the call reports SUCCESS without sending
                // anything.
                return DriverResult.SUCCESS;
            } else {
                try {
                    if (loopFuture != null) {
                        // 强制停止
                        loopFuture.cancel(true);
                        loopFuture = null;
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
        }
        // 设置或跳转到预置点
        if (ptzCommandEnum.equals(PTZCommandEnum.ADD_PRESET) || ptzCommandEnum.equals(PTZCommandEnum.GOTO_PRESET)) {
            // Only the first preset in the list is used.
            return dealPTZPoint(ptzCommandEnum, presetList, command) > 0 ? DriverResult.SUCCESS : DriverResult.FAILED;
        }
        // 巡航
        if(ptzCommandEnum.equals(PTZCommandEnum.SPEED_CRUISE)) {
            return dealPTZLoop(action, presetList, circleIdx) > 0 ? DriverResult.SUCCESS : DriverResult.FAILED;
        }
        // 标准操作, 未给速度时按 0 发送
        return control(dvrId, devId, command, speed == null ? 0 : speed, action, ptzCommandEnum) > 0 ? DriverResult.SUCCESS : DriverResult.FAILED;
    }

    private List<Preset> presets = null;
    
    private int curIdx = 0;

    private ScheduledExecutorService loopThread = null;
    
    private ScheduledFuture loopFuture = null;

    /**
     * Only action 0 schedules a cruise; any other action just returns 1, because controlPTZ has
     * already cancelled the previous cruise.
     */
    private int dealPTZLoop(Integer action, List<Preset> presetList, Integer circleIdx) {
        if(action == 0) {
            if(reentrantLock.tryLock()) {
                try {
                    presets = presetList;
                    // The first tick runs at once, then every 15 seconds, each sending the same
                    // command code that GOTO_PRESET maps to.
                    loopFuture = loopThread.scheduleAtFixedRate(() -> {
                        curIdx++;
                        // curIdx is advanced before use and is not reset between cruises. Example:
                        // on a fresh instance with 3 presets, ticks visit index 1, 2, 0, 1.
                        curIdx %= presets.size();
                        int presetIdx = presets.get(curIdx).getPresetIndex();
                        // 巡航操作
                        NetSDKLib.NETSDK_INSTANCE.CLIENT_DHPTZControlEx2(loginHandle,
                                0,
                                10,
                                0,
                                presetIdx,
                                0,
                                0,
                                null);
                    }, 0, 15, TimeUnit.SECONDS);
                } finally {
                    reentrantLock.unlock();
                }
            } else {
                log.error("指令正在执行");
            }
        }

        // Returns 1 even when the lock was busy and nothing was scheduled, so controlPTZ reports
        // SUCCESS.
        return 1;
    }

    private int dealPTZPoint(PTZCommandEnum ptzCommandEnum, List<Preset> presetList, Integer command) {
        // presetList must hold at least one entry; only its first preset's index is sent.
        Preset preset = presetList.get(0);
        switch (ptzCommandEnum) {
            case ADD_PRESET:
            case GOTO_PRESET:
                // The command code from ptzControlMap decides whether the preset is stored or
                // moved to.
                boolean success = NetSDKLib.NETSDK_INSTANCE.CLIENT_DHPTZControlEx2(this.loginHandle, 0, command, 0,
                        preset.getPresetIndex(),
                        0, 0,
                        null);
                if (!success) {
                    int errCode = NetSDKLib.NETSDK_INSTANCE.CLIENT_GetLastError();
                    log.error("预置点操作失败 [command={}] [index={}] [errCode=0x{}]", ptzCommandEnum, preset.getPresetIndex(),
                            Integer.toHexString(errCode));
                } else {
                    log.info("预置点操作成功 [command={}] [index={}]", ptzCommandEnum, preset.getPresetIndex());
                }
                return success ? 1 : 0;
            default:
                log.error("该操作未实现 [command={}]", ptzCommandEnum);
                return 2;
        }
    }
    
    // 0 - 执行失败 1 - 执行成功 2 - 有指令正在执行
    private int control(Long dvrId, String devId, int command, int speed, int action, PTZCommandEnum ptzCommandEnum) {
        if(!reentrantLock.tryLock()) {
            log.error("有指令正在执行");
            // 2 is greater than 0, so controlPTZ reports this busy case as SUCCESS.
            return 2;
        }
        int retInt;
        try {
            Integer oldCommand = controlMap.get(devId);
            // Example: LEFT (2) was started for a device and UP (0) arrives; 2 is stopped first,
            // then 0 is sent. Repeating the same command skips the stop.
            boolean continous = oldCommand != null && oldCommand != command;
            if(continous) {
                // 执行清除指令
                NetSDKLib.NETSDK_INSTANCE.CLIENT_DHPTZControlEx2(this.loginHandle,
                        0,
                        oldCommand,
                        speed,
                        speed,
                        0, 1,
                        null);
                log.info("清除旧指令");
                controlMap.remove(devId);
                // sleep
                try {
                    // A short pause between stopping the old command and sending the new one; an
                    // interruption is only logged and the new command is still sent.
                    TimeUnit.MICROSECONDS.sleep(20);
                } catch (InterruptedException e) {
                    log.error("连续控制指令等待失败");
                }
            }
            // Runs while the lock is still held, so the stop and the new command cannot interleave
            // with another thread's commands.
            retInt = sendControlCommand(dvrId, devId, command, speed, action, ptzCommandEnum);
        } finally {
            reentrantLock.unlock();
        }
        return retInt;
    }

    /**
     * action goes into the SDK call's last integer argument, where control's clearing call passes
     * 1; the result is 1 on success and 0 on failure.
     */
    private int sendControlCommand(Long dvrId, String devId, int command, int speed, int action, PTZCommandEnum ptzCommandEnum) {
        // 标准操作
        if (!NetSDKLib.NETSDK_INSTANCE.CLIENT_DHPTZControlEx2(this.loginHandle,
                0,
                command,
                speed,
                speed,
                0,
                action,
                null)) {
            log.error("control failed [loginHandle={},command={},speed={},action={}]", this.loginHandle,
                    ptzCommandEnum.getDesc(), speed, action);
            return 0;
        }
        log.info("control success [loginHandle={},command={},speed={},action={}]", this.loginHandle,
                ptzCommandEnum.getDesc(), speed, action);
        // 更新状态
        if(action == 0) {
            // action 0 records the command as running so a later, different command stops it
            // first; any other action clears the record.
            controlMap.put(devId, command);
        } else {
            controlMap.remove(devId);
        }
        return 1;
    }

}
