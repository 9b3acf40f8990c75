/*
 * Robolectric tests for MainActivity, reached the way a user reaches it: an item is picked on the
 * start screen, and the intent that pick fires is replayed into MainActivity. They check the toast
 * that names the picked item or reports missing data. They check that the nine tabs and the
 * ViewPager share one selection in both directions, and that every page searches for the picked
 * text.
 */
package com.sollavex.compareprice;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Picks item A with the given text on the start screen and opens the MainActivity it starts. */
    static MainActivity pick(String item) {
        StartMainActivity start = StartMainActivityTest.launch();
        ((EditText) start.findViewById(R.id.ItemA)).setText(item);
        start.findViewById(R.id.ButtonItemA).performClick();
        // getNextStartedActivity only records the intent, so MainActivity is built from it here to
        // carry the picked item across.
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void toastsThePickedItem() {
        pick("Green tea");
        assertEquals("Button is clicked!    Green tea", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toastsDataNotReceivedWhenNothingWasPicked() {
        // With no pick made first, the toast must show the fallback text instead of an item.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Button is clicked!    DATA NOT RECEIVED", ShadowToast.getTextOfLatestToast());
    }

    static void assertSelected(TabHost tabHost, ViewPager pager, int index) {
        assertEquals(index, tabHost.getCurrentTab());
        assertEquals(index, pager.getCurrentItem());
        for (int i = 0; i < 9; i++) {
            // Every tab background must be a ColorDrawable: the selected tab holds one colour and
            // all others the second, so a highlight left on an earlier tab fails here.
            int color = ((ColorDrawable) tabHost.getTabWidget().getChildAt(i).getBackground()).getColor();
            assertEquals("tab " + i, i == index ? 0xFF00FFFF : 0xFFFA8072, color);
        }
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        MainActivity activity = pick("Coffee");
        TabHost tabHost = activity.findViewById(android.R.id.tabhost);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(9, tabHost.getTabWidget().getTabCount());
        // Checks that the last of the nine tab views carries a visible icon.
        assertTrue(tabHost.getTabWidget().getChildTabViewAt(8).findViewById(android.R.id.icon).isShown());
        assertSelected(tabHost, pager, 0);

        tabHost.getTabWidget().getChildTabViewAt(4).performClick();
        assertSelected(tabHost, pager, 4);

        // A page change reports onPageScrolled only while its scroll runs, frame by frame.
        pager.setCurrentItem(7);
        // Sixty 16 ms steps give the scroll 960 ms to finish, and each computeScroll advances it
        // one frame.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
            pager.computeScroll();
        }
        assertSelected(tabHost, pager, 7);
    }

    @Test
    public void everyPageSearchesForThePickedItem() {
        ViewPager pager = pick("Green tea").findViewById(R.id.viewpager);
        // The test expects all nine pages to be child views at once, not only the current page and
        // its neighbours.
        assertEquals(9, pager.getChildCount());
        for (int i = 0; i < 9; i++) {
            WebView page = pager.getChildAt(i).findViewById(R.id.webview02);
            // The space in the item must arrive percent-encoded on every page, including the eight
            // that copy the first page's arguments.
            assertEquals("https://www.google.com/search?tbm=shop&q=Green%20tea", shadowOf(page).getLastLoadedUrl());
        }
    }
}
