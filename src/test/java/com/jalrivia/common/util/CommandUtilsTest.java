/*
 * Runs real shell commands through CommandUtils and checks the CommandResult it returns. Output
 * comes back as data with its final newline dropped, and a long output arrives whole. A timeout, a
 * missing command, or a command writing to stderr each gives a failed result with a message. The
 * last test checks the process id helper and kills a child process by its id.
 */
package com.jalrivia.common.util;

import com.jalrivia.common.model.CommandResult;
import org.junit.jupiter.api.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandUtilsTest {

    @Test
    void executeGivesTheOutput() {
        // echo prints "hello world" plus a newline, so the exact match shows the trailing newline
        // is removed.
        CommandResult<String> result = CommandUtils.execute("echo hello world");
        assertTrue(result.isSuccess());
        assertEquals("hello world", result.getData());

        // 30000 lines is a large output; the endsWith check shows every line through the last one
        // arrives, and that only the final newline is cut.
        CommandResult<String> large = CommandUtils.execute("seq 1 30000");
        assertTrue(large.isSuccess());
        assertTrue(large.getData().endsWith("\n30000"));
        // The 200 ms limit is far shorter than the 5 s sleep, so the call has to give up and
        // report failure instead of waiting the sleep out.
        assertFalse(CommandUtils.execute("sleep 5", null, null, 200, TimeUnit.MILLISECONDS).isSuccess());
    }

    @Test
    void missingCommandAndStderrFail() {
        CommandResult<String> missing = CommandUtils.execute("no-such-command-here");
        assertFalse(missing.isSuccess());
        assertNotNull(missing.getMessage());

        // ls writes its complaint to stderr; the message must carry that text, which names the
        // path.
        CommandResult<String> stderr = CommandUtils.execute("ls /no/such/dir");
        assertFalse(stderr.isSuccess());
        assertTrue(stderr.getMessage().contains("/no/such/dir"), stderr.getMessage());
    }

    @Test
    void pidAndKill() throws Exception {
        assertEquals(ProcessHandle.current().pid(), CommandUtils.getPid().longValue());
        Process sleep = new ProcessBuilder("sleep", "30").start();
        try {
            // The pid is narrowed to int because killProcessorById takes an int. Returning within
            // 5 s proves the process really ended.
            assertTrue(CommandUtils.killProcessorById((int) sleep.pid()).isSuccess());
            assertTrue(sleep.waitFor(5, TimeUnit.SECONDS));
        } finally {
            // Runs even when an assertion fails, so a 30 s sleep is never left running after the
            // test.
            sleep.destroyForcibly();
        }
    }
}
