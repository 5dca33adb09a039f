/*
 * Loads a driver jar through its own class loader, creates the driver class that the jar names,
 * and calls that instance's methods by reflection to describe, validate and probe it. Every
 * File-based entry point first goes through getMainClassInstance, which loads a bootstrap class,
 * asks it for the driver class name and creates a fresh instance. The Object overloads let a
 * caller reuse one instance across many checks. InputStream overloads copy the jar to a temporary
 * file because the loader needs a URL, then delete it. Device drivers get extra handling: validate
 * requires more methods, and getDriverDesc also records their functions, connect parameters and
 * registration info as JSON.
 */
package com.jalrivia.os.driver.core.utils;

import com.jalrivia.common.util.Joiners;
import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.driver.ConnectParam;
import com.jalrivia.os.driver.core.driver.DeviceDriverBase;
import com.jalrivia.os.driver.core.driver.DriverDesc;
import com.jalrivia.os.driver.core.driver.DriverFunctions;
import com.jalrivia.os.driver.core.driver.DriverResult;
import com.jalrivia.os.driver.core.driver.Param;
import com.jalrivia.os.driver.core.driver.RegInfo;
import com.jalrivia.os.driver.core.driver.VideoDriverBase;
import com.jalrivia.os.driver.core.enums.DriverTypeEnum;
import com.jalrivia.os.driver.core.enums.ItemTypeEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

/**
 * Holds only static helpers; the private constructor throws, so no instance can be created, even
 * through reflection.
 */
public final class DriverUtils {
    /**
     * Method names looked up by reflection on the driver instance; the driver must declare them as
     * public methods with exactly these names and the parameter types used below, or getMethod
     * throws NoSuchMethodException.
     */
    private static final String FUNC_GET_DESC = "getDesc";
    private static final String FUNC_GET_ABILITIES = "getFunctions";
    private static final String FUNC_GET_CONNECT_PARAMS = "getConnectParams";
    private static final String FUNC_CHECK_CONNECT_PARAMS = "checkConnectParams";
    private static final String FUNC_CHECK_ABILITY = "checkFunction";
    /**
     * Method called on the bootstrap class to get the fully qualified name of the driver class.
     */
    private static final String FUNC_GET_MAIN_CLASS = "getMainClass";
    /**
     * Bootstrap class name with no package, so the jar must hold this class at its root; otherwise
     * loadClass throws ClassNotFoundException.
     */
    private static final String GET_MAIN_CLASS_CLZ = "GetMainClass";

    /**
     * Messages that validate adds, one per missing method, and then joins with commas into the
     * result message.
     */
    private static final String MISS_GET_DESC = "获取驱动详情方法缺失";
    private static final String MISS_GET_ABILITIES = "获取驱动能力方法缺失";
    private static final String MISS_GET_CONNECT_PARAMS = "获取连接参数方法缺失";
    private static final String MISS_CHECK_CONNECT_PARAMS = "检查连接参数方法缺失";
    private static final String MISS_CHECK_ATTRIBUTE = "检查属性参数方法缺失";
    private static final String MISS_CHECK_SERVICE = "检查服务参数方法缺失";

    /**
     * Each call builds a new loader whose parent is the thread's context loader. Classes loaded
     * from the same jar in separate calls are therefore distinct Class objects, and any class the
     * parent can see is taken from the parent first. Both the bootstrap class and the driver class
     * need accessible no-arg constructors for newInstance, and any failure propagates to the
     * caller.
     */
    private static Object getMainClassInstance(File file) throws Exception {
        // 不关闭类加载器, 驱动实例之后的调用还需从jar中加载类
        URLClassLoader cl = new URLClassLoader(new URL[]{file.toURI().toURL()}, Thread.currentThread().getContextClassLoader());
        Class<?> clz = cl.loadClass(GET_MAIN_CLASS_CLZ);
        Object o = clz.newInstance();
        Method method = clz.getDeclaredMethod(FUNC_GET_MAIN_CLASS);
        // The returned object's toString is used as the class name, so a null return throws
        // NullPointerException here.
        Class<?> mainClz = cl.loadClass(method.invoke(o).toString());
        return mainClz.newInstance();
    }

    /**
     * Reads the stream to its end into a temporary jar; the stream is not closed here, so the
     * caller still owns it.
     */
    public static DriverDesc getDriverDesc(InputStream inputStream) throws Exception {
        File tmpFile = Files.createTempFile(UUID.randomUUID().toString(), ".jar").toFile();
        try (FileOutputStream out = new FileOutputStream(tmpFile)) {
            IOUtils.copy(inputStream, out);
        }
        // The temporary file is deleted whether or not building the description succeeded.
        try {
            return getDriverDesc(tmpFile);
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Builds the description from the JSON string that the driver's getDesc returns, then
     * overwrites the name and type fields with values taken from the loaded class itself.
     */
    public static DriverDesc getDriverDesc(File file) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        Method method = mainClzObj.getClass().getMethod(FUNC_GET_DESC);
        String desc = method.invoke(mainClzObj).toString();
        DriverDesc driverDesc = JsonMapper.fromJson(desc, DriverDesc.class);
        // 额外处理类名、包名
        String mainClzName = mainClzObj.getClass().getName();
        // For a class named a.b.Foo the index is 3, so packageName is "a.b" and clzName is "Foo";
        // a class in the default package gives index -1, and substring(0, -1) throws.
        int index = mainClzName.lastIndexOf('.');
        String clzName = mainClzName.substring(index+1);
        String packageName = mainClzName.substring(0, index);
        driverDesc.setPackageName(packageName);
        driverDesc.setClzName(clzName);
        // 额外处理驱动类型、功能
        DriverTypeEnum driverType = getDriverType(mainClzObj);
        driverDesc.setDriverType(driverType);
        // 不为设备类型驱动过滤掉该功能
        if (DriverTypeEnum.DEVICE.equals(driverType)) {
            // The same DriverFunctions object feeds both the functions JSON and the registration
            // info, so getFunctions is invoked only once.
            DriverFunctions driverFunctions = getAbilities(mainClzObj);
            driverDesc.setFunctions(JsonMapper.toAlwaysJson(driverFunctions));
            driverDesc.setConnectParams(JsonMapper.toAlwaysJson(getConnectParams(mainClzObj)));
            driverDesc.setRegInfo(JsonMapper.toAlwaysJson(getRegFromAbilities(driverFunctions)));
        }
        return driverDesc;
    }

    /**
     * Only the immediate superclass is inspected, so a driver that extends a subclass of
     * DeviceDriverBase gets null, not DEVICE.
     */
    private static DriverTypeEnum getDriverType(Object childrenObj) {
        return getDriverType(childrenObj.getClass().getSuperclass());
    }

    /**
     * Compares Class objects by identity, which requires the jar to resolve the base classes
     * through the parent loader, so that they are the same Class objects seen here.
     */
    private static DriverTypeEnum getDriverType(Class<?> superClz) {
        if (DeviceDriverBase.class == superClz) {
            return DriverTypeEnum.DEVICE;
        }
        if (VideoDriverBase.class == superClz) {
            return DriverTypeEnum.VIDEO;
        }
        return null;
    }

    /**
     * Turns each attribute, service and event into an id/name/parameter-description triple; a null
     * list from the driver yields an empty list, so all three setters receive a list.
     */
    private static RegInfo getRegFromAbilities(DriverFunctions driverFunctions) {
        RegInfo regInfo = new RegInfo();
        List<RegInfo.RegDesc> attributeRegList = new ArrayList<>();
        regInfo.setIsTsl(driverFunctions.getIsTsl());
        if (driverFunctions.getDriverAttributes() != null) {
            driverFunctions.getDriverAttributes().forEach(t -> {
                RegInfo.RegDesc reg = new RegInfo.RegDesc(t.getDriverFunctionId(), t.getDriverFunctionName(), t.getParamDesc());
                attributeRegList.add(reg);
            });
        }
        regInfo.setAttribute(attributeRegList);
        List<RegInfo.RegDesc> serviceRegList = new ArrayList<>();
        if (driverFunctions.getDriverServices() != null) {
            driverFunctions.getDriverServices().forEach(t -> {
                RegInfo.RegDesc reg = new RegInfo.RegDesc(t.getDriverFunctionId(), t.getDriverFunctionName(), t.getParamDesc());
                serviceRegList.add(reg);
            });
        }
        regInfo.setService(serviceRegList);
        List<RegInfo.RegDesc> eventRegList = new ArrayList<>();
        if (driverFunctions.getDriverEvents() != null) {
            driverFunctions.getDriverEvents().forEach(t -> {
                RegInfo.RegDesc reg = new RegInfo.RegDesc(t.getDriverFunctionId(), t.getDriverFunctionName(), t.getParamDesc());
                eventRegList.add(reg);
            });
        }
        regInfo.setEvent(eventRegList);
        return regInfo;
    }

    /**
     * Only checks that the required methods exist with the expected signatures; apart from loading
     * the bootstrap class and running the two constructors, nothing is invoked. A failure to load
     * or create the instance throws instead of producing a failed result.
     */
    public static DriverResult validate(File file) throws Exception {
        List<String> errorMsg = new ArrayList<>();
        boolean pass = true;

        DriverResult result = new DriverResult();
        Object mainClzObj = getMainClassInstance(file);
        Class<?> clz = mainClzObj.getClass();
        try {
            clz.getMethod(FUNC_GET_DESC);
        } catch (NoSuchMethodException e) {
            errorMsg.add(MISS_GET_DESC);
            pass = false;
        }

        DriverTypeEnum driverType = getDriverType(mainClzObj);
        // Drivers that are not device drivers, including those of unknown type, need only getDesc.
        if (DriverTypeEnum.DEVICE.equals(driverType)) {
            try {
                clz.getMethod(FUNC_GET_ABILITIES);
            } catch (NoSuchMethodException e) {
                errorMsg.add(MISS_GET_ABILITIES);
                pass = false;
            }
            try {
                clz.getMethod(FUNC_GET_CONNECT_PARAMS);
            } catch (NoSuchMethodException e) {
                errorMsg.add(MISS_GET_CONNECT_PARAMS);
                pass = false;
            }
            try {
                clz.getMethod(FUNC_CHECK_CONNECT_PARAMS, List.class);
            } catch (NoSuchMethodException e) {
                errorMsg.add(MISS_CHECK_CONNECT_PARAMS);
                pass = false;
            }
            try {
                // Attribute and service checks share one checkFunction method that takes an item
                // type, a name and a string payload, so both lookups use the same signature.
                clz.getMethod(FUNC_CHECK_ABILITY, ItemTypeEnum.class, String.class, String.class);
            } catch (NoSuchMethodException e) {
                errorMsg.add(MISS_CHECK_ATTRIBUTE);
                pass = false;
            }
            try {
                clz.getMethod(FUNC_CHECK_ABILITY, ItemTypeEnum.class, String.class, String.class);
            } catch (NoSuchMethodException e) {
                errorMsg.add(MISS_CHECK_SERVICE);
                pass = false;
            }
        }

        // pass is false exactly when errorMsg is non-empty; when every method is present, the
        // message stays unset.
        result.setSuccess(pass);
        if (!errorMsg.isEmpty()) {
            result.setMessage(Joiners.COMMA.join(errorMsg));
        }
        return result;
    }

    /**
     * Handles the temporary file the same way as the stream overload of getDriverDesc.
     */
    public static DriverResult validate(InputStream inputStream) throws Exception {
        File tmpFile = Files.createTempFile(UUID.randomUUID().toString(), ".jar").toFile();
        try (FileOutputStream out = new FileOutputStream(tmpFile)) {
            IOUtils.copy(inputStream, out);
        }
        try {
            return validate(tmpFile);
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Loads a fresh driver instance for this single call.
     */
    public static List<ConnectParam> getConnectParams(File file) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        return getConnectParams(mainClzObj);
    }

    public static List<ConnectParam> getConnectParams(Object mainClzObj) throws Exception {
        Method method = mainClzObj.getClass().getMethod(FUNC_GET_CONNECT_PARAMS);
        // Unchecked cast: the element type is not verified here, so wrong list contents show up
        // only when the elements are read.
        return (List<ConnectParam>) method.invoke(mainClzObj);
    }

    /**
     * Returns the driver's own verdict unchanged. Reflection errors and exceptions thrown by the
     * driver, wrapped in InvocationTargetException, propagate.
     */
    public static DriverResult checkConnectParams(File file, List<ConnectParam> connectParamList) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        Method method = mainClzObj.getClass().getMethod(FUNC_CHECK_CONNECT_PARAMS, List.class);
        return (DriverResult) method.invoke(mainClzObj, connectParamList);
    }

    public static DriverFunctions getAbilities(File file) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        return getAbilities(mainClzObj);
    }

    public static DriverFunctions getAbilities(Object mainClzObj) throws Exception {
        Method method = mainClzObj.getClass().getMethod(FUNC_GET_ABILITIES);
        return (DriverFunctions) method.invoke(mainClzObj);
    }

    /**
     * Passes ATTRIBUTE, with the attribute name as the name and the address as the string payload.
     */
    public static DriverResult checkAttribute(File file, String attributeName, String address) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        Method method = mainClzObj.getClass().getMethod(FUNC_CHECK_ABILITY, ItemTypeEnum.class, String.class, String.class);
        return (DriverResult) method.invoke(mainClzObj, ItemTypeEnum.ATTRIBUTE, attributeName, address);
    }

    /**
     * Unlike the File overload, any exception, including a missing method or a driver that throws,
     * becomes DriverResult.FAILED, so the batch loops below keep going.
     */
    public static DriverResult checkAttribute(Object mainClzObj, String attributeName, String address) {
        try {
            Method method = mainClzObj.getClass().getMethod(FUNC_CHECK_ABILITY, ItemTypeEnum.class, String.class, String.class);
            return (DriverResult) method.invoke(mainClzObj, ItemTypeEnum.ATTRIBUTE, attributeName, address);
        } catch (Exception e) {
            return DriverResult.FAILED;
        }
    }

    /**
     * Keys are attribute names and values are addresses, and one instance serves the whole map.
     * Only failure messages are collected, so the message is an empty join when everything passes,
     * and an empty map gives success.
     */
    public static DriverResult checkAttribute(File file, Map<String, String> params) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        DriverResult result = new DriverResult();
        boolean pass = true;
        List<String> errorMsg = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            DriverResult driverResult = checkAttribute(mainClzObj, entry.getKey(), entry.getValue());
            if (!driverResult.getSuccess()) {
                pass = false;
                errorMsg.add(driverResult.getMessage());
            }
        }
        result.setSuccess(pass);
        result.setMessage(Joiners.COMMA.join(errorMsg));
        return result;
    }

    /**
     * The message is a JSON array aligned with addressList by index, with "" for each passing
     * address; for addresses [x, y] where only y fails with "bad", it is ["","bad"].
     */
    public static DriverResult checkAttribute(File file, String attributeName, List<String> addressList) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        DriverResult result = new DriverResult();
        boolean pass = true;
        List<String> errorMsg = new ArrayList<>();
        for (String address : addressList) {
            DriverResult driverResult = checkAttribute(mainClzObj, attributeName, address);
            if (!driverResult.getSuccess()) {
                pass = false;
                errorMsg.add(driverResult.getMessage());
            } else {
                errorMsg.add("");
            }
        }
        result.setSuccess(pass);
        result.setMessage(JsonMapper.toAlwaysJson(errorMsg));
        return result;
    }

    /**
     * Serialises the input parameters to JSON and sends them as the checkFunction payload with
     * SERVICE.
     */
    public static DriverResult checkService(File file, String serviceName, List<Param> inputParam) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        Method method = mainClzObj.getClass().getMethod(FUNC_CHECK_ABILITY, ItemTypeEnum.class, String.class, String.class);
        return (DriverResult) method.invoke(mainClzObj, ItemTypeEnum.SERVICE, serviceName, JsonMapper.toAlwaysJson(inputParam));
    }

    public static DriverResult checkService(Object mainClzObj, String serviceName, List<Param> inputParam) throws Exception {
        Method method = mainClzObj.getClass().getMethod(FUNC_CHECK_ABILITY, ItemTypeEnum.class, String.class, String.class);
        return (DriverResult) method.invoke(mainClzObj, ItemTypeEnum.SERVICE, serviceName, JsonMapper.toAlwaysJson(inputParam));
    }

    /**
     * Keys are service names and values are JSON arrays parsed into Param lists, which
     * checkService serialises again. Unlike the attribute batch, an exception from one service
     * propagates and ends the loop.
     */
    public static DriverResult checkService(File file, Map<String, String> params) throws Exception {
        Object mainClzObj = getMainClassInstance(file);
        DriverResult result = new DriverResult();
        boolean pass = true;
        List<String> errorMsg = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            List<Param> inputParam = JsonMapper.fromJsonToList(entry.getValue(), Param.class);
            DriverResult driverResult = checkService(mainClzObj, entry.getKey(), inputParam);
            if (!driverResult.getSuccess()) {
                pass = false;
                errorMsg.add(driverResult.getMessage());
            }
        }
        result.setSuccess(pass);
        result.setMessage(Joiners.COMMA.join(errorMsg));
        return result;
    }

    public static DriverResult checkProp(File driver, File prop) throws Exception {
        DriverResult result = new DriverResult();
        result.setSuccess(true);
        return result;
    }

    private DriverUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
