/*
 * Binds PopularAppEntity items into the same item_shopping row layout used by the other adapters,
 * with no limit on row count. A tap converts the popular entry into a ShopsEntity and records it
 * through FrequentlyUsedFacade, so the shop can then show up in the frequently used list. It then
 * opens WebViewActivity with the entry's URL.
 */
package com.pellaria.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellaria.R;
import com.pellaria.core.models.ShopsEntity;
import com.pellaria.facade.FrequentlyUsedFacade;
import com.pellaria.models.PopularAppEntity;
import com.pellaria.webviews.WebViewActivity;

import java.util.List;

public class PopularAppAdapter extends RecyclerView.Adapter<PopularAppAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Comes from PellaRiaFacade.getPopularList() in MainActivity. It must not be null, because
     * getItemCount calls size() on it.
     */
    List<PopularAppEntity> popularAppEntities;

    public PopularAppAdapter(Context context, List<PopularAppEntity> popularAppEntities) {
        this.mContext = context;
        this.popularAppEntities = popularAppEntities;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new MyViewHolder(itemView); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final PopularAppEntity popularAppEntity = popularAppEntities.get(position);

        Glide.with(mContext).load(popularAppEntity.getPopular_Image_Url()).into(holder.ivIcon);

        // The "" prefix turns a null shop name into the text "null" rather than an exception.
        holder.tvName.setText("" + popularAppEntity.getPopular_shop_name());

        holder.llshoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field names differ between the models: Popular_Url becomes Shop_Url,
                // Popular_shop_name becomes Shop_Name, and Popular_Image_Url becomes
                // Shop_Icon_Url. This keeps the icon that frequent rows later show the same as
                // here.
                ShopsEntity shopsEntity = new ShopsEntity();
                shopsEntity.setShop_Url(popularAppEntity.getPopular_Url());
                shopsEntity.setShop_Name(popularAppEntity.getPopular_shop_name());
                shopsEntity.setShop_Id(popularAppEntity.getShop_Id());
                shopsEntity.setShop_Icon_Url(popularAppEntity.getPopular_Image_Url());
                new FrequentlyUsedFacade(mContext).addAppToFrequentlyUsed(shopsEntity);
                // The URL passed is the entity's own Popular_Url, which is the same value copied
                // into the recorded entity above.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("URL", popularAppEntity.getPopular_Url()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Unlike FrequentAppAdapter, there is no cap here, so every popular entry gets a row.
        return popularAppEntities.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        LinearLayout llshoping;
        public MyViewHolder(final View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            llshoping = itemView.findViewById(R.id.llshoping);
        }
    }
}
