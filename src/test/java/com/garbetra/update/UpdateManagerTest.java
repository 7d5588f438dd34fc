/*
 * Tests UpdateManager: a round trip that diffs two small ZIPs with jbsdiff and applies the patch,
 * a malformed patch that must fail, and version comparisons that cover padding, numeric order and
 * input that will not parse.
 */
package com.garbetra.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bridge.PluginCallException;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a one-entry ZIP in memory with no comment, so its end record is its last 22 bytes.
     */
    private static byte[] zip(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /**
     * Writes the bytes into the per-test temporary folder, which the rule removes afterwards.
     */
    private File write(String name, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void applyUpdatePatchesTheOldApkAndWritesTheChannel() throws Exception {
        byte[] oldApk = zip("version one of the game");
        byte[] newApk = zip("version two of the game, longer");
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        Diff.diff(oldApk, newApk, patch);
        File old = write("old.apk", oldApk);
        File diff = write("update.patch", patch.toByteArray());
        File result = new File(folder.getRoot(), "new.apk");

        // new.apk does not exist beforehand, so applyUpdate must produce it.
        UpdateManager.applyUpdate(old.getPath(), result.getPath(), diff.getPath(), "channel-42");

        // Because newApk has no comment, the result is newApk with its last two bytes changed to
        // 10 and 0 and "channel-42" appended.
        byte[] written = Files.readAllBytes(result.toPath());
        // 注释长度之前的字节与新 apk 相同
        assertArrayEquals(Arrays.copyOf(newApk, newApk.length - 2), Arrays.copyOf(written, newApk.length - 2));
        try (ZipFile zip = new ZipFile(result)) {
            // ZipFile parses the end record independently, which confirms that the length field
            // and the truncation agree.
            assertEquals("channel-42", zip.getComment());
        }
    }

    @Test
    public void applyUpdateWithABadPatchFails() throws Exception {
        File old = write("old.apk", zip("version one"));
        // Bytes that are not a jbsdiff patch make Patch.patch throw, and applyUpdate must wrap
        // that as PluginCallException; the empty channel is never reached.
        File diff = write("update.patch", "not a patch".getBytes(StandardCharsets.UTF_8));
        String result = new File(folder.getRoot(), "new.apk").getPath();
        assertThrows(PluginCallException.class,
                () -> UpdateManager.applyUpdate(old.getPath(), result, diff.getPath(), ""));
    }

    @Test
    public void checkUpdateComparesVersionsPartByPart() {
        assertTrue(UpdateManager.checkUpdate("12", "11"));
        assertFalse(UpdateManager.checkUpdate("11", "12"));
        // Missing parts count as 0, so these tie and are not newer.
        assertFalse(UpdateManager.checkUpdate("1.2.0", "1.2"));
        // Parts compare as numbers, not text, so 10 beats 9.
        assertTrue(UpdateManager.checkUpdate("1.10", "1.9"));
        assertTrue(UpdateManager.checkUpdate("1.2.1", "1.2"));
        // An empty side fails to parse and gives false whichever side it is on, as does the part
        // "x".
        assertFalse(UpdateManager.checkUpdate("", "1"));
        assertFalse(UpdateManager.checkUpdate("2", ""));
        assertFalse(UpdateManager.checkUpdate("2.x", "1"));
    }
}
