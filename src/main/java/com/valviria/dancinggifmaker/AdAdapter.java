/*
 * Binds each HomeItem to one item_ad cell: its name goes into the text, its icon is loaded through
 * e_2 with place_holder_gallery as the placeholder, and a tap starts a view intent for its link.
 * Items are read by position on every bind, and the list's size is the item count, so a caller
 * that changes the list must notify the adapter.
 */
package com.valviria.dancinggifmaker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.e_2;

import java.util.List;

/**
 * Grid of the fetched apps, icon and name; a tap opens the app's link.
 */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.Holder> {
    final List<HomeItem> items;
    final Context context;

    public AdAdapter(List<HomeItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the cell itself and
        // fails on a view that already has a parent.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final HomeItem item = items.get(position);
        holder.name.setText(item.getName());
        e_2.b(context).a(item.getIcon()).a(R.drawable.place_holder_gallery).a(holder.icon);
        // The listener is set again on each bind, so a recycled holder opens the link of the item
        // it now shows and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                // NEW_TASK lets the view intent start even when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.ad_icon);
            name = (TextView) view.findViewById(R.id.ad_name);
        }
    }
}
