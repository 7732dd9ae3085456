/*
 * Drives MainActivity under Robolectric from the launcher intent, using the bundled data file's
 * deals and shops. It checks the toolbar and tiles, the back-to-exit rule, the deal carousel, the
 * popular list and the recently used card. A tap on a deal or shop is verified by the next intent
 * the activity started, which must open WebViewActivity with the expected URL. Shop taps are also
 * checked against the top of FrequentlyUsedFacade's list, read from the same preferences the app
 * writes.
 */
package com.pellaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellaria.core.models.ShopsEntity;
import com.pellaria.facade.FrequentlyUsedFacade;
import com.pellaria.facade.PellaRiaFacade;
import com.pellaria.webviews.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fails early if the manifest's launcher is not MainActivity, so the other tests start the app
     * as the system would.
     */
    private ActivityController<MainActivity> start() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    private static void assertOpens(String url, android.app.Activity from) {
        // getNextStartedActivity removes the intent it returns and gives null when none was
        // started, so each call checks one new start.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("URL"));
    }

    private static String nameAt(RecyclerView list, int position) {
        // getChildAt counts laid-out rows, not adapter positions; they match here because the
        // lists are not scrolled.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void startShowsToolbarAndTheTenTiles() {
        MainActivity activity = start().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals("PellaRia", toolbar.getTitle());
        int[] tiles = {R.id.llshopping, R.id.llrecharge, R.id.llFood, R.id.llFashion, R.id.llMovie,
                R.id.llTravel, R.id.llProperty, R.id.llMedicines, R.id.llInsurance, R.id.llGifts};
        for (int tile : tiles) {
            assertTrue(activity.findViewById(tile).isShown());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = start().get();
        // Trace: the first press only warns. After 2001 ms, just past the two-second window, the
        // second press counts as a new first press and warns again. The third, at the same
        // simulated time, finishes.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void carouselHasAPagePerDealAndOpensItsUrl() {
        MainActivity activity = start().get();
        // The stub adds its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.carouselView)).getChildAt(0);
        // Three deals in the data file give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // Without smooth scrolling the page changes at once, and idle() then runs the layout.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The ViewPager keeps neighbouring pages attached too, so only the page on screen,
            // whose left edge equals the scroll offset, is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertOpens("https://www.example.com/deals/fashion", activity);
    }

    @Test
    public void popularShopIsRecordedAndOpened() {
        MainActivity activity = start().get();
        RecyclerView popular = activity.findViewById(R.id.rvPopularNow);
        assertEquals(3, popular.getAdapter().getItemCount());
        assertEquals("Hot Meals", nameAt(popular, 1));
        popular.getChildAt(1).performClick();
        // Preferences start empty, so after the tap the list holds just this shop, id 8.
        assertEquals(8, new FrequentlyUsedFacade(context).getListOfFrequentlyUsedApp().get(0).getShop_Id());
        assertOpens("https://www.example.com/meals", activity);
    }

    @Test
    public void recentlyUsedShowsOnReturnMostUsedFirstAtMostTen() {
        ActivityController<MainActivity> controller = start();
        View card = controller.get().findViewById(R.id.llFrequent);
        // Nothing is recorded at start, so the card is hidden.
        assertEquals(View.GONE, card.getVisibility());

        FrequentlyUsedFacade frequentlyUsedFacade = new FrequentlyUsedFacade(context);
        PellaRiaFacade pellaRiaFacade = new PellaRiaFacade(context);
        // Records every shop of categories 1 to 10 once, in file order, then the first shop of
        // category 4 a second time, giving it the only count of 2.
        for (int category = 1; category <= 10; category++) {
            for (ShopsEntity shop : pellaRiaFacade.getShopsByCategory(category)) {
                frequentlyUsedFacade.addAppToFrequentlyUsed(shop);
            }
        }
        frequentlyUsedFacade.addAppToFrequentlyUsed(pellaRiaFacade.getShopsByCategory(4).get(0));
        // Pausing and resuming makes MainActivity reread the list, and idle() runs what it posted.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView recent = controller.get().findViewById(R.id.rvRecentlyUsed);
        assertEquals(10, recent.getAdapter().getItemCount());
        // Trace: the category-4 shop has count 2 and sorts first. Among the shops with count 1,
        // the one recorded last comes first, and that is Care Pharmacy.
        assertEquals("Trip Planner", nameAt(recent, 0));
        assertEquals("Care Pharmacy", nameAt(recent, 1));
        recent.getChildAt(1).performClick();
        // The tap raises Care Pharmacy, id 13, to count 2, tying Trip Planner. It was just moved
        // to the front, and the stable sort keeps it there.
        assertEquals(13, frequentlyUsedFacade.getListOfFrequentlyUsedApp().get(0).getShop_Id());
        assertOpens("https://www.example.com/pharmacy", controller.get());
    }
}
