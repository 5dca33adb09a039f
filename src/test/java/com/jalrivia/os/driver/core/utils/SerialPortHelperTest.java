/*
 * Tests SerialPortHelper against two linked pseudo-terminals made by socat, so bytes written to
 * one helper's port arrive at the other's. Each test gets a fresh pair. startPair launches socat,
 * waits for both link paths to appear, then opens helper a on A and helper b on B. stopPair closes
 * both helpers before ending socat. The tests cover polled reads, timed waits, a listener
 * callback, and opening a missing path or a plain file.
 */
package com.jalrivia.os.driver.core.utils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A socat pty pair stands in for the device at the other end of the line.
 */
class SerialPortHelperTest {

    @TempDir
    Path tmp;

    private Process socat;
    private final SerialPortHelper a = new SerialPortHelper();
    private final SerialPortHelper b = new SerialPortHelper();

    @BeforeEach
    void startPair() throws Exception {
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + tmp.resolve("A"),
                "pty,raw,echo=0,link=" + tmp.resolve("B")).start();
        // Polls up to 100 times at 50 ms, about five seconds in all, because socat creates the
        // links after start returns. If they never appear, the loop just ends and the open
        // assertions below fail.
        for (int i = 0; i < 100 && !(Files.exists(tmp.resolve("A")) && Files.exists(tmp.resolve("B"))); i++) {
            Thread.sleep(50);
        }
        assertTrue(a.openSerialPort(conf("A")));
        assertTrue(b.openSerialPort(conf("B")));
    }

    @AfterEach
    void stopPair() throws Exception {
        // The helpers are closed first, while the ptys still exist. waitFor then limits the wait
        // for socat to exit to five seconds.
        a.closeSerialPort();
        b.closeSerialPort();
        socat.destroy();
        socat.waitFor(5, TimeUnit.SECONDS);
    }

    /**
     * Only the port name is set. Every other CommConf setting keeps whatever value its constructor
     * gives.
     */
    private CommConf conf(String name) {
        CommConf conf = new CommConf();
        conf.setStrCommName(tmp.resolve(name).toString());
        return conf;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    void sendAndRead() throws Exception {
        assertTrue(a.sendData(bytes("ping")));
        // The 200 ms pause gives the bytes time to cross the pty pair, since the test expects
        // readData to return what is already buffered.
        Thread.sleep(200);
        assertArrayEquals(bytes("ping"), b.readData());

        // Nothing is pending after the first read, so a 200 ms wait is expected to give null. The
        // reply in the other direction must then arrive within the 2 s limit.
        assertNull(b.waitAndRead(200));
        assertTrue(b.sendData(bytes("pong")));
        assertArrayEquals(bytes("pong"), a.waitAndRead(2000));
    }

    @Test
    void listenData() throws Exception {
        BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
        // The listener puts each received chunk on a queue, so the test thread can wait up to five
        // seconds for it instead of sleeping a fixed time.
        b.listenData(received::add);
        a.sendData(bytes("x"));
        assertArrayEquals(bytes("x"), received.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void missingPortAndPortList() throws Exception {
        // Two failing opens: a path that does not exist, and an ordinary file that exists but is
        // not a serial device. waitAndRead on the helper that failed to open is expected to give
        // null rather than throw.
        assertFalse(new SerialPortHelper().openSerialPort(conf("none")));
        SerialPortHelper notAPort = new SerialPortHelper();
        Files.createFile(tmp.resolve("file"));
        assertFalse(notAPort.openSerialPort(conf("file")));
        assertNull(notAPort.waitAndRead(100));
        // getSystemPort is only checked for a non-null result.
        assertNotNull(SerialPortHelper.getSystemPort());
    }
}
