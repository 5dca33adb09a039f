/*
 * Base for device drivers. A subclass supplies its function definitions and connection parameters
 * through initFunctions and initConnectParams, which field initializers call while this
 * constructor is still building the object. The constructor then turns any null list into an empty
 * one, so getFuncIndexByName and getConnectIndexByName can iterate without null checks. Subclasses
 * implement initialization, the parameter and function checks, and attribute and service access.
 * getDesc reports the identity fields as JSON.
 */
package com.jalrivia.os.driver.core.driver;

import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.enums.ItemTypeEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 设备驱动
 */
public abstract class DeviceDriverBase extends DriverBase {
    /**
     * 驱动功能定义，由initFunctions提供
     */
    protected DriverFunctions driverFunctions = initFunctions();

    /**
     * 需要的设备配置信息列表，如无显示指定，默认为不需要设备配置
     */
    protected List<ConnectParam> connectParams = initConnectParams();

    /**
     * 是否是串口类型
     */
    protected boolean isSerial;

    //----------------------------------------- 需要子类实现的方法 ---------------------------------------------------------
    /**
     * 驱动功能定义，所有驱动必须根据实体任务和自己设备的功能，实现该接口
     */
    public abstract DriverFunctions initFunctions();

    /**
     * 初始化连接参数
     */
    public abstract List<ConnectParam> initConnectParams();

    /**
     * 驱动初始化入口，需要的话可以提前获取connectParams
     */
    public abstract int initial(InitialParam initialParam);

    /**
     * 驱动反初始化入口
     */
    public abstract int unInitial();

    // ------------------------------------------功能提供 --------------------------------------------------------------------

    /**
     * 返回所有连接参数details，用于指示关联设备的所有参数
     */
    public final List<ConnectParam> getConnectParams() {
        // Returns the held list itself. After construction it is never null, but it may be the
        // immutable empty list.
        return connectParams;
    }

    public DriverFunctions getFunctions() {
        return driverFunctions;
    }

    public void setListener(EventListener listener) {
        // Sets the listener field inherited from DriverBase.
        this.listener = listener;
    }

    public DeviceDriverBase(String driverId, String brand, String model, String version, String description,
                            String developer, boolean isSerial, String showName, boolean needConfig) {
        super(driverId, brand, model, version, description, developer, showName, needConfig);
        this.isSerial = isSerial;

        // The field initializers have already called initFunctions and initConnectParams by this
        // point, so these checks normalise whatever those returned.
        if (null == driverFunctions) {
            // Collections.emptyList is immutable, so code that needs entries must replace these
            // lists instead of adding to them.
            driverFunctions = new DriverFunctions(false, Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList());
        }
        if (null == driverFunctions.getDriverAttributes()) {
            driverFunctions.setDriverAttributes(Collections.emptyList());
        }
        if (null == driverFunctions.getDriverEvents()) {
            driverFunctions.setDriverEvents(Collections.emptyList());
        }
        if (null == driverFunctions.getDriverServices()) {
            driverFunctions.setDriverServices(Collections.emptyList());
        }
        if (null == connectParams) {
            connectParams = Collections.emptyList();
        }
    }

    /**
     * 返回驱动描述信息的JSON串
     */
    public final String getDesc() {
        // Uses a HashMap, so key order in the JSON is not fixed. needConfig is written under the
        // key "bNeedConfig".
        Map<String, Object> object = new HashMap<>();
        object.put ("driverId", driverId);
        object.put("brand", brand);
        object.put("model", model);
        object.put("version", version);
        object.put("description", description);
        object.put("developer", developer);
        object.put("isSerial", isSerial);
        object.put("bNeedConfig", needConfig);
        object.put("showName", showName);
        return JsonMapper.toAlwaysJson(object);
    }

    /**
     * 静态检测连接参数
     *
     * @param connectParams 连接参数
     */
    public abstract DriverResult checkConnectParams(List<ConnectParam> connectParams);

    /**
     * 检查指定的一个功能的状态
     *
     * @param functionType 指定功能类型
     * @param functionName 功能名称
     * @param extra        扩展参数
     */
    public abstract DriverResult checkFunction(ItemTypeEnum functionType, String functionName, String extra);

    /**
     * 对属性操作进行排序，默认未实现
     *
     * @param tupleFrame 属性操作列表
     */
    public DriverResult sortAttributeAction(List<TslAttributeAction> tupleFrame) {
        // Default for drivers that do not reorder attribute actions; subclasses override this to
        // sort.
        return DriverResult.NO_IMPLEMENT;
    }

    /**
     * 属性是否可以打包
     *
     * @param tupleFrame 实例
     * @param tslAttributeAction 原子属性
     */
    public abstract boolean canPackage(TupleFrame tupleFrame, TslAttributeAction tslAttributeAction); // tupleFrame针对那个实例,tslAction针对那个原子属性

    /**
     * 属性方法接入驱动中
     *
     * @param tupleFrame 接口参数
     * @return 结果
     */
    public abstract DriverResult accessAttribute(TupleFrame tupleFrame);

    /**
     * 服务方法接入驱动中
     *
     * @param tslServiceAction 接口参数
     * @return 结果
     */
    public abstract DriverResult accessService(TslServiceAction tslServiceAction);

    /**
     * 获取功能名称在列表中的索引，未找到返回-1
     *
     * @param functionType 功能类型
     * @param functionName 功能名称
     */
    public int getFuncIndexByName(ItemTypeEnum functionType, String functionName) {
        // Returns the index of the first entry whose driver function name equals functionName; for
        // example, "temp" among attributes ["power", "temp"] gives 1. A null functionType makes
        // the switch throw NullPointerException.
        if (null == functionName || null == driverFunctions) {
            return -1;
        }

        switch (functionType) {
            case ATTRIBUTE:
                List<DriverAttribute> attrs = driverFunctions.getDriverAttributes();
                for (int i = 0; i < attrs.size(); ++i) {
                    if (functionName.equals(attrs.get(i).getDriverFunctionName())) {
                        return i;
                    }
                }
                break;
            case SERVICE:
                List<DriverService> driverServices = driverFunctions.getDriverServices();
                for (int i = 0; i < driverServices.size(); ++i) {
                    if (functionName.equals(driverServices.get(i).getDriverFunctionName())) {
                        return i;
                    }
                }
                break;
            case EVENT:
                List<DriverEvent> driverEvents = driverFunctions.getDriverEvents();
                for (int i = 0; i < driverEvents.size(); ++i) {
                    if (functionName.equals(driverEvents.get(i).getDriverFunctionName())) {
                        return i;
                    }
                }
                break;
            default:
                return -1;
        }
        return -1;
    }

    /**
     * 获取连接参数在列表中的索引，未找到返回-1
     *
     * @param connectParamName 连接参数名称
     */
    public int getConnectIndexByName(String connectParamName) {
        // Returns the first matching index. connectParamName must not be null, because equals is
        // called on it.
        for (int i = 0; i < connectParams.size(); ++i) {
            ConnectParam connectParam = connectParams.get(i);
            if (connectParamName.equals(connectParam.getName())) {
                return i;
            }
        }
        return -1;
    }
}
