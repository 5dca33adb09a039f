/*
 * Sends logback log events to remote hosts over sockets, with one SocketAppender per host and port
 * kept in a static registry. register replaces any earlier appender for the same address. It
 * attaches a new appender to the given loggers, or to the root logger when none are given, and
 * records which loggers received it. It also starts a shared timer once. Every five minutes the
 * timer drops appenders whose status history shows three refused connections. register and
 * unregister lock on the class, while the cleaner task runs on the timer's own thread.
 */
package com.jalrivia.common.util;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.net.SocketAppender;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.status.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.slf4j.LoggerFactory;

@SuppressWarnings("ALL")
public class SocketLoggerUtils {
    private static final org.slf4j.Logger self_logger = LoggerFactory.getLogger(SocketLoggerUtils.class);
    /**
     * Registry keyed by "host:port". Each entry keeps the appender together with the exact loggers
     * it was attached to, so stopping it later detaches it from those same loggers.
     */
    private static final ConcurrentHashMap<String, SocketAppenderRegistered> APPENDERS = new ConcurrentHashMap<>();
    private static final Logger ROOT_LOGGER = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
    // 用于清理掉长时间无法链接的socket对象释放
    private static Timer scheduledCleaner = null;

    /**
     * With null or no loggers, the appender goes on the root logger. Every logger passed must be a
     * logback Logger, because the helpers cast to it. A second call with the same host and port
     * replaces the earlier appender instead of adding a second one.
     */
    public synchronized static void register(String remoteHost, Integer remotePort, org.slf4j.Logger... loggers) {
        final String appenderName = buildAppenderName(remoteHost, remotePort);
        /* 清理掉要重新注册的socket appender */
        SocketAppenderRegistered existed = APPENDERS.get(appenderName);
        if (existed != null) {
            // The old appender is stopped and detached before the new one with the same name is
            // attached, so the two never send at once.
            existed.stopAndDetach();
            APPENDERS.remove(appenderName);

        }

        /* 清理掉同名的appender */
        stopAndDetachAppender(appenderName, loggers);
        SocketAppender appender = new SocketAppender();

        /* 设置日志上下文 */
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        appender.setContext(loggerContext);

        /* 设置端口和IP */
        appender.setPort(remotePort);
        appender.setRemoteHost(remoteHost);
        appender.setName(appenderName);

        /* 是否记录代码层信息 */
        appender.setIncludeCallerData(true);
        // The appender is attached before it is started, and the returned list records where it
        // went, for use by stopAndDetach.
        List<Logger> loggerList = addAndStartAppender(appender, loggers);

        APPENDERS.put(appenderName, new SocketAppenderRegistered(appender, loggerList));
        // Only the first registration creates the timer; later calls find it already set.
        startScheduledCleaner();
    }

    public synchronized static void unregister(String remoteHost, Integer remotePort) {
        final String appenderName = buildAppenderName(remoteHost, remotePort);

        SocketAppenderRegistered appender = APPENDERS.get(appenderName);
        if (appender != null) {
            appender.stopAndDetach();
            // Detaching by name from root as well covers an appender of this name on the root
            // logger that the recorded list does not include. If it is already gone, this finds
            // nothing.
            ROOT_LOGGER.detachAppender(appenderName);
            APPENDERS.remove(appenderName);
        }
    }

    private static synchronized void startScheduledCleaner() {
        if (scheduledCleaner == null){
            scheduledCleaner = new Timer();
            // The first run comes after five minutes (5 × 60 × 1000 ms) and runs repeat at that
            // rate. They do not take the class lock that register and unregister hold.
            scheduledCleaner.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    APPENDERS.values().forEach(appenderRegistered -> {
                        SocketAppender appender = appenderRegistered.getAppender();
                        if (appender.getStatusManager() != null) {
                            int connectionRefused = 0;
                            // Counts every matching status of this appender in the context's
                            // history, not only recent ones, so three refusals spread over any
                            // length of time are enough.
                            for (Status status: appender.getStatusManager().getCopyOfStatusList()) {
                                final String message = status.getMessage();
                                // Only statuses whose origin is this very appender instance count,
                                // so refusals reported by an appender for another host are
                                // ignored.
                                if (status.getOrigin() == appender && message != null
                                        && message.startsWith("remote peer")
                                        && message.endsWith("connection refused")) {
                                    connectionRefused ++;
                                }
                            }
                            if (connectionRefused >= 3) {
                                // 连接被拒绝达到3次，则不再使用，数据不再上传
                                appenderRegistered.stopAndDetach();
                                // The two-argument remove deletes the entry only if it still maps
                                // to this record, so an appender re-registered meanwhile under the
                                // same name is kept.
                                APPENDERS.remove(appender.getName(), appenderRegistered);
                                self_logger.warn("远程主机 {}:{} 长时间无法连接，系统已将其清除", appender.getRemoteHost(), appender.getPort());
                            }
                        }
                    });
                }
            }, 5L * 60 * 1000, 5L * 60 * 1000);
        }
    }

    private static String buildAppenderName(String remoteHost, Integer remotePort) {
        return remoteHost + ":" + remotePort;
    }

    /**
     * Each given logger is cast to a logback Logger and checked for an appender of this name, as
     * is the root logger.
     */
    private static void stopAndDetachAppender(String appenderName, org.slf4j.Logger... loggers) {


        Appender<ILoggingEvent> appender = ROOT_LOGGER.getAppender(appenderName);
        if (appender != null) {
            appender.stop();
            ROOT_LOGGER.detachAppender(appender);
        }

        if (loggers != null && loggers.length > 0) {
            for (org.slf4j.Logger logger: loggers) {
                Logger log = (Logger) logger;
                Appender<ILoggingEvent> loggerAppender = log.getAppender(appenderName);
                if (loggerAppender != null) {
                    loggerAppender.stop();
                    log.detachAppender(loggerAppender);
                }
            }
        }
    }

    /**
     * With no loggers, only the root logger gets the appender. Otherwise each given logger gets it
     * and root is left alone.
     */
    private static List<Logger> addAndStartAppender(SocketAppender appender, org.slf4j.Logger... loggers) {
        List<Logger> res = new ArrayList<>();
        if (loggers == null || loggers.length == 0) {
            ROOT_LOGGER.addAppender(appender);
            res.add(ROOT_LOGGER);
        } else {
            for (org.slf4j.Logger logger: loggers) {
                ((Logger) logger).addAppender(appender);
                res.add((Logger) logger);
            }
        }
        appender.start();
        return res;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor(access = AccessLevel.PRIVATE, force = true)
    private static class SocketAppenderRegistered {
        final SocketAppender appender;
        final List<Logger> loggers;
        void stopAndDetach() {
            appender.stop();
            loggers.forEach(logger -> {
                logger.detachAppender(appender);
            });
        }
    }
}
