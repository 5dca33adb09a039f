/*
 * Tests the lookups the enums offer: DescribableEnum's by description and by default, fromCode by
 * constant name, and getByDesc by description. It also covers TimeIntervalEnum's bucketing of
 * milliseconds, the control and parity helpers, ErrorCode parsing, IoTPException's fields, and
 * Baudrate's main method.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;
import com.jalrivia.common.enums.Gender;
import com.jalrivia.os.driver.core.enums.video.DataSourceTypeEnum;
import com.jalrivia.os.driver.core.enums.video.SceneSourceTypeEnum;
import com.jalrivia.os.driver.core.exception.ErrorCode;
import com.jalrivia.os.driver.core.exception.IoTPException;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EnumsAndCodesTest {

    @Test
    void describableEnumLookups() {
        // ofDesc matches a constant by its description text, and an unknown text gives an empty
        // Optional.
        assertEquals(Optional.of(Gender.FEMALE), DescribableEnum.ofDesc("女", Gender.class));
        assertEquals(Optional.empty(), DescribableEnum.ofDesc("未知", Gender.class));
        // Gender has a default, MALE, while ItemTypeEnum has none, which gives empty.
        assertEquals(Optional.of(Gender.MALE), DescribableEnum.ofDefault(Gender.class));
        assertEquals(Optional.empty(), DescribableEnum.ofDefault(ItemTypeEnum.class));
        // Thread.State does not implement DescribableEnum, so both lookups reject it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DescribableEnum.ofDesc("x", Thread.State.class));
        assertThrows(IllegalArgumentException.class, () -> DescribableEnum.ofDefault(Thread.State.class));
    }

    @Test
    void fromCodeByName() {
        // fromCode finds a constant by its exact name and returns its description, so "R_9600"
        // gives "9600".
        assertEquals("9600", Baudrate.fromCode("R_9600"));
        assertEquals("网络", CommunicationTypeEnum.fromCode("NETWORK"));
        assertEquals("视频驱动", DriverTypeEnum.fromCode("VIDEO"));
        assertEquals("RS-485", SerialCommunicationProtocol.fromCode("RS_485"));
        assertEquals("偶校验", SerialCommunicationCheck.fromCode("EVEN"));
        assertEquals("轮显组", SceneSourceTypeEnum.fromCode("POLLGROUP"));
        assertEquals("摄像机", DataSourceTypeEnum.getDescByName("CAM"));
        // A null code, the wrong case ("video" for VIDEO), or an unknown name gives null, so the
        // match is case sensitive.
        assertNull(Baudrate.fromCode(null));
        assertNull(DriverTypeEnum.fromCode("video"));
        assertNull(DataSourceTypeEnum.getDescByName("NONE"));
    }

    @Test
    void getByDesc() {
        // getByDesc goes the other way, from description to constant. A constant name such as
        // "SERVICE" is not a description, so it gives null, and so does null.
        assertEquals(EventTypeEnum.ALARM, EventTypeEnum.getByDesc("告警"));
        assertEquals(ItemTypeEnum.SERVICE, ItemTypeEnum.getByDesc("服务"));
        assertEquals(GatewayIdentifierEnum.gatewayControl, GatewayIdentifierEnum.getByDesc("网关控制"));
        assertNull(ItemTypeEnum.getByDesc("SERVICE"));
        assertNull(EventTypeEnum.getByDesc(null));
    }

    @Test
    void timeIntervalsAtTheirEdges() {
        // A value maps to the first interval whose bound it does not exceed, and the bound is
        // inclusive. So -1 and 10 give ms_10, 11 gives ms_20, 501 gives s_1, and anything above
        // 10000 gives max.
        assertEquals(TimeIntervalEnum.ms_10, TimeIntervalEnum.of(-1));
        assertEquals(TimeIntervalEnum.ms_10, TimeIntervalEnum.of(10));
        assertEquals(TimeIntervalEnum.ms_20, TimeIntervalEnum.of(11));
        assertEquals(TimeIntervalEnum.ms_500, TimeIntervalEnum.of(500));
        assertEquals(TimeIntervalEnum.s_1, TimeIntervalEnum.of(501));
        assertEquals(TimeIntervalEnum.s_10, TimeIntervalEnum.of(10000));
        assertEquals(TimeIntervalEnum.max, TimeIntervalEnum.of(10001));
    }

    @Test
    void controlKindsAndParityNumbers() {
        // Attribute writes and service calls count as control, but a config push does not.
        assertTrue(DevOperateTypeEnum.isControl(DevOperateTypeEnum.ATTR_WRITE));
        assertTrue(DevOperateTypeEnum.isControl(DevOperateTypeEnum.SERVICE_DOWN));
        assertFalse(DevOperateTypeEnum.isControl(DevOperateTypeEnum.CONFIG_DOWN));
        // The parity numbers run none 0, even 2, space 4.
        assertEquals(0, SerialCommunicationCheck.getNumber(SerialCommunicationCheck.NONE));
        assertEquals(2, SerialCommunicationCheck.getNumber(SerialCommunicationCheck.EVEN));
        assertEquals(4, SerialCommunicationCheck.getNumber(SerialCommunicationCheck.SPACE));
    }

    @Test
    void errorCodesAndExceptions() {
        // parse accepts either the dotted message key or the Chinese text. An unknown key or null
        // gives MISSING_CODE rather than an exception.
        assertEquals(ErrorCode.DEVICE_MODEL_ABILITIES_NAME_HAS_REPEAT, ErrorCode.parse("device.model.abilities.name.has.repeat"));
        assertEquals(ErrorCode.GATEWAY_DRIVER_NO_IMPLEMENT, ErrorCode.parse("驱动未实现此方法"));
        assertEquals(ErrorCode.MISSING_CODE, ErrorCode.parse("no.such.message"));
        assertEquals(ErrorCode.MISSING_CODE, ErrorCode.parse(null));

        // The exception's message is the error's key, and its extra arguments are kept in order.
        // The constructor without arguments leaves args null, not empty.
        IoTPException withArgs = new IoTPException(ErrorCode.PARAM_ERROR, "name", 3);
        assertEquals(ErrorCode.PARAM_ERROR, withArgs.getError());
        assertEquals("param.error", withArgs.getMessage());
        assertArrayEquals(new Object[]{"name", 3}, withArgs.getArgs());
        assertNull(new IoTPException(ErrorCode.FAIL).getArgs());
    }

    @Test
    void baudrateMainPrintsItsRate() {
        // System.out is swapped to capture what main prints. It is put back in finally, so a
        // failure cannot leave later output going into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Baudrate.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim removes the line ending that println adds.
        assertEquals("9600", printed.toString(StandardCharsets.UTF_8).trim());
    }
}
