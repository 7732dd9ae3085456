/*
 * Keeps a per-shop use count that survives restarts, stored as one JSON list in SharedPreferences.
 * Each call reads the whole list with read(), and a recording call writes it all back, so nothing
 * is cached in memory and every instance built on a context of the app sees the same data.
 * addAppToFrequentlyUsed moves the shop to the front with its count raised.
 * getListOfFrequentlyUsedApp then sorts by count, and the stable sort turns that front-first order
 * into the tie-break.
 */
package com.pellaria.facade;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellaria.Constants;
import com.pellaria.core.models.ShopsEntity;
import com.pellaria.models.FrequentlyUsedAppEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Counts how often each shop was opened. The uses are kept as JSON in the SharedPreferences
 * Constants.SHAREDPREFERENCE_TITLE under Constants.FREQUENT, most recently used first.
 */
public class FrequentlyUsedFacade {

    private final SharedPreferences pref;
    private final Gson gson = new Gson();

    public FrequentlyUsedFacade(Context context) {
        pref = context.getSharedPreferences(Constants.SHAREDPREFERENCE_TITLE, Context.MODE_PRIVATE);
    }

    /**
     * Records one use: a shop id seen before raises its count, a new one starts at 1.
     */
    public void addAppToFrequentlyUsed(ShopsEntity shopsEntity) {
        List<FrequentlyUsedAppEntity> frequentlyUsedAppEntities = read();
        // Starts at count 0, so a shop not found below ends at 1 after the increment.
        FrequentlyUsedAppEntity entity = new FrequentlyUsedAppEntity();
        for (Iterator<FrequentlyUsedAppEntity> iterator = frequentlyUsedAppEntities.iterator(); iterator.hasNext(); ) {
            FrequentlyUsedAppEntity used = iterator.next();
            // The loop runs to the end, so every entry with this id is dropped; if several
            // existed, the last one's count is carried over.
            if (used.getShop_Id() == shopsEntity.getShop_Id()) {
                entity.setUsed_Count(used.getUsed_Count());
                iterator.remove();
            }
        }
        entity.setShop_Id(shopsEntity.getShop_Id());
        entity.setShop_Name(shopsEntity.getShop_Name());
        entity.setShop_Url(shopsEntity.getShop_Url());
        // Category is not copied, so stored entries keep category 0.
        entity.setShop_Icon_Url(shopsEntity.getShop_Icon_Url());
        // Example: a shop stored with count 2 is removed above and comes back as 3.
        entity.setUsed_Count(entity.getUsed_Count() + 1);
        // Inserting at the front keeps the list newest first, which the stable sort in
        // getListOfFrequentlyUsedApp uses to break ties.
        frequentlyUsedAppEntities.add(0, entity);
        // commit() writes synchronously, so a read right after, even from another instance, sees
        // the new list.
        pref.edit().putString(Constants.FREQUENT, gson.toJson(frequentlyUsedAppEntities)).commit();
    }

    /**
     * The used shops, most used first and, among equal counts, most recently used first; null
     * when nothing was recorded yet.
     */
    public List<FrequentlyUsedAppEntity> getListOfFrequentlyUsedApp() {
        List<FrequentlyUsedAppEntity> frequentlyUsedAppEntities = read();
        if (frequentlyUsedAppEntities.isEmpty()) {
            return null;
        }
        // The sort is stable, so equal counts keep their most-recent-first order.
        Collections.sort(frequentlyUsedAppEntities, new Comparator<FrequentlyUsedAppEntity>() {
            @Override
            public int compare(FrequentlyUsedAppEntity first, FrequentlyUsedAppEntity second) {
                // Putting second before first gives descending counts: counts 1, 3, 1 sort to 3,
                // 1, 1, with the two 1s in their stored order. Integer.compare avoids the overflow
                // a subtraction could give.
                return Integer.compare(second.getUsed_Count(), first.getUsed_Count());
            }
        });
        return frequentlyUsedAppEntities;
    }

    private List<FrequentlyUsedAppEntity> read() {
        // A missing key means nothing was recorded, and it becomes an empty list.
        String json = pref.getString(Constants.FREQUENT, null);
        return json == null ? new ArrayList<FrequentlyUsedAppEntity>()
                : gson.<List<FrequentlyUsedAppEntity>>fromJson(json, new TypeToken<List<FrequentlyUsedAppEntity>>() { }.getType());
    }
}
