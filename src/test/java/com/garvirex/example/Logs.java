/*
 * Test helper that reads back the SDK's log lines under LogUtils.TAG and builds the lines the
 * loaders are expected to write.
 */
package com.garvirex.example;

import com.garvirex.LogUtils;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads back what the SDK logged under its tag.
 */
class Logs {

    static List<String> lines(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtils.TAG)) {
            // Keeps the log order and drops lines with other prefixes.
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    static String line(String event, Object... args) {
        // Must match the loaders' record format exactly, including deepToString for arrays.
        return event + " " + Arrays.deepToString(args);
    }
}
