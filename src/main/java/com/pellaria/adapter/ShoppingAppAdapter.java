/*
 * Binds ShopsEntity items into item_shopping rows with a Glide-loaded icon and a name. A tap
 * passes the bound entity directly to FrequentlyUsedFacade to record it as frequently used, then
 * opens WebViewActivity with its Shop_Url. Because the item is already a ShopsEntity, no field
 * copying is needed, unlike the frequent and popular adapters.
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
import com.pellaria.webviews.WebViewActivity;

import java.util.List;

public class ShoppingAppAdapter extends RecyclerView.Adapter<ShoppingAppAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference, and every list index goes through it. It must be non-null for
     * getItemCount to work.
     */
    List<ShopsEntity> shopsEntities;

    public ShoppingAppAdapter(Context context, List<ShopsEntity> shopsEntities) {
        this.mContext = context;
        this.shopsEntities = shopsEntities;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new MyViewHolder(itemView); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Declared final so the click listener below can capture the entity for this position.
        final ShopsEntity shopsEntity = shopsEntities.get(position);

        Glide.with(mContext).load(shopsEntity.getShop_Icon_Url()).into(holder.ivIcon);

        // The "" prefix shows a null name as the text "null" instead of throwing.
        holder.tvName.setText("" + shopsEntity.getShop_Name());
        holder.llshoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The bound entity itself is passed, so whatever fields it carries are what
               // FrequentlyUsedFacade records.
               new FrequentlyUsedFacade(mContext).addAppToFrequentlyUsed(shopsEntity);
                mContext.startActivity(new Intent(mContext,WebViewActivity.class).putExtra("URL", shopsEntity.getShop_Url()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Every shop gets a row, with no cap.
        return shopsEntities.size();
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
