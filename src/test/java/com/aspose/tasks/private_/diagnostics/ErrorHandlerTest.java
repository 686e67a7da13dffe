/*
 * Checks that ErrorHandler's logging calls reach the java.util.logging logger named after
 * TraceLog, and that its assertion helpers throw AssertionError. A handler that collects
 * LogRecords is attached for the logging calls and removed in the finally block, so it does not
 * stay on the shared logger for later tests.
 */
package com.aspose.tasks.private_.diagnostics;

import com.aspose.tasks.private_.logging.TraceLog;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.*;

class ErrorHandlerTest {

    @Test
    void assertsLogsAndReportsToTheTraceLog() {
        List<LogRecord> records = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(TraceLog.class.getName());
        logger.addHandler(handler);
        try {
            IllegalStateException error = new IllegalStateException("broken");
            ErrorHandler.logMessage("note");
            ErrorHandler.report(error);
            // At level Message the error is logged as its toString text with no Throwable
            // attached.
            ErrorHandler.reportException(error, ErrorHandler.ErrorLevel.Message);
            // Level None logs nothing, which is why four calls give three records.
            ErrorHandler.reportException(error, ErrorHandler.ErrorLevel.None);
            assertEquals(3, records.size());
            assertEquals("note", records.get(0).getMessage());
            assertSame(error, records.get(1).getThrown());
            assertEquals(error.toString(), records.get(2).getMessage());
            assertNull(records.get(2).getThrown());
        }
        finally {
            logger.removeHandler(handler);
        }
        // assertTrue(true) returns normally, while assertTrue(false) throws AssertionError, and
        // fail passes its argument through as the message.
        ErrorHandler.assertTrue(true);
        assertThrows(AssertionError.class, () -> ErrorHandler.assertTrue(false));
        assertEquals("why", assertThrows(AssertionError.class, () -> ErrorHandler.fail("why")).getMessage());
    }
}
