/*
 * Independent, stateless byte helpers: a CRC-16, high/low byte extraction, an additive checksum
 * and a bit test.
 */
package com.jalrivia.os.driver.core.utils;

public class UtilFunctions {
    public static int getCRC16(byte[] bytes, int nlength) {
        // Reflected CRC-16 starting at 0xFFFF: each bit shifts right, and 0xA001 is XORed in when
        // a 1 was dropped. The result fits 16 bits for getHBYTE/getLBYTE.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;

        for (int i = 0; i < nlength; i++) {
            CRC ^= bytes[i] & 0xff;
            for (int j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    CRC >>= 1 ;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        return CRC ;
    }

    public static byte getHBYTE(int nVal) {
        return ((byte)((nVal & 0xff00) >> 8));
    }

    public static byte getLBYTE(int nVal) {
        return ((byte)(nVal & 0x00ff));
    }

    public static byte checksum(byte[] bytes, int nlength) {
        byte nCheckSum = 0;
        // The sum wraps modulo 256, and the length is capped at the array size.
        int safeLen = Math.min(bytes.length, nlength);
        for (int i = 0; i < safeLen; ++i) {
            nCheckSum += bytes[i];
        }
        return nCheckSum;
    }

    public static boolean getBit(int num, int i)
    {
        return (num & (1 << i)) != 0;
    }
}
