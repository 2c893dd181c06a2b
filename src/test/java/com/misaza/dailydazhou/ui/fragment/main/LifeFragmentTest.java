/*
 * Exercises the e-paper and life tabs of the main screen through the MainTabTestBase helpers. Each
 * test opens the main activity and taps a bottom tab by its title. It then runs the looper and
 * draws frames until the tab's content shows, and checks the loaded page or the screen that a tap
 * starts. The last test closes the tabs before any answer arrives and passes if the late answers
 * throw nothing.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LifeFragmentTest extends MainTabTestBase {

    @Test
    public void ePaperTabLoadsItsPage() throws Exception {
        openMain();
        tab("电子报");
        WebView web = main.findViewById(R.id.wb);
        // A plain isShown check right after the tap could fail, because the web view becomes shown
        // only after layout passes, which need the looper clock and drawn frames.
        waitShown("the e-paper", web::isShown);
        assertEquals("http://epaper.dailynews.example/m/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void lifeTabShowsBannersAndTheJobsItem() throws Exception {
        openMain();
        tab("便民");
        View banner = main.findViewById(R.id.lift_banner);
        // The count comes from the adapter of the banner's pager, so 2 means the banner answer
        // arrived and was bound.
        waitShown("the banners", () -> bannerPages(banner) == 2);
        assertEquals(asList("求职招聘"), texts(main.findViewById(R.id.life_gridView)));

        tap(main.findViewById(R.id.life_gridView), "求职招聘");
        // No user is signed in here, and the grid item's address ends with an empty token
        // parameter.
        assertEquals("https://m.news.example/#/recruit/index?token=",
                assertStarted(main, ShopDetailActivity.class).getStringExtra("shop_id"));
        // The banner's first child is its pager, and the pager's first child is the first page's
        // view.
        click(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        assertEquals("https://m.news.example/#/recruit/index",
                assertStarted(main, ShopDetailActivity.class).getStringExtra("shop_id"));
    }

    @Test
    public void answersArrivingAfterTheTabsAreClosedAreNoCrash() throws Exception {
        signIn("13800000001");
        Robolectric.buildActivity(MainTabActivity.class).create().start().stop().destroy(); // closed before any answer
        // The requests started before destroy finish only now, against the destroyed screens.
        waitForRequests();
    }
}
