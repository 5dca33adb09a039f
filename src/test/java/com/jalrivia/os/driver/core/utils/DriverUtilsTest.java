/*
 * Builds jars once in BeforeAll: one from the whole classes location of EvviTixAccess, read as a
 * video driver, and one holding a GetMainClass compiled at run time that names TestDeviceDriver.
 * DriverUtils then reads descriptions, validates jars, and runs connect, attribute and service
 * checks against them, from a jar or from a driver instance. Device tests first install a context
 * loader that hides the test classpath's GetMainClass. restoreLoader puts the test loader back
 * after each test.
 */
package com.jalrivia.os.driver.core.utils;

import EvviTix.EvviTixAccess;
import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.driver.ConnectParam;
import com.jalrivia.os.driver.core.driver.DriverDesc;
import com.jalrivia.os.driver.core.driver.DriverResult;
import com.jalrivia.os.driver.core.driver.Param;
import com.jalrivia.os.driver.core.driver.TestDeviceDriver;
import com.jalrivia.os.driver.core.enums.DriverTypeEnum;
import com.jalrivia.os.driver.core.function.DataTypeINT;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.tools.ToolProvider;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The host-side loader on a jar of the driver's classes, and on a jar whose GetMainClass names the
 * tests' own device driver.
 */
class DriverUtilsTest {

    /**
     * A static TempDir is shared by every test in the class, so the jars built in BeforeAll stay
     * in place for all of them.
     */
    @TempDir
    static Path tmp;

    private static File videoJar;
    private static File deviceJar;

    @BeforeAll
    static void buildJars() throws IOException {
        // The location where EvviTixAccess was loaded from is packed whole, so the jar carries
        // every class found there.
        Path classes = Path.of(EvviTixAccess.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        videoJar = jar(classes, tmp.resolve("video.jar"));

        Path src = Files.createDirectories(tmp.resolve("src"));
        // The generated class sits in the default package and returns TestDeviceDriver's full
        // class name as the driver to load.
        Files.writeString(src.resolve("GetMainClass.java"), "public class GetMainClass { public String getMainClass() {"
                + " return \"" + TestDeviceDriver.class.getName() + "\"; } }");
        Path out = Files.createDirectories(tmp.resolve("device"));
        // ToolProvider's compiler exists only on a JDK. Null streams use the standard ones, and 0
        // means compilation succeeded.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.toString(),
                src.resolve("GetMainClass.java").toString()));
        deviceJar = jar(out, tmp.resolve("device.jar"));
    }

    /**
     * Adds each regular file under dir as an entry named by its path relative to dir, with
     * separators turned to '/' as jar names need. Directories themselves get no entries, and no
     * manifest is written.
     */
    private static File jar(Path dir, Path jar) throws IOException {
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar.toFile()));
             Stream<Path> files = Files.walk(dir)) {
            // Casting the iterator method to Iterable lets a for-each walk the stream; the try
            // closes both the stream and the jar.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                out.putNextEntry(new JarEntry(dir.relativize(file).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(file));
                out.closeEntry();
            }
        }
        return jar.toFile();
    }

    /** The host's own GetMainClass stays out of sight, so the device jar's one is read. */
    private static void hideHostMainClass() {
        // Delegates everything to the test class loader except GetMainClass, which fails with
        // ClassNotFoundException for any lookup made through this loader.
        Thread.currentThread().setContextClassLoader(new ClassLoader(DriverUtilsTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if ("GetMainClass".equals(name)) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        });
    }

    @AfterEach
    void restoreLoader() {
        // Runs after every test, so a hiding loader set by one test cannot affect the next.
        Thread.currentThread().setContextClassLoader(DriverUtilsTest.class.getClassLoader());
    }

    @Test
    void driverDescOfTheVideoJar() throws Exception {
        // Reading from the File and from an InputStream of the same jar must give equal
        // descriptions.
        DriverDesc desc = DriverUtils.getDriverDesc(videoJar);
        try (InputStream in = new FileInputStream(videoJar)) {
            assertEquals(desc, DriverUtils.getDriverDesc(in));
        }
        // The expected values are those stored for the video driver in the EvviTix classes. A
        // video driver carries no functions, so that field is null.
        assertEquals("ba770aa53a9f401e9091e8558f9886686661", desc.getDriverId());
        assertEquals("IPC", desc.getModel());
        assertEquals("1.2.2", desc.getVersion());
        assertEquals("大华IPC驱动", desc.getShowName());
        assertEquals(false, desc.getNeedConfig());
        assertEquals(false, desc.getIsSerial());
        assertEquals("EvviTix", desc.getPackageName());
        assertEquals("EvviTixAccess", desc.getClzName());
        assertEquals(DriverTypeEnum.VIDEO, desc.getDriverType());
        assertNull(desc.getFunctions());
    }

    @Test
    void validateTheVideoJar() throws Exception {
        DriverResult result = DriverUtils.validate(videoJar);
        assertTrue(result.getSuccess());
        // A success carries no message.
        assertNull(result.getMessage());
        try (InputStream in = new FileInputStream(videoJar)) {
            assertTrue(DriverUtils.validate(in).getSuccess());
        }
    }

    @Test
    void driverDescOfADeviceJar() throws Exception {
        hideHostMainClass();
        DriverDesc desc = DriverUtils.getDriverDesc(deviceJar);
        // The class name is the simple name of the driver, and both flags come from
        // TestDeviceDriver's constructor.
        assertEquals(DriverTypeEnum.DEVICE, desc.getDriverType());
        assertEquals("TestDeviceDriver", desc.getClzName());
        assertEquals(true, desc.getIsSerial());
        assertEquals(true, desc.getNeedConfig());
        assertTrue(desc.getFunctions().contains("\"driverFunctionName\":\"湿度\""));
        // The connect params are written as JSON holding only the name of each, ip then port.
        assertEquals("[{\"name\":\"ip\"},{\"name\":\"port\"}]", desc.getConnectParams());
        // regInfo is JSON holding isTsl and the lists of functions, each written with id, name and
        // desc.
        Map<String, Object> regInfo = JsonMapper.fromJsonToMap(desc.getRegInfo());
        assertEquals(true, regInfo.get("isTsl"));
        assertEquals(List.of(Map.of("id", "s1", "name", "开关", "desc", "参数")), regInfo.get("service"));
        assertEquals(3, ((List<?>) regInfo.get("attribute")).size());
        assertTrue(DriverUtils.validate(deviceJar).getSuccess());
    }

    @Test
    void askTheDeviceDriver() throws Exception {
        hideHostMainClass();
        assertEquals(3, DriverUtils.getAbilities(deviceJar).getDriverAttributes().size());
        List<ConnectParam> params = DriverUtils.getConnectParams(deviceJar);
        assertEquals("ip", params.get(0).getName());
        // Following TestDeviceDriver's count check, the driver's own two params pass and an empty
        // list fails.
        assertTrue(DriverUtils.checkConnectParams(deviceJar, params).getSuccess());
        assertFalse(DriverUtils.checkConnectParams(deviceJar, List.of()).getSuccess());
        assertTrue(DriverUtils.checkProp(deviceJar, deviceJar).getSuccess());
    }

    @Test
    void checkAttributes() throws Exception {
        hideHostMainClass();
        // The same check takes either a jar or a driver instance; a name the driver lacks, such as
        // 风速, fails.
        assertTrue(DriverUtils.checkAttribute(deviceJar, "温度", "40001").getSuccess());
        assertFalse(DriverUtils.checkAttribute(new TestDeviceDriver(), "风速", "40001").getSuccess());

        // A LinkedHashMap keeps the order. The first failing attribute decides the message, and
        // here 温度 passes before 湿度 with address "x" fails.
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("温度", "40001");
        attributes.put("湿度", "x");
        DriverResult result = DriverUtils.checkAttribute(deviceJar, attributes);
        assertFalse(result.getSuccess());
        assertEquals("湿度地址错误:x", result.getMessage());

        // For one name with several addresses, the message is a JSON array with one entry per
        // address, empty for those that pass.
        result = DriverUtils.checkAttribute(deviceJar, "温度", List.of("1", "a"));
        assertFalse(result.getSuccess());
        assertEquals("[\"\",\"温度地址错误:a\"]", result.getMessage());
    }

    @Test
    void checkServices() throws Exception {
        hideHostMainClass();
        // good is an INT template over 0..10. bad has min 10 and max 0, so its template is
        // invalid.
        Param good = param("p1", BigDecimal.ZERO, BigDecimal.TEN);
        Param bad = param("p2", BigDecimal.TEN, BigDecimal.ZERO);
        assertTrue(DriverUtils.checkService(deviceJar, "开关", List.of(good)).getSuccess());
        // The message is built from the identifier of the first param whose template fails.
        assertEquals("p2参数错误", DriverUtils.checkService(new TestDeviceDriver(), "开关", List.of(good, bad)).getMessage());

        Map<String, String> services = new LinkedHashMap<>();
        // The map form takes each service name to the JSON of its param list.
        services.put("开关", JsonMapper.toAlwaysJson(List.of(good)));
        assertTrue(DriverUtils.checkService(deviceJar, services).getSuccess());
        // An unknown service name makes the map check fail with "<name>不存在".
        services.put("未知", "[]");
        DriverResult result = DriverUtils.checkService(deviceJar, services);
        assertFalse(result.getSuccess());
        assertEquals("未知不存在", result.getMessage());
    }

    @Test
    void laterCallsStillLoadClassesFromTheJar() throws Exception {
        hideHostMainClass();
        // The jar holds a GetMainClass naming JarDriver, and a JarDriver whose checkConnectParams
        // calls a nested class. Check is resolved only when that method runs, so success with an
        // empty list, which TestDeviceDriver itself would reject, shows that classes from the jar
        // still load on later calls.
        Path src = Files.createDirectories(tmp.resolve("later"));
        Files.writeString(src.resolve("GetMainClass.java"),
                "public class GetMainClass { public String getMainClass() { return \"JarDriver\"; } }");
        Files.writeString(src.resolve("JarDriver.java"), "import com.jalrivia.os.driver.core.driver.*;\n"
                + "public class JarDriver extends TestDeviceDriver {\n"
                + "  static class Check { static DriverResult ok() { return DriverResult.SUCCESS; } }\n"
                + "  public DriverResult checkConnectParams(java.util.List<ConnectParam> p) { return Check.ok(); } }");
        // The compile classpath is the locations of TestDeviceDriver and EvviTixAccess, turned
        // from URIs to paths, so JarDriver compiles against the driver types.
        String cp = Path.of(TestDeviceDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
                + Path.of(EvviTixAccess.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path out = Files.createDirectories(tmp.resolve("later-classes"));
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", cp, "-d", out.toString(),
                src.resolve("GetMainClass.java").toString(), src.resolve("JarDriver.java").toString()));
        assertTrue(DriverUtils.checkConnectParams(jar(out, tmp.resolve("later.jar")), List.of()).getSuccess());
    }

    /**
     * Builds an INT param with step 1 whose identifier also serves as its name.
     */
    private static Param param(String identifier, BigDecimal min, BigDecimal max) {
        Param param = new Param();
        param.setIdentifier(identifier);
        param.setName(identifier);
        param.setContent(new DataTypeINT(min, max, BigDecimal.ONE, null));
        return param;
    }
}
