/*
 * Home screen activity that shows a product carousel, a row of category tiles and two horizontal
 * lists of shops. In onCreate it loads products from PellaRiaFacade to size and fill the carousel,
 * then wires the widgets, builds the frequently used list from FrequentlyUsedFacade and builds the
 * popular list. onResume rebuilds the frequently used list, so shops that the adapters record on
 * tap appear when the user comes back. Each category tile opens ShoppingActivity with a CATEGORY
 * number and a TITLE label, and a second back press within two seconds exits.
 */
package com.pellaria;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pellaria.adapter.FrequentAppAdapter;
import com.pellaria.adapter.PopularAppAdapter;
import com.pellaria.core.models.ProductsEntity;
import com.pellaria.facade.FrequentlyUsedFacade;
import com.pellaria.facade.PellaRiaFacade;
import com.pellaria.models.FrequentlyUsedAppEntity;
import com.pellaria.models.PopularAppEntity;
import com.pellaria.shopping.ShoppingActivity;
import com.pellaria.webviews.WebViewActivity;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later; a back press
     * while it is true exits the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    int[] sampleImages = { R.drawable.flipkartdeal,R.drawable.raj,
            R.drawable.raj, R.drawable.raj, R.drawable.raj};

    CarouselView carouselView;
    List<PopularAppEntity> popularAppEntities;
    List<ProductsEntity> productsEntities;
    List<FrequentlyUsedAppEntity> frequentlyUsedAppEntities;
    LinearLayout llshopping,llFood,llFashion,llRecharge,llTravel,
            llMedicines,llMovie,llProperty,llInsurance,llGifts;
    CardView llFrequent;
    RecyclerView rvRecentlyUsed, rvPopularNow;
    TextView tvRecently,tvbrowse,tvPopular;
    PopularAppAdapter popularAppAdapter;
    FrequentAppAdapter frequentAdapter;
    /**
     * The carousel calls this with a page index and reads productsEntities. It stays in range
     * because the page count is set from that same list's size.
     */
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            Glide.with(MainActivity.this).load(productsEntities.get(position).getProduct_Image_Url()).into(imageView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Products are fetched on the calling thread before the page count is set. An empty list
        // gives a carousel with zero pages, and a null list throws at size().
        productsEntities = new PellaRiaFacade(MainActivity.this).getProducts();
        carouselView = findViewById(R.id.carouselView);
        carouselView.setPageCount(productsEntities.size());
        carouselView.setImageListener(imageListener);
        // Tapping a page opens WebViewActivity and passes that product's URL under the "URL" extra
        // key.
        carouselView.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(MainActivity.this,WebViewActivity.class).putExtra("URL", productsEntities.get(position).getProduct_Url()));
            }
        });
        // Order matters: inializeWidgets assigns llFrequent, which initializeFrequentRecycler
        // reads. Calling the recycler setup first would dereference a null field.
        inializeWidgets();
        initializeFrequentRecycler();
        initializePopularNowRecycler();
    }

    /**
     * Each call reads the list again and builds a new adapter rather than updating the old one. A
     * null result hides the card. An empty but non-null list keeps the card visible with no rows.
     */
    private void initializeFrequentRecycler() {
        frequentlyUsedAppEntities = new FrequentlyUsedFacade(MainActivity.this).getListOfFrequentlyUsedApp();
        if (frequentlyUsedAppEntities != null) {
            llFrequent.setVisibility(View.VISIBLE);
            frequentAdapter = new FrequentAppAdapter(MainActivity.this, frequentlyUsedAppEntities);
            rvRecentlyUsed = findViewById(R.id.rvRecentlyUsed);
            rvRecentlyUsed.setHasFixedSize(true);
            rvRecentlyUsed.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvRecentlyUsed.setAdapter(frequentAdapter);
        }
        else {
            llFrequent.setVisibility(View.GONE);
        }
    }


    /**
     * onResume also runs right after onCreate, so on first launch the frequent list is built
     * twice. On later returns it picks up shops the adapters recorded through
     * FrequentlyUsedFacade.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initializeFrequentRecycler();
    }

    /**
     * Built once in onCreate and not refreshed in onResume. PopularAppAdapter calls size() on this
     * list, so a null result would throw when the RecyclerView asks for the item count.
     */
    private void initializePopularNowRecycler() {
        popularAppEntities = new PellaRiaFacade(MainActivity.this).getPopularList();
        popularAppAdapter = new PopularAppAdapter(MainActivity.this, popularAppEntities);
        rvPopularNow = findViewById(R.id.rvPopularNow);
        rvPopularNow.setHasFixedSize(true);
        rvPopularNow.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvPopularNow.setAdapter(popularAppAdapter);
    }

    private void inializeWidgets() {
        tvRecently = findViewById(R.id.tvRecently);
        // One font loaded from assets is shared by the three section headers.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/OpenSansBold.ttf");
        tvRecently.setTypeface(custom_font);
        tvbrowse = findViewById(R.id.tvbrowse);
        tvPopular = findViewById(R.id.tvPopular);
        tvbrowse.setTypeface(custom_font);
        tvPopular.setTypeface(custom_font);


        llFrequent = findViewById(R.id.llFrequent);
        // Every tile registers this activity as its listener, and onClick dispatches by view id.
        // llFrequent has no case there, so its clicks fall to default and do nothing.
        llFrequent.setOnClickListener(this);

        llshopping = findViewById(R.id.llshopping);
        llshopping.setOnClickListener(this);

        llRecharge = findViewById(R.id.llrecharge);
        llRecharge.setOnClickListener(this);

        llFood = findViewById(R.id.llFood);
        llFood.setOnClickListener(this);

        llFashion = findViewById(R.id.llFashion);
        llFashion.setOnClickListener(this);

        llMovie = findViewById(R.id.llMovie);
        llMovie.setOnClickListener(this);

        llTravel = findViewById(R.id.llTravel);
        llTravel.setOnClickListener(this);

        llProperty = findViewById(R.id.llProperty);
        llProperty.setOnClickListener(this);

        llMedicines = findViewById(R.id.llMedicines);
        llMedicines.setOnClickListener(this);

        llInsurance = findViewById(R.id.llInsurance);
        llInsurance.setOnClickListener(this);

        llGifts = findViewById(R.id.llGifts);
        llGifts.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();
            // Handler() with no argument binds to the current thread's looper, here the main
            // thread. Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press
            // at 2.5 s shows the toast again because the flag was already cleared.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    @Override
    public void onClick(View v) {
        // Tile-to-category mapping: shopping 1, fashion 2, recharge 3, travel 4, movie 5, food 6,
        // property 7, gifts 8, insurance 9, medicines 10. Each TITLE is the upper-case label, and
        // any id not listed is ignored.
        switch (v.getId()){
            case R.id.llshopping:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",1).putExtra("TITLE","SHOPPING"));
                break;
            case R.id.llrecharge:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",3).putExtra("TITLE","RECHARGE"));
                break;
            case R.id.llFashion:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",2).putExtra("TITLE","FASHION"));
                break;
            case R.id.llFood:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",6).putExtra("TITLE","FOOD"));
                break;
            case R.id.llGifts:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",8).putExtra("TITLE","GIFTS"));
                break;
            case R.id.llInsurance:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",9).putExtra("TITLE","INSURANCE"));
                break;
            case R.id.llMedicines:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",10).putExtra("TITLE","MEDICINES"));
                break;
            case R.id.llMovie:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",5).putExtra("TITLE","MOVIE"));
                break;
            case R.id.llProperty:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",7).putExtra("TITLE","PROPERTY"));
                break;
            case R.id.llTravel:
                startActivity(new Intent(MainActivity.this,ShoppingActivity.class).putExtra("CATEGORY",4).putExtra("TITLE","TRAVEL"));
                break;
            default:
                break;
        }
    }
}
