/*
 * Robolectric tests for the helper utilities: log output per tag, file copy, move and delete, MD5
 * text, string parsing and file I/O, paths built from the process name, and the battery and sensor
 * readers when no data can be read. Each test uses the Application that Robolectric built from
 * GameApplication and, where it needs files, a fresh temporary folder.
 */
package com.garvirex.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.garvirex.LogUtils;
import com.garvirex.utils.FileUtil;
import com.garvirex.utils.Md5Util;
import com.garvirex.utils.StringUtil;
import com.garvirex.utils.SystemUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ms.bd.device.BatteryInfo;
import ms.bd.device.SensorSampler;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class HelpersTest {
    /**
     * JUnit creates and deletes this folder around every test, so paths such as "new/dir" start
     * out absent.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logUtilsWithAndWithoutTag() {
        // Cleared first, so entries logged before this test do not shift the indexes checked
        // below.
        ShadowLog.clear();
        LogUtils.log("plain");
        LogUtils.log(new IllegalStateException("broken"));
        LogUtils.logStackTrace();
        LogUtils.log("game", "tagged");
        LogUtils.log("game", new IllegalStateException("tagged broken"));
        LogUtils.logStackTrace("game");
        for (String tag : new String[] {LogUtils.TAG, "game"}) {
            List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
            // Each tag gets exactly three entries: an info message, then an error whose text
            // starts with the exception class name, then an info stack trace that starts with the
            // current thread and includes this method's frame.
            assertEquals(3, items.size());
            assertEquals(Log.INFO, items.get(0).type);
            assertEquals(Log.ERROR, items.get(1).type);
            assertTrue(items.get(1).msg.startsWith(IllegalStateException.class.getName()));
            assertEquals(Log.INFO, items.get(2).type);
            assertTrue(items.get(2).msg.startsWith("线程: " + Thread.currentThread().getName() + "\n"));
            assertTrue(items.get(2).msg.contains(HelpersTest.class.getName() + ".logUtilsWithAndWithoutTag"));
        }
        // The untagged message is logged as given, with no prefix.
        assertEquals("plain", ShadowLog.getLogsForTag(LogUtils.TAG).get(0).msg);
    }

    @Test
    public void fileUtil() throws IOException {
        File copy = new File(folder.getRoot(), "new/dir/a.txt");
        // The parent folders "new/dir" do not exist yet, so a true result shows that copyTo
        // creates them.
        assertTrue(FileUtil.copyTo(new ByteArrayInputStream("data".getBytes(StandardCharsets.UTF_8)), copy));
        assertEquals("data", StringUtil.readAll(copy));
        File moved = new File(folder.getRoot(), "new/b.txt");
        assertTrue(FileUtil.renameTo(copy, moved));
        assertFalse(copy.exists());
        assertEquals("data", StringUtil.readAll(moved));
        // Fails now because the source has already moved; it also fails for a null source file or
        // a null stream.
        assertFalse(FileUtil.renameTo(copy, moved));
        assertFalse(FileUtil.renameTo(null, moved));
        assertFalse(FileUtil.copyTo(null, copy));
        // "new" still holds b.txt and the empty "dir", so this shows that deleteDir removes a
        // non-empty tree.
        FileUtil.deleteDir(new File(folder.getRoot(), "new"));
        assertFalse(new File(folder.getRoot(), "new").exists());
        // The file name is the URL's MD5, and the temp name appends ".temp".
        assertEquals(Md5Util.encode("http://a/b"), FileUtil.getFileName("http://a/b"));
        assertEquals(Md5Util.encode("http://a/b") + ".temp", FileUtil.getTempFileName("http://a/b"));
    }

    @Test
    public void md5Util() {
        // Standard MD5 test vector for "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.encode("abc"));
    }

    @Test
    public void stringUtil() throws IOException {
        assertTrue(StringUtil.isEmpty(null));
        // Text made only of whitespace counts as empty.
        assertTrue(StringUtil.isEmpty(" \t"));
        assertFalse(StringUtil.isEmpty("a"));
        assertEquals("a,b,c", StringUtil.join(",", new String[] {"a", "b", "c"}));
        // A null separator joins with nothing, and a null array gives "".
        assertEquals("ab", StringUtil.join(null, new String[] {"a", "b"}));
        assertEquals("", StringUtil.join(",", null));
        assertEquals(12, StringUtil.parseInteger("12", 0));
        // "1.5" is not an integer, so the default 7 comes back.
        assertEquals(7, StringUtil.parseInteger("1.5", 7));
        File file = new File(folder.getRoot(), "dir/s.txt");
        // writeTo creates the missing "dir" parent.
        StringUtil.writeTo("one\ntwo", file);
        assertEquals("one\ntwo", StringUtil.readAll(file));
        assertEquals("one\ntwo", StringUtil.readAll(new ByteArrayInputStream("one\ntwo".getBytes(StandardCharsets.UTF_8))));
        // A missing file reads as null rather than throwing, while writeTo with a null file throws
        // IOException.
        assertNull(StringUtil.readAll(new File(folder.getRoot(), "missing")));
        assertThrows(IOException.class, () -> StringUtil.writeTo("x", null));
    }

    @Test
    public void systemUtil() {
        String processName = SystemUtil.getProcessName(app);
        // Under Robolectric the main process name equals the package name.
        assertEquals(app.getPackageName(), processName);
        // The path gains "_" plus the MD5 of the process name, while an empty path stays empty.
        assertEquals("/data/cache_" + Md5Util.encode(processName), SystemUtil.buildNewPathByProcessName("/data/cache"));
        assertEquals("", SystemUtil.buildNewPathByProcessName(""));
    }

    @Test
    public void batteryInfoCannotBeRead() {
        BatteryInfo battery = BatteryInfo.getInstance(app);
        // Pins the fallback values when no battery data can be read: -1 for each reading, -10001
        // for the combined code, and that code as the single recorded level.
        assertEquals(-1, battery.isCharging());
        assertEquals(-1, battery.getBatteryLevel());
        assertEquals("-1", battery.getBatteryLevelString());
        assertEquals(Integer.valueOf(-10001), battery.getCombinedBatteryCode());
        battery.recordLevel();
        assertArrayEquals(new int[] {-10001}, battery.getRecordedLevels());
    }

    @Test
    public void sensorSamplerHasNoProbe() {
        SensorSampler sampler = SensorSampler.getInstance(app);
        // No sample can be collected, so recording one leaves nothing to serialize.
        assertNull(sampler.collectSample());
        sampler.recordSample();
        assertNull(sampler.serializeSamples());
    }
}
