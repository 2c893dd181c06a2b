/*
 * Drives the splash screen and the main tabs under Robolectric, talking to the test server reached
 * through api. The first test moves the main looper's clock in two steps on either side of the
 * three-second mark to pin when the splash hands over. The second runs one splash, lets the main
 * tabs store a cover address in shared preferences, then checks that a second splash loads that
 * cover. The third points HttpPath.Host at a port that refuses connections and checks that the
 * tabs still build and the stored cover is left alone.
 */
package com.misaza.dailydazhou.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppTestBase {

    @Test
    public void splashOpensMainTabsAfterThreeSeconds() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 2900 ms is short of the three-second delay, so nothing may be started yet; the next 200
        // ms takes the clock to 3100 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        List<String> tabs = texts(main.findViewById(R.id.ctl_main));
        assertEquals(java.util.Arrays.asList("首页", "电商", "论坛", "电子报", "便民"), tabs);
    }

    @Test
    public void mainTabsSaveTheCoverThatTheNextSplashShows() throws Exception {
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(((ImageView) first.findViewById(R.id.iv_cover)).getDrawable());
        // 3100 ms passes the splash delay, so the next started Intent is the one the main tabs are
        // built from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Robolectric.buildActivity(MainTabActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        // The cover is stored under the key "cover" as the server's base URL followed by
        // /files/cover.png.
        waitFor("the cover saved", () -> (api.baseUrl() + "/files/cover.png").equals(
                SharedPreferencesTool.getSharedPreferences(first, "cover", "")));

        ImageView cover = Robolectric.buildActivity(LaunchActivity.class).setup().get().findViewById(R.id.iv_cover);
        waitFor("the cover shown", () -> cover.getDrawable() != null);
    }

    @Test
    public void withTheServerUnreachableTheTabsOpenAndTheSavedCoverStays() throws Exception {
        SharedPreferencesTool.setEditor(RuntimeEnvironment.getApplication(), "cover", "saved.png");
        HttpPath.Host = "http://127.0.0.1:1";
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // No screen state marks the refused calls, so the test waits out a fixed half second of
        // wall-clock time before it looks.
        long answered = System.currentTimeMillis() + 500;
        waitFor("the refused calls answered", () -> System.currentTimeMillis() > answered);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(5, texts(main.findViewById(R.id.ctl_main)).size());
        // With the server unreachable the stl_home strip has no texts, while ctl_main still holds
        // its five bottom tabs.
        assertEquals(0, texts(main.findViewById(R.id.stl_home)).size());
        assertEquals("saved.png", SharedPreferencesTool.getSharedPreferences(main, "cover", ""));
    }

}
