/* The start (README): opens the app from its manifest's launcher activity under Robolectric against the API server
   stand-in, lets the splash pass and prints the texts the screen shows; on x86_64 it also writes a PNG of it.
   -Dscreen=<activity class or short name, or a text shown on the main screen to tap> opens another screen;
   -Dphone=<seeded user's phone> starts signed in. Its name keeps `mvn test` from running it. */

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.http.HttpPath;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(StartApp.Runner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp {
    static final boolean X86 = System.getProperty("os.arch").matches("amd64|x86_64");

    /** Leaves out the PNG where Robolectric's native graphics has no library (e.g. Arm). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected boolean isIgnored(FrameworkMethod method) {
            return super.isIgnored(method) || (!X86 && method.getAnnotation(GraphicsMode.class) != null);
        }
    }

    ApiServer api;
    String screen = System.getProperty("screen", "").trim();

    @Before
    public void startServer() {
        api = ApiServer.start();
        HttpPath.Host = api.baseUrl();
        String phone = System.getProperty("phone", "").trim();
        if (!phone.isEmpty()) {
            Const.TOKEN = api.issueToken(phone);
            Const.TOKEN_TYPE = "Bearer";
        }
    }

    @After
    public void stopServer() {
        api.stop();
    }

    @Test
    public void screen() throws Exception {
        Activity activity = open();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println(text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        View decor = open().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + (screen.isEmpty() ? "main" : screen.replaceAll("[/\\\\]", "_")) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getAbsolutePath());
    }

    /** The launcher activity, past the splash, then the asked screen; each followed until its HTTP calls are answered. */
    Activity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = build(launch.getComponent().getClassName(), launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        activity = settle(follow(activity));
        if (screen.isEmpty()) return activity;
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            String simple = info.name.substring(info.name.lastIndexOf('.') + 1);
            if (info.name.equals(screen) || simple.equalsIgnoreCase(screen) || simple.equalsIgnoreCase(screen + "Activity"))
                return settle(build(info.name, new Intent()));
        }
        View target = find(activity.getWindow().getDecorView(), screen);
        if (target == null) throw new IllegalArgumentException("no activity and no text shown on the main screen named " + screen);
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return settle(follow(activity));
    }

    static Activity build(String className, Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup().get();
    }

    /** The activity this one started last, if any (the permission request has no component), else this one. */
    static Activity follow(Activity activity) throws Exception {
        Intent next, last = null;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) if (next.getComponent() != null) last = next;
        return last == null ? activity : build(last.getComponent().getClassName(), last);
    }

    /** Runs the main looper (its clock too: animations end) until the shown texts have not changed for a second (at most 10 s). */
    static Activity settle(Activity activity) throws InterruptedException {
        List<String> last = null;
        long stable = System.currentTimeMillis(), deadline = stable + 10000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stable < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<String> now = texts(activity.getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                stable = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        return activity;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (((TextView) v).getText().toString().equals(text)) found.add(v);
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /** Texts of the TextViews on screen (shown and not clipped away), in layout order. */
    static void collect(View view, List<String> out, java.util.function.Consumer<View> each) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (each != null) each.accept(view);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out, each);
    }
}
