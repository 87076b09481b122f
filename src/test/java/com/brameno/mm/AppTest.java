/*
 * Robolectric tests that check the app's manifest settings and packaged resources against the
 * generated R constants, all read through one shared application Context, so the tests need no
 * order.
 */
package com.brameno.mm;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void manifestStartsTheApp() {
        var app = context.getApplicationInfo();
        assertEquals(context.getString(R.string.app_name), app.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.mipmap.app_icon, app.icon);
        assertEquals(R.style.UnityThemeSelector, app.theme);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // The library R classes are included because their ids resolve under this app's package
        // name, which is what the assertion expects.
        for (var r : new Class<?>[] {R.class, com.vuforia.engine.app.R.class, com.zenbevio.purchasing.R.class}) {
            for (var type : r.getClasses()) {
                for (var f : type.getFields()) {
                    String name = type.getSimpleName() + "/" + f.getName();
                    // Style field names use underscores where resource names use dots, so field
                    // UnityThemeSelector_Translucent in class style becomes
                    // "style/UnityThemeSelector.Translucent".
                    assertEquals("com.brameno.mm:" + (name.startsWith("style") ? name.replace('_', '.') : name),
                            context.getResources().getResourceName(f.getInt(null)));
                }
            }
        }
    }

    @Test
    public void gameViewHasItsDescription() {
        assertEquals("Game view", context.getString(R.string.game_view_content_description));
    }

    @Test
    public void launcherLayerLoads() {
        assertNotNull(context.getDrawable(R.mipmap.ic_launcher_foreground));
    }

    @Test
    public void onlyTranslucentThemeIsTranslucent() {
        assertTrue(translucent(R.style.UnityThemeSelector_Translucent));
        assertFalse(translucent(R.style.UnityThemeSelector));
    }

    /**
     * Reads windowIsTranslucent from the theme, and a theme that leaves it unset counts as false.
     */
    private boolean translucent(int theme) {
        return context.obtainStyledAttributes(theme, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
    }
}
