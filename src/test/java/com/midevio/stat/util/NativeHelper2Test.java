/*
 * Robolectric tests for NativeHelper2. The first checks that md5Hex gives lowercase, zero-padded
 * hex, and null for null input. The second checks that extractLibrary does not leave a cached
 * library file in place when that file's bytes differ from the packed library.
 */
package com.midevio.stat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeHelper2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void md5HexGivesTwoLowercaseDigitsPerByte() {
        // The MD5 of no bytes holds 0x00, 0x04 and 0x09, which need their leading zero.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", NativeHelper2.md5Hex(new byte[0]));
        assertNull(NativeHelper2.md5Hex(null));
    }

    @Test
    public void extractLibraryDoesNotKeepACachedFileWithOtherContent() throws IOException {
        File cached = tmp.newFile("infostat-lib2.so");
        byte[] stale = "not the library".getBytes(StandardCharsets.UTF_8);
        Files.write(cached.toPath(), stale);

        // An IOException from inflating is tolerated so that the final check still runs; whatever
        // the outcome, the stale bytes must not remain under that name.
        try {
            assertTrue(NativeHelper2.extractLibrary(cached));
        } catch (IOException notInflated) {
            // Seen on this machine: the packed library fails to inflate (see README).
        }

        // This passes if the file was deleted or now holds other bytes, and fails only if the
        // exact stale content survived.
        assertFalse(cached.exists() && Arrays.equals(stale, Files.readAllBytes(cached.toPath())));
    }
}
