package EvviTix;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.driver.DriverResult;
import com.jalrivia.os.driver.core.enums.video.PTZCommandEnum;
import com.jalrivia.os.driver.core.enums.video.StreamProtocolEnum;
import com.jalrivia.os.driver.core.enums.video.StreamTypeEnum;
import com.jalrivia.os.driver.core.model.video.CameraDTO;
import com.jalrivia.os.driver.core.model.video.DvrDTO;
import com.jalrivia.os.driver.core.model.video.Preset;
import com.jalrivia.os.driver.core.model.video.VideoUrl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The driver as the platform uses it, through the SDK stand-in, against a camera end on 127.0.0.1.
 */
class EvviTixAccessTest {

    private ServerSocket cameraEnd;
    private Socket camera;
    private BufferedReader received;
    private EvviTixAccess driver;

    @BeforeEach
    void listen() throws IOException {
        cameraEnd = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        cameraEnd.setSoTimeout(10000);
    }

    @AfterEach
    void close() throws IOException {
        if (driver != null) {
            driver.unInitial();
        }
        if (camera != null) {
            camera.close();
        }
        cameraEnd.close();
    }

    private DvrDTO dvr(int port) {
        CameraDTO cam = new CameraDTO();
        cam.setDevId("cam1");
        cam.setDvrChannel(1L);
        DvrDTO dvr = new DvrDTO();
        dvr.setId(1L);
        dvr.setAddress("127.0.0.1");
        dvr.setPort(port);
        dvr.setUsername("user");
        dvr.setPassword("password");
        dvr.setCameras(List.of(cam));
        return dvr;
    }

    private void login() throws IOException {
        driver = new EvviTixAccess();
        assertEquals(DriverResult.SUCCESS, driver.initial(List.of(dvr(cameraEnd.getLocalPort())), null));
        accept();
    }

    private void accept() throws IOException {
        camera = cameraEnd.accept();
        camera.setSoTimeout(5000);
        received = new BufferedReader(new InputStreamReader(camera.getInputStream(), StandardCharsets.UTF_8));
    }

    private String ptz(int command, int speed, int preset, int stop) {
        return String.format("channel=0 command=%d param1=%d param2=%d param3=0 stop=%d", command, speed,
                preset == 0 ? speed : preset, stop);
    }

    private DriverResult control(int action, PTZCommandEnum command, Integer speed, List<Preset> presets) {
        return driver.controlPTZ(1L, "cam1", action, command, speed, presets, 0);
    }

    private static Preset preset(int index) {
        Preset preset = new Preset();
        preset.setPresetIndex(index);
        return preset;
    }

    private static ListAppender<ILoggingEvent> captureLog() {
        ListAppender<ILoggingEvent> appender = new ListAppender<>();
        appender.start();
        ((Logger) LoggerFactory.getLogger(EvviTixAccess.class)).addAppender(appender);
        return appender;
    }

    private static boolean awaitLog(ListAppender<ILoggingEvent> appender, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (appender.list.stream().anyMatch(e -> e.getFormattedMessage().contains(text))) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    void descriptionHoldsTheDriverFields() {
        Map<String, Object> desc = JsonMapper.fromJsonToMap(new EvviTixAccess().getDesc());
        assertEquals("ba770aa53a9f401e9091e8558f9886686661", desc.get("driverId"));
        assertEquals("IPC", desc.get("model"));
        assertEquals("1.2.2", desc.get("version"));
        assertEquals("devteam", desc.get("developer"));
        assertEquals(false, desc.get("isSerial"));
        assertEquals(false, desc.get("bNeedConfig"));
        assertTrue(desc.containsKey("brand") && desc.containsKey("description") && desc.containsKey("showName"));
    }

    @Test
    void initialLogsInAndUnInitialLogsOut() throws IOException {
        login();
        assertEquals(DriverResult.SUCCESS, driver.unInitial());
        assertEquals(-1, received.read());
        assertEquals(DriverResult.FAILED, control(0, PTZCommandEnum.LEFT, 50, null));
        driver = null;
    }

    @Test
    void initialFailsWhereNothingListens() throws IOException {
        int port = cameraEnd.getLocalPort();
        cameraEnd.close();
        assertEquals(DriverResult.FAILED, new EvviTixAccess().initial(List.of(dvr(port)), null));
    }

    @Test
    void previewUrlForMainAndExtraStreams() throws IOException {
        login();
        VideoUrl url = new VideoUrl();
        assertEquals(DriverResult.SUCCESS, driver.getPreviewUrl(1L, "cam1", StreamTypeEnum.MAIN, StreamProtocolEnum.RTSP, url));
        assertEquals("rtsp://user:password@127.0.0.1/cam/realmonitor?channel=1&subtype=0", url.getUrl());
        assertEquals(DriverResult.SUCCESS, driver.getPreviewUrl(1L, "cam1", StreamTypeEnum.EXTRA, StreamProtocolEnum.RTSP, url));
        assertEquals("rtsp://user:password@127.0.0.1/cam/realmonitor?channel=1&subtype=1", url.getUrl());

        VideoUrl none = new VideoUrl();
        assertEquals(DriverResult.FAILED, driver.getPreviewUrl(2L, "cam1", StreamTypeEnum.MAIN, StreamProtocolEnum.RTSP, none));
        assertEquals(DriverResult.FAILED, driver.getPreviewUrl(1L, "cam9", StreamTypeEnum.MAIN, StreamProtocolEnum.RTSP, none));
        assertNull(none.getUrl());
    }

    @Test
    void previewUrlFailsWithoutCredentials() {
        EvviTixAccess noLogin = new EvviTixAccess();
        DvrDTO dvr = dvr(cameraEnd.getLocalPort());
        dvr.setPassword(null);
        noLogin.initial(List.of(dvr), null);
        assertEquals(DriverResult.FAILED, noLogin.getPreviewUrl(1L, "cam1", StreamTypeEnum.MAIN, StreamProtocolEnum.RTSP, new VideoUrl()));
        noLogin.unInitial();
    }

    @Test
    void panStartStopSwitchAndSpeed() throws IOException {
        login();
        assertEquals(DriverResult.SUCCESS, control(0, PTZCommandEnum.LEFT, 50, null));
        assertEquals(ptz(2, 4, 0, 0), received.readLine());
        assertEquals(DriverResult.SUCCESS, control(1, PTZCommandEnum.LEFT, 50, null));
        assertEquals(ptz(2, 4, 0, 1), received.readLine());

        control(0, PTZCommandEnum.LEFT, 5, null);
        assertEquals(ptz(2, 1, 0, 0), received.readLine());
        control(0, PTZCommandEnum.RIGHT, 100, null);
        assertEquals(ptz(2, 8, 0, 1), received.readLine());
        assertEquals(ptz(3, 8, 0, 0), received.readLine());
        assertEquals(DriverResult.SUCCESS, control(1, PTZCommandEnum.RIGHT, null, null));
        assertEquals(ptz(3, 0, 0, 1), received.readLine());

        assertEquals(DriverResult.NO_IMPLEMENT, control(0, PTZCommandEnum.LOCK_CONTROL, 50, null));
    }

    @Test
    void presetsAddAndGotoTheFirstOfTheList() throws IOException {
        login();
        List<Preset> presets = List.of(preset(3), preset(4));
        assertEquals(DriverResult.SUCCESS, control(0, PTZCommandEnum.ADD_PRESET, null, presets));
        assertEquals(ptz(11, 0, 3, 0), received.readLine());
        assertEquals(DriverResult.SUCCESS, control(0, PTZCommandEnum.GOTO_PRESET, null, presets));
        assertEquals(ptz(10, 0, 3, 0), received.readLine());
    }

    @Test
    void cruiseVisitsPresetsInTurnUntilAnotherCommand() throws IOException {
        login();
        camera.setSoTimeout(20000);
        assertEquals(DriverResult.SUCCESS, control(0, PTZCommandEnum.SPEED_CRUISE, 50, List.of(preset(1), preset(2))));
        String first = received.readLine();
        String second = received.readLine();
        assertTrue(first.matches("channel=0 command=10 param1=0 param2=[12] param3=0 stop=0"), first);
        assertEquals(ptz(10, 0, first.contains("param2=1") ? 2 : 1, 0), second);

        control(0, PTZCommandEnum.LEFT, 50, null);
        assertEquals(ptz(2, 4, 0, 0), received.readLine());
        camera.setSoTimeout(16000);
        assertThrows(SocketTimeoutException.class, received::readLine);
    }

    @Test
    void disconnectAndReconnectAreLogged() throws Exception {
        ListAppender<ILoggingEvent> log = captureLog();
        login();
        camera.close();
        assertTrue(awaitLog(log, "Port[" + cameraEnd.getLocalPort() + "] Disconnect!"));
        accept();
        assertTrue(awaitLog(log, "ReConnect Device[127.0.0.1] Port[" + cameraEnd.getLocalPort() + "]"));
        assertEquals(DriverResult.SUCCESS, control(0, PTZCommandEnum.UP, 50, null));
        assertEquals(ptz(0, 4, 0, 0), received.readLine());
    }

    @Test
    void mainLogsIntoTheConfiguredAddress() throws Exception {
        cameraEnd.close();
        cameraEnd = new ServerSocket();
        cameraEnd.setReuseAddress(true);
        cameraEnd.bind(new InetSocketAddress("127.0.0.1", 37777));
        cameraEnd.setSoTimeout(10000);
        System.setProperty("dvr.address", "127.0.0.1");
        try {
            EvviTixAccess.main(new String[0]);
        } finally {
            System.clearProperty("dvr.address");
        }
        accept();
        assertEquals(ptz(2, 4, 0, 0), received.readLine());
        assertEquals(ptz(2, 4, 0, 1), received.readLine());
        assertEquals(-1, received.read());
    }
}
