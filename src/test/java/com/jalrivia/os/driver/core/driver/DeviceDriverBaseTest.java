/*
 * Uses TestDeviceDriver to test DeviceDriverBase. It covers lookups by name within each function
 * kind and in the connect parameters, null function and parameter lists becoming empty, the
 * description JSON, and forwarding of pushed events to the listener.
 */
package com.jalrivia.os.driver.core.driver;

import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.enums.ItemTypeEnum;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DeviceDriverBaseTest {

    /**
     * JUnit makes a new test instance per method by default, so a listener set in one test does
     * not carry over to the others.
     */
    private final TestDeviceDriver driver = new TestDeviceDriver();

    @Test
    void functionIndexByNameTakesTheFirstMatch() {
        // Two attributes are named 温度. Index 0 means the first in list order wins, and 湿度 is
        // third, so it gives 2.
        assertEquals(0, driver.getFuncIndexByName(ItemTypeEnum.ATTRIBUTE, "温度"));
        assertEquals(2, driver.getFuncIndexByName(ItemTypeEnum.ATTRIBUTE, "湿度"));
        assertEquals(0, driver.getFuncIndexByName(ItemTypeEnum.SERVICE, "开关"));
        assertEquals(0, driver.getFuncIndexByName(ItemTypeEnum.EVENT, "告警"));
        // Each kind is searched only in its own list; 开关 is a service, so the event lookup finds
        // nothing.
        assertEquals(-1, driver.getFuncIndexByName(ItemTypeEnum.EVENT, "开关"));
        assertEquals(-1, driver.getFuncIndexByName(ItemTypeEnum.ATTRIBUTE, null));
    }

    @Test
    void connectIndexByName() {
        assertEquals(1, driver.getConnectIndexByName("port"));
        assertEquals(-1, driver.getConnectIndexByName("user"));
    }

    @Test
    void missingListsBecomeEmpty() {
        // The base builds its lists from whatever the init methods return, so overriding them to
        // return nulls exercises the null handling.
        TestDeviceDriver empty = new TestDeviceDriver() {
            @Override
            public DriverFunctions initFunctions() {
                return new DriverFunctions(false, null, null, null);
            }

            @Override
            public List<ConnectParam> initConnectParams() {
                return null;
            }
        };
        assertTrue(empty.getFunctions().getDriverAttributes().isEmpty());
        assertTrue(empty.getFunctions().getDriverEvents().isEmpty());
        assertTrue(empty.getFunctions().getDriverServices().isEmpty());
        assertTrue(empty.getConnectParams().isEmpty());
        assertEquals(-1, empty.getFuncIndexByName(ItemTypeEnum.SERVICE, "开关"));

        TestDeviceDriver none = new TestDeviceDriver() {
            @Override
            public DriverFunctions initFunctions() {
                return null;
            }
        };
        // A null DriverFunctions is replaced by one with isTsl false and empty lists.
        assertEquals(false, none.getFunctions().getIsTsl());
        assertTrue(none.getFunctions().getDriverAttributes().isEmpty());
    }

    @Test
    void descriptionJson() {
        // The fields come from TestDeviceDriver's constructor arguments, including its two true
        // flags.
        Map<String, Object> desc = JsonMapper.fromJsonToMap(driver.getDesc());
        assertEquals("dev-1", desc.get("driverId"));
        assertEquals(true, desc.get("isSerial"));
        assertEquals(true, desc.get("bNeedConfig"));
        assertEquals("测试驱动", desc.get("showName"));
    }

    @Test
    void listenerReceivesPushedEvents() {
        List<TslEventAction> received = new ArrayList<>();
        // push calls the listener at once, so the size can be checked right after it. assertSame
        // shows the very same object is passed on.
        driver.setListener(received::add);
        TslEventAction event = new TslEventAction();
        event.setDevId("d1");
        event.setIdentifier("告警");
        driver.push(event);
        assertEquals(1, received.size());
        assertSame(event, received.get(0));
    }
}
