/*
 * Binds a list of FrequentlyUsedAppEntity items into item_shopping rows that show an icon loaded
 * with Glide and a name, capped at ten rows. A tap copies the entry into a ShopsEntity, records it
 * again through FrequentlyUsedFacade and opens WebViewActivity with the shop URL. MainActivity
 * creates a new adapter on every resume, so the rows reflect the facade's list at that moment.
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
import com.pellaria.models.FrequentlyUsedAppEntity;
import com.pellaria.webviews.WebViewActivity;

import java.util.List;

public class FrequentAppAdapter extends RecyclerView.Adapter<FrequentAppAdapter.MyViewHolder> {
    /**
     * Used both for Glide loads and for startActivity. MainActivity passes itself, so activities
     * start from an activity context.
     */
    Context mContext;
    /**
     * Kept by reference. The adapter never notifies changes itself, so later edits to this list
     * are not redrawn until a rebind.
     */
    List<FrequentlyUsedAppEntity> frequentlyUsedAppEntities;

    public FrequentAppAdapter(Context context, List<FrequentlyUsedAppEntity> frequentlyUsedAppEntities) {
        this.mContext = context;
        this.frequentlyUsedAppEntities = frequentlyUsedAppEntities;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new MyViewHolder(itemView); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final FrequentlyUsedAppEntity frequentlyUsedAppEntity = frequentlyUsedAppEntities.get(position);

        Glide.with(mContext).load(frequentlyUsedAppEntity.getShop_Icon_Url()).into(holder.ivIcon);

        // Concatenating with "" makes a null name display as the text "null" instead of throwing.
        holder.tvName.setText("" + frequentlyUsedAppEntity.getShop_Name());

        holder.llshoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addAppToFrequentlyUsed takes a ShopsEntity, so the four shop fields are copied
                // across one by one. A new field on either model must be added here to survive the
                // round trip.
                ShopsEntity shopsEntity= new ShopsEntity();
                shopsEntity.setShop_Url(frequentlyUsedAppEntity.getShop_Url());
                shopsEntity.setShop_Name(frequentlyUsedAppEntity.getShop_Name());
                shopsEntity.setShop_Id(frequentlyUsedAppEntity.getShop_Id());
                shopsEntity.setShop_Icon_Url(frequentlyUsedAppEntity.getShop_Icon_Url());
         new FrequentlyUsedFacade(mContext).addAppToFrequentlyUsed(shopsEntity);
               mContext.startActivity(new Intent(mContext,WebViewActivity.class).putExtra("URL", frequentlyUsedAppEntity.getShop_Url()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at ten. For example, 14 entries give 10 rows, entries past the
        // tenth are never bound, and 7 entries give 7 rows.
        return frequentlyUsedAppEntities.size() <= 10 ? frequentlyUsedAppEntities.size() : 10;
    }

    /**
     * Looks up the three child views once per inflated row so rebinding only updates their
     * contents.
     */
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
