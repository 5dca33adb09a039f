import com.jalrivia.os.driver.core.driver.DriverDesc;
import com.jalrivia.os.driver.core.driver.VideoDriverBase;
import com.jalrivia.os.driver.core.enums.video.PTZCommandEnum;
import com.jalrivia.os.driver.core.enums.video.StreamProtocolEnum;
import com.jalrivia.os.driver.core.enums.video.StreamTypeEnum;
import com.jalrivia.os.driver.core.model.video.CameraDTO;
import com.jalrivia.os.driver.core.model.video.DvrDTO;
import com.jalrivia.os.driver.core.model.video.Preset;
import com.jalrivia.os.driver.core.model.video.VideoUrl;
import com.jalrivia.os.driver.core.utils.DriverUtils;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

/**
 * Does the gateway platform's part for the camera driver: reads the driver jar, creates the driver
 * it names and drives it once. Arguments: driver jar, DVR address, port, user, password.
 */
public class DriverHost {

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        DriverDesc desc = DriverUtils.getDriverDesc(jar);
        System.out.println("驱动描述: " + desc);

        ClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, DriverHost.class.getClassLoader());
        VideoDriverBase driver = (VideoDriverBase) loader.loadClass(desc.getPackageName() + "." + desc.getClzName())
                .getDeclaredConstructor().newInstance();

        CameraDTO camera = new CameraDTO();
        camera.setDevId("cam1");
        camera.setDvrChannel(1L);
        DvrDTO dvr = new DvrDTO();
        dvr.setId(1L);
        dvr.setAddress(args[1]);
        dvr.setPort(Integer.parseInt(args[2]));
        dvr.setUsername(args[3]);
        dvr.setPassword(args[4]);
        dvr.setCameras(List.of(camera));
        System.out.println("initial: " + driver.initial(List.of(dvr), null));

        for (StreamTypeEnum streamType : new StreamTypeEnum[]{StreamTypeEnum.MAIN, StreamTypeEnum.EXTRA}) {
            VideoUrl url = new VideoUrl();
            System.out.println("getPreviewUrl " + streamType + ": "
                    + driver.getPreviewUrl(1L, "cam1", streamType, StreamProtocolEnum.RTSP, url) + " " + url.getUrl());
        }

        List<Preset> presets = List.of(preset(1), preset(2));
        System.out.println("ADD_PRESET: " + driver.controlPTZ(1L, "cam1", 0, PTZCommandEnum.ADD_PRESET, 50, presets, 0));
        System.out.println("GOTO_PRESET: " + driver.controlPTZ(1L, "cam1", 0, PTZCommandEnum.GOTO_PRESET, 50, presets, 0));
        System.out.println("LEFT start: " + driver.controlPTZ(1L, "cam1", 0, PTZCommandEnum.LEFT, 50, null, 0));
        System.out.println("LEFT stop: " + driver.controlPTZ(1L, "cam1", 1, PTZCommandEnum.LEFT, 50, null, 0));
        System.out.println("SPEED_CRUISE start: " + driver.controlPTZ(1L, "cam1", 0, PTZCommandEnum.SPEED_CRUISE, 50, presets, 0));
        Thread.sleep(500);
        System.out.println("SPEED_CRUISE stop: " + driver.controlPTZ(1L, "cam1", 1, PTZCommandEnum.SPEED_CRUISE, 50, presets, 0));
        System.out.println("unInitial: " + driver.unInitial());
    }

    private static Preset preset(int index) {
        Preset preset = new Preset();
        preset.setPresetName("preset" + index);
        preset.setPresetIndex(index);
        return preset;
    }
}
