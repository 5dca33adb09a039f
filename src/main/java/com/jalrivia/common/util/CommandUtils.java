/*
 * Runs local commands as child processes and wraps their output in a CommandResult; it can also
 * report this JVM's process id and kill a process by id. execute drains stderr and stdout on
 * background threads while waiting up to a timeout. It then fails on any non-blank stderr and
 * otherwise returns the trimmed stdout. The kill command is chosen once, from the operating system
 * name.
 */
package com.jalrivia.common.util;

import com.jalrivia.common.model.CommandResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 在JVM运行的一些工具、应用程序需要调用运行本地命令或运行脚本
 */
public final class CommandUtils {

    private static final Logger log = LoggerFactory.getLogger(CommandUtils.class);

    private static final String KILL_CMD_FORMAT;

    static {
        // Any os.name containing "windows" uses taskkill; every other system uses kill with no
        // signal option.
        String os = System.getProperty("os.name").toLowerCase();
        if (os.contains("windows")) {
            KILL_CMD_FORMAT = "taskkill /pid %d -t -f";
        } else {
            KILL_CMD_FORMAT = "kill %d";
        }
    }

    public static CommandResult<String> execute(String command) {
        // Null environment and directory mean the child inherits this process's environment and
        // working directory; the timeout is two seconds.
        return execute(command, null, null, 2L, TimeUnit.SECONDS);
    }

    public static CommandResult<String> execute(String command, File workdir) {
        return execute(command, null, workdir, 2L, TimeUnit.SECONDS);
    }

    /**
     * Runtime.exec splits the command on whitespace and runs it without a shell, so quotes, pipes
     * and redirection are not interpreted.
     */
    public static CommandResult<String> execute(String command, String[] envp, File workdir, long timeout, TimeUnit timeUnit) {
        Objects.requireNonNull(command);

        Process process;
        try {
            process = Runtime.getRuntime().exec(command, envp, workdir);
        } catch (IOException e) {
            log.error("不支持的命令", e);
            // A command that cannot be started returns a failed result instead of throwing.
            return CommandResult.fail(e.getMessage());
        }

        // 等待的同时读取输出, 以免输出填满管道使子进程阻塞
        CompletableFuture<String> errorOutput = readAsync(process.getErrorStream());
        CompletableFuture<String> output = readAsync(process.getInputStream());

        boolean exited;
        // An interrupt while waiting is rethrown as an unchecked RuntimeException.
        try {
            // If the wait times out, the process is stopped and the call fails, as its output is
            // not complete.
            exited = process.waitFor(timeout, timeUnit);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        if (!exited) {
            log.warn("子进程未在指定时间内退出");
            process.destroy();
            return CommandResult.fail("子进程未在指定时间内退出");
        }

        CommandResult<String> result = null;

        // 尝试读取错误信息
        try {
            // The outcome rests on stderr alone: any non-blank text fails the call even if the
            // process exited normally, and the exit code is never read.
            String error = errorOutput.join();
            if (StringUtils.isNotBlank(error)) {
                result = CommandResult.fail(error.trim());
            }
        } catch (CompletionException e) {
            // A read failure surfaces from join as a CompletionException, whose cause (the
            // UncheckedIOException from readAsync) supplies the message.
            result = CommandResult.fail(e.getCause().getMessage());
        }

        if (result != null) {
            // 如果存在错误信息, 退出
            process.destroy();

            return result;
        }

        try {
            String outputText = output.join();
            result = CommandResult.success(outputText.trim());
        } catch (CompletionException e) {
            result = CommandResult.fail(e.getCause().getMessage());
        }

        return result;
    }

    private static CompletableFuture<String> readAsync(InputStream in) {
        // Each stream is read to its end on its own new thread named command-output, closed
        // afterwards and decoded with the platform default charset.
        return CompletableFuture.supplyAsync(() -> {
            try (InputStream stream = in) {
                return new String(IOUtils.toByteArray(stream), Charset.defaultCharset());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }, runnable -> new Thread(runnable, "command-output").start());
    }

    private static Integer pid = null;

    /**
     * The pid is computed once and cached; the runtime MXBean name usually reads pid@host, so
     * "12345@host" gives 12345.
     */
    public static Integer getPid() {
        if (pid == null) {
            synchronized (CommandUtils.class) {
                if (pid == null) {
                    String jvmName = ManagementFactory.getRuntimeMXBean().getName();
                    pid = Integer.valueOf(jvmName.split("@")[0]);
                }
            }
        }
        return pid;
    }

    public static CommandResult<String> killProcessorById(Integer pid) {
        Objects.requireNonNull(pid);
        // The pid fills the %d of the system's kill command, which then runs with execute's
        // two-second default timeout.
        return execute(String.format(KILL_CMD_FORMAT, pid));
    }

    private CommandUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
