/*
 * Checks every variant in the CRC catalogue against the standard check input. It also covers the
 * hex and byte forms of a result, the reverse and concat byte helpers, and the CRC16, byte split,
 * checksum and bit helpers of UtilFunctions.
 */
package com.jalrivia.common.util;

import com.jalrivia.os.driver.core.utils.UtilFunctions;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CrcTest {

    /**
     * ASCII "123456789" is the conventional CRC check input, and each expected value below is that
     * variant's check value for it.
     */
    private static final byte[] CHECK = "123456789".getBytes(StandardCharsets.US_ASCII);

    @Test
    void catalogueGivesKnownCheckValues() {
        assertEquals(0xF4L, CRC.CRC_8.calculate(CHECK));
        assertEquals(0xA1L, CRC.CRC_8_MAXIM.calculate(CHECK));
        assertEquals(0x4B37L, CRC.CRC_16_MODBUS.calculate(CHECK));
        assertEquals(0x29B1L, CRC.CRC_16_CCITT_FALSE.calculate(CHECK));
        assertEquals(0x31C3L, CRC.CRC_16_XMODEM.calculate(CHECK));
        assertEquals(0xB4C8L, CRC.CRC_16_USB.calculate(CHECK));
        assertEquals(0x906EL, CRC.CRC_16_X_25.calculate(CHECK));
        assertEquals(0xCBF43926L, CRC.CRC_32.calculate(CHECK));
        assertEquals(0xFC891918L, CRC.CRC_32_BZIP2.calculate(CHECK));
        assertEquals(0xE3069283L, CRC.CRC_32C.calculate(CHECK));
        assertEquals(0x6C40DF5F0B497347L, CRC.CRC_64.calculate(CHECK));
        assertEquals(0x995DC9BBDF1939FAL, CRC.CRC_64_XZ.calculate(CHECK));
        // Offset 1 and length 9 skip the leading x and the trailing y; getting the same 0x4B37
        // shows the range overload reads only that slice.
        assertEquals(0x4B37L, CRC.CRC_16_MODBUS.calculate("x123456789y".getBytes(StandardCharsets.US_ASCII), 1, 9));
    }

    @Test
    void hexAndBytes() {
        // Hex output is lowercase and padded to the CRC's width: a 16-bit CRC of 0 still prints
        // four digits.
        assertEquals("0000", CRC.CRC_16_XMODEM.calculateHex(new byte[0]));
        // With a zero start, a single 0x01 byte yields the CRC-8 polynomial itself, 0x07, printed
        // as two digits.
        assertEquals("07", CRC.CRC_8.calculateHex(new byte[]{0x01}));
        assertEquals("cbf43926", CRC.CRC_32.calculateHex(CHECK));
        // The bytes come high byte first, so 0x4B37 becomes {0x4B, 0x37}. The width sets the array
        // length even when the value is zero.
        assertArrayEquals(new byte[]{0x4B, 0x37}, CRC.CRC_16_MODBUS.calculateBytes(CHECK));
        assertArrayEquals(new byte[]{0x00, 0x00}, CRC.CRC_16_XMODEM.calculateBytes(new byte[0]));
    }

    @Test
    void reverseAndConcat() {
        byte[] bytes = {1, 2, 3};
        // reverse works in place on the given array.
        CRC.reverse(bytes);
        assertArrayEquals(new byte[]{3, 2, 1}, bytes);
        // A null array is accepted without an exception.
        CRC.reverse(null);
        // concat skips null arrays and keeps the order of the rest.
        assertArrayEquals(new byte[]{1, 2, 3}, CRC.concat(new byte[]{1}, null, new byte[]{2, 3}));
        assertArrayEquals(new byte[]{4}, CRC.concat(null, new byte[]{4}));
        // A null first array together with a null varargs array gives an empty array, not null.
        assertArrayEquals(new byte[0], CRC.concat(null, (byte[][]) null));
    }

    @Test
    void utilFunctions() {
        // Over the full length, getCRC16 matches CRC-16/MODBUS; with length 0 it returns the
        // untouched start value 0xFFFF.
        assertEquals(0x4B37, UtilFunctions.getCRC16(CHECK, CHECK.length));
        assertEquals(0xFFFF, UtilFunctions.getCRC16(CHECK, 0));
        assertEquals((byte) 0x12, UtilFunctions.getHBYTE(0x1234));
        assertEquals((byte) 0x34, UtilFunctions.getLBYTE(0x1234));
        // The low byte of the sum of the bytes counted: 0xFF + 0x02 = 0x101 gives 0x01. Length 5
        // exceeds the two-byte array without an exception, and length 1 sums only 0xFF.
        assertEquals((byte) 0x01, UtilFunctions.checksum(new byte[]{(byte) 0xFF, 2}, 5));
        assertEquals((byte) 0xFF, UtilFunctions.checksum(new byte[]{(byte) 0xFF, 2}, 1));
        // The bit index counts from 0 at the least significant bit, so 0b100 has bit 2 set and bit
        // 1 clear.
        assertTrue(UtilFunctions.getBit(0b100, 2));
        assertFalse(UtilFunctions.getBit(0b100, 1));
    }
}
