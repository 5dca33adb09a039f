/*
 * STAND-IN, not the camera maker's SDK. The driver reaches the camera through the maker's native
 * network SDK (over JNA), which cannot be had here; this one file stands in for both the SDK and
 * the camera, with only the members the driver calls:
 * - CLIENT_LoginEx2 opens a TCP connection to host:port (the camera end); user and password are
 *   not checked. A connected login gets a new non-zero handle; otherwise the handle is 0 and
 *   CLIENT_GetLastError gives one of the codes below.
 * - CLIENT_DHPTZControlEx2 writes one text line with all its arguments to that connection.
 * - When the camera end closes, the fDisConnect callback from CLIENT_Init is called, and with a
 *   CLIENT_SetAutoReconnect callback the connection is retried every connect time.
 * Only daemon threads are started.
 */
package com.netsdk.lib;

import com.sun.jna.Callback;
import com.sun.jna.IntegerType;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NetSDKLib {

    public static final NetSDKLib NETSDK_INSTANCE = new NetSDKLib();

    /** 连接设备失败 */
    public static final int ERROR_CONNECT = 1;
    /** 无效的登录句柄 */
    public static final int ERROR_INVALID_HANDLE = 2;
    /** 发送命令失败 */
    public static final int ERROR_SEND = 3;

    /** 登录句柄，0 表示未登录 */
    public static class LLong extends IntegerType {
        public LLong() {
            this(0);
        }

        public LLong(long value) {
            super(8, value, false);
        }
    }

    public static class NET_PARAM {
        /** 建立连接的超时时间，毫秒 */
        public int nConnectTime;
    }

    public static class NET_DEVICEINFO_Ex {
    }

    public interface fDisConnect extends Callback {
        void invoke(LLong lLoginID, String pchDVRIP, int nDVRPort, Pointer dwUser);
    }

    public interface fHaveReConnect extends Callback {
        void invoke(LLong lLoginID, String pchDVRIP, int nDVRPort, Pointer dwUser);
    }

    /** 一次登录：到摄像机端的连接 */
    private class Session {
        final LLong handle;
        final String host;
        final int port;
        volatile Socket socket;
        volatile boolean closed;

        Session(LLong handle, String host, int port, Socket socket) {
            this.handle = handle;
            this.host = host;
            this.port = port;
            this.socket = socket;
        }

        /** 读到连接关闭为止，然后通知断线并按需重连 */
        void watch() {
            daemon(() -> {
                while (!closed) {
                    try (InputStream in = socket.getInputStream()) {
                        while (in.read() >= 0) {
                            // 摄像机端发来的数据不处理
                        }
                    } catch (IOException ignored) {
                        // 连接已断开
                    }
                    if (closed) {
                        return;
                    }
                    fDisConnect onDisconnect = disConnect;
                    if (onDisconnect != null) {
                        onDisconnect.invoke(handle, host, port, null);
                    }
                    fHaveReConnect onReconnect = haveReConnect;
                    if (onReconnect == null) {
                        return;
                    }
                    Socket again = null;
                    while (again == null && !closed) {
                        sleep(connectTime());
                        again = closed ? null : connect(host, port);
                    }
                    if (again == null) {
                        return;
                    }
                    socket = again;
                    onReconnect.invoke(handle, host, port, null);
                }
            });
        }

        synchronized boolean send(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            closed = true;
            try {
                socket.close();
            } catch (IOException ignored) {
                // 已关闭
            }
        }
    }

    private final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicLong nextHandle = new AtomicLong();
    private volatile fDisConnect disConnect;
    private volatile fHaveReConnect haveReConnect;
    private volatile int waitTime = 5000;
    private volatile int tryTimes = 1;
    private volatile int netConnectTime;
    private volatile int lastError;

    public boolean CLIENT_Init(fDisConnect cbDisConnect, Pointer dwUser) {
        this.disConnect = cbDisConnect;
        return true;
    }

    public void CLIENT_SetAutoReconnect(fHaveReConnect cbAutoConnect, Pointer dwUser) {
        this.haveReConnect = cbAutoConnect;
    }

    public void CLIENT_SetConnectTime(int nWaitTime, int nTryTimes) {
        this.waitTime = nWaitTime;
        this.tryTimes = nTryTimes;
    }

    public void CLIENT_SetNetworkParam(NET_PARAM pNetParam) {
        this.netConnectTime = pNetParam.nConnectTime;
    }

    public LLong CLIENT_LoginEx2(String pchDVRIP, int wDVRPort, String pchUserName, String pchPassword,
                                 int nSpecCap, Pointer pCapParam, NET_DEVICEINFO_Ex lpDeviceInfo,
                                 IntByReference error) {
        Socket socket = null;
        for (int i = 0; i < Math.max(1, tryTimes) && socket == null; i++) {
            socket = connect(pchDVRIP, wDVRPort);
        }
        if (socket == null) {
            lastError = ERROR_CONNECT;
            if (error != null) {
                error.setValue(ERROR_CONNECT);
            }
            return new LLong(0);
        }
        LLong handle = new LLong(nextHandle.incrementAndGet());
        Session session = new Session(handle, pchDVRIP, wDVRPort, socket);
        sessions.put(handle.longValue(), session);
        session.watch();
        return handle;
    }

    public int CLIENT_GetLastError() {
        return lastError;
    }

    public boolean CLIENT_Logout(LLong lLoginID) {
        Session session = lLoginID == null ? null : sessions.remove(lLoginID.longValue());
        if (session == null) {
            lastError = ERROR_INVALID_HANDLE;
            return false;
        }
        session.close();
        return true;
    }

    public void CLIENT_Cleanup() {
        sessions.values().forEach(Session::close);
        sessions.clear();
    }

    public boolean CLIENT_DHPTZControlEx2(LLong lLoginID, int nChannelID, int dwPTZCommand, int lParam1,
                                          int lParam2, int lParam3, int dwStop, Pointer param4) {
        Session session = lLoginID == null ? null : sessions.get(lLoginID.longValue());
        if (session == null) {
            lastError = ERROR_INVALID_HANDLE;
            return false;
        }
        String line = String.format("channel=%d command=%d param1=%d param2=%d param3=%d stop=%d%n",
                nChannelID, dwPTZCommand, lParam1, lParam2, lParam3, dwStop);
        if (!session.send(line)) {
            lastError = ERROR_SEND;
            return false;
        }
        return true;
    }

    private int connectTime() {
        return netConnectTime > 0 ? netConnectTime : waitTime;
    }

    private Socket connect(String host, int port) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), connectTime());
            return socket;
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // 未连接
            }
            return null;
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "netsdk-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
