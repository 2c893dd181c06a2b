package com.misaza.dailydazhou.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;

import org.junit.Test;
import org.robolectric.Robolectric;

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
}
