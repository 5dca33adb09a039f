/*
 * Opens a one-connection loopback server and registers a socket appender for one named logger. It
 * then reads logback events that arrive as serialized Java objects. Only the registered logger's
 * events are sent, and unregistering closes the connection.
 */
package com.jalrivia.common.util;

import ch.qos.logback.classic.spi.ILoggingEvent;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SocketLoggerUtilsTest {

    @Test
    void namedLoggerEventsGoToTheSocketUntilUnregistered() throws Exception {
        Logger remote = LoggerFactory.getLogger("remote.test");
        Logger other = LoggerFactory.getLogger("other.test");
        // Port 0 picks any free port, and the backlog is 1 since only one connection is expected.
        // The 10 s timeouts stop the test hanging if nothing connects or arrives.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            SocketLoggerUtils.register("127.0.0.1", server.getLocalPort(), remote);
            other.info("不发送");
            remote.info("远程日志 {}", 1);
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(10000);
                ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                // The first object read must be remote.test's event, which shows the other.test
                // line logged just before was not sent.
                ILoggingEvent event = (ILoggingEvent) in.readObject();
                assertEquals("remote.test", event.getLoggerName());
                assertEquals("远程日志 1", event.getFormattedMessage());

                SocketLoggerUtils.unregister("127.0.0.1", server.getLocalPort());
                remote.info("注销之后");
                // After unregister the sending side closes the stream, so the next read meets end
                // of stream instead of the event logged afterwards.
                assertThrows(EOFException.class, in::readObject);
            }
        }
    }
}
