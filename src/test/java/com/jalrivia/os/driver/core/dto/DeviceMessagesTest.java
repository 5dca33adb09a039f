/*
 * Builds TSL detail models, upstream device messages and sub-device registrations in memory and
 * checks their validation rules. checkTsl throws IoTPException on a repeated identifier or name.
 * Each up message validates per operate type. The last tests check that params holding JSON text
 * are written as nested JSON, and the form of the device topics.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.common.util.JsonMapper;
import com.jalrivia.os.driver.core.emq.DevTopic;
import com.jalrivia.os.driver.core.emq.TopicName;
import com.jalrivia.os.driver.core.enums.DevOperateTypeEnum;
import com.jalrivia.os.driver.core.exception.ErrorCode;
import com.jalrivia.os.driver.core.exception.IoTPException;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The TSL model check, device messages and their MQTT topics.
 */
class DeviceMessagesTest {

    private static TslItemDTO item(String identifier, String name) {
        TslItemDTO item = new TslItemDTO();
        item.setIdentifier(identifier);
        item.setName(name);
        return item;
    }

    /**
     * Puts one item in each of the attribute, event and service lists.
     */
    private static TslDetailDTO tsl(TslItemDTO attribute, TslItemDTO event, TslItemDTO service) {
        TslDetailDTO tsl = new TslDetailDTO();
        tsl.setAttributes(new ArrayList<>(List.of(attribute)));
        tsl.setEvents(new ArrayList<>(List.of(event)));
        tsl.setServices(new ArrayList<>(List.of(service)));
        return tsl;
    }

    @Test
    void tslRefusesRepeatedIdentifiersThenNames() {
        // Distinct identifiers and names pass, and so does an empty TslDetailDTO with no lists
        // set, without an exception.
        tsl(item("a", "属性"), item("e", "事件"), item("s", "服务")).checkTsl();
        new TslDetailDTO().checkTsl();

        // Identifiers are compared across kinds: attribute "a" and service "a" clash.
        IoTPException identifier = assertThrows(IoTPException.class,
                () -> tsl(item("a", "属性"), item("e", "事件"), item("a", "服务")).checkTsl());
        assertEquals(ErrorCode.DEVICE_MODEL_ABILITIES_IDENTIFIER_HAS_REPEAT, identifier.getError());

        // Names are also compared across kinds: an event and a service both named 同名 clash.
        IoTPException name = assertThrows(IoTPException.class,
                () -> tsl(item("a", "属性"), item("e", "同名"), item("s", "同名")).checkTsl());
        assertEquals(ErrorCode.DEVICE_MODEL_ABILITIES_NAME_HAS_REPEAT, name.getError());

        // When both identifier and name repeat, the identifier error is the one reported, so
        // identifiers are checked first.
        IoTPException both = assertThrows(IoTPException.class,
                () -> tsl(item("a", "同名"), item("a", "同名"), item("s", "服务")).checkTsl());
        assertEquals(ErrorCode.DEVICE_MODEL_ABILITIES_IDENTIFIER_HAS_REPEAT, both.getError());
    }

    private static SingleDevDTO dev(Long time, String identifier, Map<String, String> params) {
        SingleDevDTO dev = new SingleDevDTO();
        dev.setDevId("d1");
        dev.setTime(time);
        dev.setIdentifier(identifier);
        dev.setParams(params);
        return dev;
    }

    private static DevUpDTO up(DevOperateTypeEnum operate, SingleDevDTO... data) {
        DevUpDTO up = new DevUpDTO();
        up.setOperate(operate);
        up.setData(Arrays.asList(data));
        return up;
    }

    @Test
    void upMessagesValidateByOperate() {
        Map<String, String> params = Map.of("temp", "20");
        // ATTR_UP passes with a positive time and params. Any entry with time 0 makes the whole
        // message fail.
        assertTrue(up(DevOperateTypeEnum.ATTR_UP, dev(1L, null, params)).validate());
        assertFalse(up(DevOperateTypeEnum.ATTR_UP, dev(1L, null, params), dev(0L, null, params)).validate());
        // DEV_STAT fails with empty params or with a null entry.
        assertFalse(up(DevOperateTypeEnum.DEV_STAT, dev(1L, null, Map.of())).validate());
        assertFalse(up(DevOperateTypeEnum.DEV_STAT, (SingleDevDTO) null).validate());

        // EVENT_UP needs a non-blank identifier and a time; " " and a null time both fail.
        assertTrue(up(DevOperateTypeEnum.EVENT_UP, dev(1L, "alarm", null)).validate());
        assertFalse(up(DevOperateTypeEnum.EVENT_UP, dev(1L, " ", null)).validate());
        assertFalse(up(DevOperateTypeEnum.EVENT_UP, dev(null, "alarm", null)).validate());

        // MESSAGE_TRACE accepts an entry whose fields are all null, but any operate fails with no
        // entries at all.
        assertTrue(up(DevOperateTypeEnum.MESSAGE_TRACE, dev(null, null, null)).validate());
        assertFalse(up(DevOperateTypeEnum.ATTR_UP).validate());
    }

    @Test
    void otherMessages() {
        GatewayRegisterSubDeviceDTO register = new GatewayRegisterSubDeviceDTO();
        // A registration fails with no data, with an empty devId, or with a negative time.
        assertFalse(register.validate());
        register.setData(dev(1L, null, null));
        assertTrue(register.validate());
        register.getData().setDevId("");
        assertFalse(register.validate());
        register.setData(dev(-1L, null, null));
        assertFalse(register.validate());

        // DevConfigDownDTO comes with its operate already set, and a blank DevDownDTO validates as
        // true.
        assertEquals(DevOperateTypeEnum.CONFIG_DOWN, new DevConfigDownDTO().getOperate());
        assertTrue(new DevDownDTO().validate());
    }

    @Test
    void paramsHoldingJsonAreWrittenAsJson() {
        // A TreeMap keeps the key order fixed. The values are plain strings, and two of them hold
        // JSON text.
        Map<String, String> params = new TreeMap<>(Map.of("list", "[1,2]", "map", "{\"a\":1}", "text", "plain"));
        String json = JsonMapper.toAlwaysJson(dev(5L, "id", params));
        Map<String, Object> written = JsonMapper.fromJsonToMap(json);
        // Values holding a JSON array or object are written as nested JSON, so "[1,2]" reads back
        // as a list, while plain text stays a string.
        assertEquals(Map.of("list", List.of(1, 2), "map", Map.of("a", 1), "text", "plain"), written.get("params"));
        // Parsed into a map, the long 5 comes back as the Integer 5.
        assertEquals(5, written.get("time"));
    }

    @Test
    void topics() {
        // Topics take the form up/dev/{pk}/{devId} or down/dev/{pk}/{devId}, and the down topic
        // begins with TopicName.GATEWAY_UPDATE.
        assertEquals("up/dev/pk/devId", DevTopic.up("pk", "devId"));
        assertEquals("down/dev/pk/devId", DevTopic.down("pk", "devId"));
        assertTrue(DevTopic.down("pk", "devId").startsWith(TopicName.GATEWAY_UPDATE));
    }
}
