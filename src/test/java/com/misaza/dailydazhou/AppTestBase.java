package com.misaza.dailydazhou;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.misaza.dailydazhou.http.HttpPath;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API server stand-in on the loopback, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer api;

    @Before
    public void startServer() {
        api = ApiServer.start();
        HttpPath.Host = api.baseUrl();
        Const.TOKEN = "";
        Const.TOKEN_TYPE = "";
    }

    /**
     * Lets the requests still running finish and their callbacks run first, so that none of them reaches the next
     * test (its images would go to this test's Glide). Then drops what outlives a test in the sandbox's statics:
     * screens still subscribed to EventBus, and Glide.
     */
    @After
    public void stopServer() throws Exception {
        waitForRequests();
        api.stop();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Glide.tearDown();
    }

    /** Runs the main looper until the requests still running have finished and their callbacks have run. */
    protected void waitForRequests() throws Exception {
        Field client = com.lzy.okgo.request.base.Request.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        Callable<Boolean> done = () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        waitFor("requests to finish", () -> {
            if (!done.call()) return false;
            shadowOf(Looper.getMainLooper()).idle(); // callbacks posted as the last call ended; may start more
            return done.call();
        });
    }

    /** A fling to the top (end) of the list, then a finger drag down (up) on its refresh layout: refreshes (loads more). */
    protected void pull(View refresh, boolean down) {
        View content = ((ViewGroup) refresh).getChildAt(1);
        content.scrollBy(0, down ? -100000 : 100000);
        float from = down ? 50 : 400, to = down ? 400 : 50;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The API server stand-in's data (package-private there). */
    protected JsonObject db() throws ReflectiveOperationException {
        Field f = ApiServer.class.getDeclaredField("db");
        f.setAccessible(true);
        return (JsonObject) f.get(api);
    }

    /** Signs in as the seeded user with this phone, as a saved sign-in would. */
    protected void signIn(String phone) {
        Const.TOKEN = api.issueToken(phone);
        Const.TOKEN_TYPE = "Bearer";
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
