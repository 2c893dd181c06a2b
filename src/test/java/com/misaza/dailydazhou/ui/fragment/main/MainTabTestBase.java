package com.misaza.dailydazhou.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs as the splash opens them, on a tall screen so that every row of a list is laid out; taps by shown
 * text, pulls of refresh layouts, rows and started screens.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class MainTabTestBase extends AppTestBase {
    protected MainTabActivity main;


    protected MainTabActivity openMain() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        return main;
    }

    /** Opens a bottom tab by its title. */
    protected void tab(String title) throws Exception {
        tap(main.findViewById(R.id.ctl_main), title);
    }

    /**
     * Like waitFor, with the looper's clock running and frames drawn, so that layout passes and animations (also
     * those moved on drawing, as the drawer's) happen.
     */
    protected void waitShown(String what, Callable<Boolean> condition) throws Exception {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (main != null) main.getWindow().getDecorView().draw(new Canvas());
            return condition.call();
        });
    }

    /** Taps the shown view with this text (or its clickable parent). */
    protected void tap(View root, String text) throws Exception {
        waitShown("\"" + text + "\" shown", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Texts of the views with this id under root, in layout order (e.g. the titles of a list's rows). */
    protected static List<String> textsOf(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : viewsOf(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    protected static List<View> viewsOf(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(viewsOf(((ViewGroup) view).getChildAt(i), id));
        return out;
    }

    /** The row of a list whose title view (id) shows this text. */
    protected static View row(RecyclerView list, int id, String title) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (textsOf(list.getChildAt(i), id).contains(title)) return list.getChildAt(i);
        throw new AssertionError("no row " + title + " in " + textsOf(list, id));
    }

    /** The number of pages of a banner (its pager is its first child). */
    protected static int bannerPages(View banner) {
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    /** The screen this activity started last (the permission request has no component), or null. */
    protected static Intent started(Activity activity) {
        Intent next, last = null;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) if (next.getComponent() != null) last = next;
        return last;
    }

    protected static Intent assertStarted(Activity activity, Class<?> screen) {
        Intent intent = started(activity);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
