/*
 * Follows the Food tile from MainActivity to ShoppingActivity and on to the in-app browser.
 * openFood taps the tile, checks the extras of the intent MainActivity started and builds
 * ShoppingActivity from that very intent, so the extras pass through the same path as on a device.
 * The tests then check the filtered grid, the record and browser intent that a shop tap produces,
 * and that WebViewActivity loads its URL through MyBrowser.
 */
package com.pellaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.pellaria.facade.FrequentlyUsedFacade;
import com.pellaria.shopping.ShoppingActivity;
import com.pellaria.webviews.MyBrowser;
import com.pellaria.webviews.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {

    private ShoppingActivity openFood() {
        // Built without an intent, since only the tile's click is needed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llFood).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("CATEGORY", 0));
        assertEquals("FOOD", intent.getStringExtra("TITLE"));
        return Robolectric.buildActivity(ShoppingActivity.class, intent).setup().get();
    }

    @Test
    public void tileShowsItsTitleAndOnlyItsCategorysShops() {
        ShoppingActivity shopping = openFood();
        assertEquals("FOOD", ((Toolbar) shopping.findViewById(R.id.toolbar)).getTitle());
        RecyclerView shops = shopping.findViewById(R.id.rvShopping);
        // Category 6 holds two shops in the data file, shown in file order.
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals("Hot Meals", ((TextView) shops.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Fresh Grocer", ((TextView) shops.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void shopTapIsRecordedAndOpensInTheInAppBrowser() {
        ShoppingActivity shopping = openFood();
        ((RecyclerView) shopping.findViewById(R.id.rvShopping)).getChildAt(1).performClick();
        // Row 1 is Fresh Grocer, id 9; preferences start empty, so it is the only entry.
        assertEquals(9, new FrequentlyUsedFacade(shopping).getListOfFrequentlyUsedApp().get(0).getShop_Id());
        Intent browser = shadowOf(shopping).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.example.com/grocer", browser.getStringExtra("URL"));
    }

    @Test
    public void browserLoadsTheUrlWithMyBrowser() {
        Intent intent = new Intent().putExtra("URL", "https://www.example.com/grocer");
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.webView);
        // Robolectric's WebView records the URL passed to loadUrl without fetching it.
        assertEquals("https://www.example.com/grocer", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof MyBrowser);
    }
}
