/*
 * Parses the whole bundled data file once, in the constructor, into the JSON tree held in data.
 * Each getter converts one named top-level array with Gson on every call, so callers get new
 * objects each time. getShopsByCategory filters the shops array in memory.
 */
package com.pellaria.facade;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pellaria.Constants;
import com.pellaria.core.models.ProductsEntity;
import com.pellaria.core.models.ShopsEntity;
import com.pellaria.models.PopularAppEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the deals, shops and popular list from the data file that ships in the app's assets
 * (pellaria.json). A list that the file lacks comes back empty, never null.
 */
public class PellaRiaFacade {

    private final JsonObject data;

    public PellaRiaFacade(Context context) {
        // Try-with-resources closes the stream even when parsing fails, and the bytes are read as
        // UTF-8.
        try (Reader reader = new InputStreamReader(context.getAssets().open(Constants.PELLARIA + ".json"), "UTF-8")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            // A missing or unreadable file fails at construction with an unchecked exception, so
            // callers need no catch.
            throw new IllegalStateException("The app's data file can't be read", e);
        }
    }

    public List<ProductsEntity> getProducts() {
        return getList("products", ProductsEntity.class);
    }

    public List<PopularAppEntity> getPopularList() {
        return getList(Constants.POPULAR, PopularAppEntity.class);
    }

    /**
     * The shops whose category is the given one, in the file's order.
     */
    public List<ShopsEntity> getShopsByCategory(int category) {
        List<ShopsEntity> shopsEntities = new ArrayList<>();
        for (ShopsEntity shopsEntity : getList("shops", ShopsEntity.class)) {
            if (shopsEntity.getCategory() == category) {
                shopsEntities.add(shopsEntity);
            }
        }
        return shopsEntities;
    }

    private <T> List<T> getList(String key, Class<T> type) {
        // A missing key gives an empty array, and so an empty list rather than null.
        JsonArray array = data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
        // T is erased at run time, so TypeToken.getParameterized builds the list type Gson needs
        // to create objects of the right class.
        return new Gson().fromJson(array, TypeToken.getParameterized(List.class, type).getType());
    }
}
