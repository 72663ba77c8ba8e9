/*
 * Checks the generated R class against the packaged resources. It verifies that every id maps back
 * to its own name, that typed values resolve to their expected contents, and that image, font and
 * raw files open. All three tests read through one shared Resources object taken from the
 * Robolectric application.
 */
package com.rensatra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * This is shared by every test and is created once per test-class instance from the
     * Robolectric application.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = field.getName();
                if (type == R.style.class) {
                    // Style fields flatten dots into underscores, so Theme_App_SplashScreen is
                    // compared as Theme.App.SplashScreen.
                    name = name.replace('_', '.');
                }
                // Resource names take the form package:type/entry, so R.string.app_name must
                // resolve to com.rensatra.app:string/app_name.
                assertEquals("com.rensatra.app:" + type.getSimpleName() + "/" + name,
                        res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The total across all nested R classes is pinned, so adding or removing any resource
        // fails this test until the number is updated.
        assertEquals(53, count);
    }

    @Test
    public void valuesResolve() throws Exception {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
        String[] permissions = res.getStringArray(R.array.health_permissions);
        assertTrue(permissions.length >= 2);
        for (String permission : permissions) {
            // Each entry must be androidx.health.permission.<word>.READ, where \w+ admits no dots,
            // so only one segment may sit between the prefix and READ.
            assertTrue(permission, permission.matches("androidx\\.health\\.permission\\.\\w+\\.READ"));
        }
    }

    @Test
    public void artAndRawFilesLoad() throws Exception {
        assertTrue(res.getDrawable(R.drawable.splashscreen_logo, null) instanceof BitmapDrawable);
        assertTrue(res.getDrawable(R.mipmap.ic_launcher, null) instanceof BitmapDrawable);
        try (InputStream font = res.openRawResource(
                R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)) {
            // Only the first four bytes are read, and they must equal the fixed header.
            assertArrayEquals(new byte[] {0, 1, 0, 0}, font.readNBytes(4));
        }
        try (InputStream keep = res.openRawResource(R.raw.keep)) {
            String text = new String(keep.readAllBytes(), StandardCharsets.UTF_8);
            // The keep file must carry this tools:keep rule so that resource shrinking leaves
            // every drawable and raw file in place.
            assertTrue(text, text.contains("tools:keep=\"@drawable/*,@raw/*\""));
        }
    }
}
