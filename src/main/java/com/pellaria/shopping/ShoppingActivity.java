/*
 * Shows the shops of one category in a three-column grid: the category number and the toolbar
 * title come from the launching intent's extras, and the shops come from PellaRiaFacade.
 */
package com.pellaria.shopping;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.pellaria.R;
import com.pellaria.adapter.ShoppingAppAdapter;
import com.pellaria.facade.PellaRiaFacade;

/**
 * Shows the shops of the CATEGORY that MainActivity sends, under its TITLE.
 */
public class ShoppingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Without a TITLE extra the title is null.
        setTitle(getIntent().getStringExtra("TITLE"));

        RecyclerView rvShopping = findViewById(R.id.rvShopping);
        rvShopping.setLayoutManager(new GridLayoutManager(ShoppingActivity.this, 3));
        // Without a CATEGORY extra the default 0 selects only shops whose category is 0. The
        // facade parses the data file anew on each onCreate.
        rvShopping.setAdapter(new ShoppingAppAdapter(ShoppingActivity.this,
                new PellaRiaFacade(ShoppingActivity.this).getShopsByCategory(getIntent().getIntExtra("CATEGORY", 0))));
    }
}
