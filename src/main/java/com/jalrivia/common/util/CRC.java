/*
 * Computes table-driven CRC checksums for a fixed set of named parameter sets, each given as
 * width, polynomial, initial value, input and output reflection, and final XOR. Every constant
 * fills its own 256-entry lookup table while it is constructed. calculate then feeds the bytes
 * through that table one at a time, starting from the initial value (bit-reversed for reflected
 * variants), and XORs the final value at the end. Results are held in a long masked to the width
 * and can be rendered as zero-padded hex or big-endian bytes.
 */
package com.jalrivia.common.util;

import java.util.Arrays;

import javax.xml.bind.DatatypeConverter;

/**
 * CRC
 * <p>
 * 提供各种 CRC 校验值计算
 *
 */
public enum CRC {
    /**
     * CRC_8
     */
    CRC_8(8, 0x07, 0x00, false, false, 0),
    /**
     * CRC-8/CDMA2000
     */
    CRC_8_CDMA2000(8, 0x9b, 0xff, false, false, 0x00),
    /**
     * CRC-8/DARC
     */
    CRC_8_DARC(8, 0x39, 0x00, true, true, 0x00),
    /**
     * CRC-8/DVB-S2
     */
    CRC_8_DVB_S2(8, 0xd5, 0x00, false, false, 0x00),
    /**
     * CRC-8/EBU
     */
    CRC_8_EBU(8, 0x1d, 0xff, true, true, 0x00),
    /**
     * CRC-8/I-CODE
     */
    CRC_8_I_CODE(8, 0x1d, 0xfd, false, false, 0x00),
    /**
     * CRC-8/ITU
     */
    CRC_8_ITU(8, 0x07, 0x00, false, false, 0x55),
    /**
     * CRC-8/MAXIM
     */
    CRC_8_MAXIM(8, 0x31, 0x00, true, true, 0x00),
    /**
     * CRC-8/ROHC
     */
    CRC_8_ROHC(8, 0x07, 0xff, true, true, 0x00),
    /**
     * CRC-8/WCDMA
     */
    CRC_8_WCDMA(8, 0x9b, 0x00, true, true, 0x00),


    /**
     * CRC_A
     */
    CRC_A(16, 0x1021, 0xc6c6, true, true, 0x00),
    /**
     * CRC-16/ARC
     */
    CRC_16_ARC(16, 0x8005, 0x0, true, true, 0x00),
    /**
     * CRC-16/AUG-CCITT
     */
    CRC_16_AUG_CCITT(16, 0x1021, 0x1d0f, false, false, 0x00),
    /**
     * CRC-16/BUYPASS
     */
    CRC_16_BUYPASS(16, 0x8005, 0x0000, false, false, 0x00),
    /**
     * CRC-16/CCITT-FALSE
     */
    CRC_16_CCITT_FALSE(16, 0x1021, 0xffff, false, false, 0x00),
    /**
     * CRC-16/CDMA2000
     */
    CRC_16_CDMA2000(16, 0xc867, 0xffff, false, false, 0x00),
    /**
     * CRC-16/DDS-110
     */
    CRC_16_DDS_110(16, 0x8005, 0x800d, false, false, 0x00),
    /**
     * CRC-16/DECT-R
     */
    CRC_16_DECT_R(16, 0x0589, 0x00, false, false, 0x01),
    /**
     * CRC-16/DECT-X
     */
    CRC_16_DECT_X(16, 0x0589, 0x00, false, false, 0x00),
    /**
     * CRC-16/DNP
     */
    CRC_16_DNP(16, 0x3d65, 0x00, true, true, 0xffff),
    /**
     * CRC-16/EN-13757
     */
    CRC_16_EN_13757(16, 0x3d65, 0x00, false, false, 0xffff),
    /**
     * CRC-16/GENIBUS
     */
    CRC_16_GENIBUS(16, 0x1021, 0xffff, false, false, 0xffff),
    /**
     * CRC-16/KERMIT
     */
    CRC_16_KERMIT(16, 0x1021, 0x0000, true, true, 0x00),
    /**
     * CRC-16/MODBUS
     */
    CRC_16_MODBUS(16, 0x8005, 0xffff, true, true, 0x00),
    /**
     * CRC-16/MAXIM
     */
    CRC_16_MAXIM(16, 0x8005, 0x00, true, true, 0xffff),
    /**
     * CRC-16/MCRF4XX
     */
    CRC_16_MCRF4XX(16, 0x1021, 0xffff, true, true, 0x00),
    /**
     * CRC-16/RIELLO
     */
    CRC_16_RIELLO(16, 0x1021, 0xb2aa, true, true, 0x00),
    /**
     * CRC-16/T10-DIF
     */
    CRC_16_T10_DIF(16, 0x8bb7, 0x00, false, false, 0x00),
    /**
     * CRC-16/TELEDISK
     */
    CRC_16_TELEDISK(16, 0xa097, 0x00, false, false, 0x00),
    /**
     * CRC-16/TMS37157
     */
    CRC_16_TMS37157(16, 0x1021, 0x89ec, true, true, 0x00),
    /**
     * CRC-16/USB
     */
    CRC_16_USB(16, 0x8005, 0xffff, true, true, 0xffff),
    /**
     * CRC-16/X-25
     */
    CRC_16_X_25(16, 0x1021, 0xffff, true, true, 0xffff),
    /**
     * CRC-16/XMODEM
     */
    CRC_16_XMODEM(16, 0x1021, 0x00, false, false, 0x00),

    /**
     * CRC-32
     */
    CRC_32(32, 0x04c11db7, 0xffffffffL, true, true, 0xffffffffL),
    /**
     * CRC-32/BZIP2
     */
    CRC_32_BZIP2(32, 0x04C11DB7, 0xFFFFFFFFL, false, false, 0xFFFFFFFFL),
    /**
     * CRC-32C
     */
    CRC_32C(32, 0x1EDC6F41, 0xFFFFFFFFL, true, true, 0xFFFFFFFFL),
    /**
     * CRC-32D
     */
    CRC_32D(32, 0xA833982BL, 0xFFFFFFFFL, true, true, 0xFFFFFFFFL),
    /**
     * CRC-32/JAMCRC
     */
    CRC_32_JAMCRC(32, 0x4C11DB7, 0xFFFFFFFFL, true, true, 0x00000000),
    /**
     * CRC-32/MPEG-2
     */
    CRC_32_MPEG_2(32, 0x04C11DB7, 0xFFFFFFFFL, false, false, 0x00000000),
    /**
     * CRC-32/POSIX
     */
    CRC_32_POSIX(32, 0x04C11DB7, 0x00000000, false, false, 0xFFFFFFFFL),
    /**
     * CRC-32Q
     */
    CRC_32Q(32, 0x814141ABL, 0x00000000, false, false, 0x00000000),
    /**
     * CRC-32/XFER
     */
    CRC_32_XFER(32, 0x000000AF, 0x00000000, false, false, 0x00000000),


    /**
     * CRC-64
     */
    CRC_64(64, 0x42f0e1eba9ea3693L, 0x0, false, false, 0x00),
    /**
     * CRC-64/WE
     */
    CRC_64_WE(64, 0x42f0e1eba9ea3693L, 0xffffffffffffffffL, false, false, 0xffffffffffffffffL),
    /**
     * CRC-64/XZ
     */
    CRC_64_XZ(64, 0x42f0e1eba9ea3693L, 0xffffffffffffffffL, true, true, 0xffffffffffffffffL);

    private final int hashSize;
    private final long init;
    private final long poly;
    private final boolean refIn;
    private final boolean refOut;
    private final long xorOut;
    private final long mask;
    private final int hexLength;

    /**
     * Arguments come as width, polynomial, initial value, input reflection, output reflection and
     * final XOR, an order that differs from the field order above.
     */
    CRC(final int hashSize, final long poly, final long init, final boolean refIn, final boolean refOut, final long xorOut) {
        this.init = init;
        this.poly = poly;
        this.refIn = refIn;
        this.refOut = refOut;
        this.xorOut = xorOut;

        // Two hex digits per byte: width 8 gives 2, 16 gives 4, 32 gives 8 and 64 gives 16.
        this.hexLength = hashSize * 2 / 8;

        this.hashSize = hashSize;

        // Java masks long shift counts to six bits, so 1L << 64 would equal 1 and the mask would
        // be 0; width 64 uses all ones instead, while width 16 gets 0xffff.
        if (this.hashSize < 64) {
            this.mask = (1L << this.hashSize) - 1L;
        } else {
            this.mask = -1L;
        }

        // TABLE's initializer runs before this constructor body even though it is declared below,
        // so the array already exists here.
        createTable();
    }

    private final long[] TABLE = new long[256];

    private void createTable() {
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = createTableEntry(i);
        }
    }

    private long createTableEntry(final int index) {
        long r = index;
        // For reflected input the byte's bits are mirrored into the top of the register; otherwise
        // the byte is moved into the top byte, e.g. width 16 turns 0x12 into 0x1200.
        if (refIn) {
            r = reverseBits(r, hashSize);
        } else if (hashSize > 8) {
            r <<= hashSize - 8;
        }

        long lastBit = 1L << (hashSize - 1);

        // Eight steps, one per input bit: shift left, and XOR in the polynomial whenever the bit
        // leaving the top is set.
        for (int i = 0; i < 8; i++) {
            final boolean bitSet = (r & lastBit) != 0;
            if (bitSet) {
                r = (r << 1) ^ poly;
            } else {
                r <<= 1;
            }
        }

        // Mirrors the whole entry so that it suits the right-shifting loop used for reflected
        // variants.
        if (refOut) {
            r = reverseBits(r, hashSize);
        }

        return r & mask;
    }

    /**
     * Mirrors the lowest valueLength bits and ignores any bits above them: reverseBits(0x1, 16) is
     * 0x8000 and reverseBits(0x3, 8) is 0xC0.
     */
    private static long reverseBits(final long ul, final int valueLength) {
        long value = ul, newValue = 0L;

        for (int i = valueLength - 1; i >= 0; i--) {
            newValue |= ((value & 1L) << i);
            value = value >> 1;
        }

        return newValue;
    }

    /**
     * The loop is chosen by refOut alone while the table depends on both flags; every constant
     * here sets refIn and refOut equal.
     */
    private long computeCrc(final long init, final byte[] data, final int offset, final int length) {
        long crc = init;

        if (refOut) {
            for (int i = offset; i < (offset + length); i++) {
                // The low byte of the register XOR the data byte indexes the table; & 0xff also
                // drops the sign extension of negative bytes.
                crc = (TABLE[(int) ((crc ^ data[i]) & 0xff)] ^ (crc >>> 8));
                crc = crc & mask;
            }
        } else {
            int toRight = hashSize - 8;
            // Shift that brings the register's top byte down to the low byte, 0 for width 8.
            toRight = (toRight < 0) ? 0 : toRight;

            for (int i = offset; i < (offset + length); i++) {
                // Shifting left by 8 moves the rest of the register up, and the mask trims
                // whatever passes the width.
                crc = (TABLE[(int) (((crc >> toRight) ^ data[i]) & 0xff)] ^ (crc << 8));
                crc = crc & mask;
            }
        }

        return crc;
    }

    /**
     * Offset and length are not range-checked; a span past the array throws
     * ArrayIndexOutOfBoundsException. Zero length returns the starting register XOR xorOut.
     */
    public long calculate(final byte[] data, final int offset, final int length) {
        long tmpInit = init;

        if (refOut) {
            // A reflected register holds its bits mirrored, so the initial value is mirrored to
            // match.
            tmpInit = reverseBits(tmpInit, hashSize);
        }

        final long hash = computeCrc(tmpInit, data, offset, length);

        return (hash ^ xorOut) & mask;
    }

    public long calculate(final byte[] data) {
        return calculate(data, 0, data.length);
    }

    public String calculateHex(final byte[] data) {
        // toHexString gives lowercase digits with no leading zeros and treats the value as
        // unsigned.
        final String hex = Long.toHexString(calculate(data));
        if (hex.length() >= hexLength) {
            return hex;
        }

        final StringBuilder sb = new StringBuilder();
        // Left-pads to the width's digit count, e.g. a 16-bit result 0x1a becomes "001a".
        for (int i = 0; i < (hexLength - hex.length()); i++) {
            sb.append('0');
        }
        sb.append(hex);

        return sb.toString();
    }

    public byte[] calculateBytes(final byte[] data) {
        final String hex = calculateHex(data);
        // hexLength is always even, so parsing yields width/8 bytes, most significant first:
        // "001a" gives {0x00, 0x1a}.
        return DatatypeConverter.parseHexBinary(hex);
    }

    private static final byte[] EMPTY_BYTE_ARRAY = {};

    /**
     * Swaps from both ends toward the middle in place; null is ignored, and arrays of length 0 or
     * 1 are left unchanged.
     */
    public static void reverse(final byte[] array) {
        if (array == null) {
            return;
        }

        int i = 0;
        int j = array.length - 1;
        byte tmp;

        while (j > i) {
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
    }

    /**
     * Joins arrays in argument order, counting a null first or a null entry in rest as empty, e.g.
     * concat({1,2}, null, {3}) gives {1,2,3}.
     */
    public static byte[] concat(byte[] first, byte[]... rest) {
        if (first == null) {
            first = EMPTY_BYTE_ARRAY;
        }

        if (rest == null) {
            rest = new byte[0][0];
        }

        int totalLength = first.length;
        for (final byte[] array : rest) {
            if (array != null) {
                totalLength += array.length;
            }
        }

        // copyOf returns first followed by zeros up to the full length, and the loop then fills in
        // the zeros.
        final byte[] result = Arrays.copyOf(first, totalLength);

        int offset = first.length;
        for (final byte[] array : rest) {
            if (array != null) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }

        return result;
    }

}
