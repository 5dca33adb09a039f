/*
 * A DeviceDriverBase subclass with fixed functions: three attributes, two of them named 温度, one
 * event and one service, plus two connect parameters. The tests call it directly and also name it
 * as the main class inside a driver jar they build. Only the check methods hold logic: init and
 * uninit return 0, and packaging and access are not implemented. push hands an event to the base's
 * listener field so a test can act as the device.
 */
package com.jalrivia.os.driver.core.driver;

import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.enums.ItemTypeEnum;

import java.util.List;

/**
 * A small device driver of the tests' own, as a library caller hands one in.
 */
public class TestDeviceDriver extends DeviceDriverBase {

    public TestDeviceDriver() {
        // DeviceDriverBaseTest reads dev-1, the two true flags and 测试驱动 back from getDesc.
        super("dev-1", "brand", "model", "1.0", "测试设备", "devteam", true, "测试驱动", true);
    }

    @Override
    public DriverFunctions initFunctions() {
        // a2 repeats the name 温度, so a lookup by that name returns index 0, the first match.
        return new DriverFunctions(true,
                List.of(new DriverAttribute("a1", "温度", "地址"), new DriverAttribute("a2", "温度", "地址2"),
                        new DriverAttribute("a3", "湿度", "地址")),
                List.of(new DriverEvent("e1", "告警", "")),
                List.of(new DriverService("s1", "开关", "参数")));
    }

    @Override
    public List<ConnectParam> initConnectParams() {
        ConnectParam ip = new ConnectParam();
        ip.setName("ip");
        ConnectParam port = new ConnectParam();
        port.setName("port");
        return List.of(ip, port);
    }

    @Override
    public int initial(InitialParam initialParam) {
        return 0;
    }

    @Override
    public int unInitial() {
        return 0;
    }

    @Override
    public DriverResult checkConnectParams(List<ConnectParam> connectParams) {
        // this.connectParams is the base's list built from initConnectParams, and only the count
        // is compared: the two returned params pass, and an empty list fails.
        return connectParams.size() == this.connectParams.size() ? DriverResult.SUCCESS : DriverResult.FAILED;
    }

    /**
     * An attribute needs a numeric address; a service's params (JSON) must hold valid templates.
     */
    @Override
    public DriverResult checkFunction(ItemTypeEnum functionType, String functionName, String extra) {
        // An unknown name fails first, with "<name>不存在", before any check on extra.
        if (getFuncIndexByName(functionType, functionName) < 0) {
            return new DriverResult(false, functionName + "不存在");
        }
        // An attribute's extra must be all digits: "40001" passes, while "x" for 湿度 gives
        // "湿度地址错误:x".
        if (functionType == ItemTypeEnum.ATTRIBUTE && (extra == null || !extra.matches("\\d+"))) {
            return new DriverResult(false, functionName + "地址错误:" + extra);
        }
        if (functionType == ItemTypeEnum.SERVICE) {
            // extra is parsed as a JSON list of Param, and each content template's own validate()
            // is run. The first failing one decides the message, for example an INT with min 10
            // and max 0 under p2 gives "p2参数错误". Events get no further check.
            for (Param param : JsonMapper.fromJsonToList(extra, Param.class)) {
                if (param.getContent().validate().isFail()) {
                    return new DriverResult(false, param.getIdentifier() + "参数错误");
                }
            }
        }
        return DriverResult.SUCCESS;
    }

    @Override
    public boolean canPackage(TupleFrame tupleFrame, TslAttributeAction tslAttributeAction) {
        return false;
    }

    @Override
    public DriverResult accessAttribute(TupleFrame tupleFrame) {
        return DriverResult.NO_IMPLEMENT;
    }

    @Override
    public DriverResult accessService(TslServiceAction tslServiceAction) {
        return DriverResult.NO_IMPLEMENT;
    }

    public void push(TslEventAction event) {
        // The listener is called on the caller's thread, so the event is delivered before push
        // returns.
        listener.onEvent(event);
    }
}
