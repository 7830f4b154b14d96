/*
 * Binds a list of AboutItem entries into rows that show an icon, a title and a subtitle, and turns
 * a tap on three fixed row positions into an external view Intent. onCreateViewHolder inflates
 * each row, onBindViewHolder fills it and gives it a click listener that passes the bound position
 * to handleItemClick. handleItemClick chooses the Intent by index alone, so the order of the list
 * the caller builds decides which row does what.
 */
package com.obvevel.ultraman_hd_live_wallpaper.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.fragments.FragmentAbout.AboutItem;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {

    private final List<AboutItem> items;
    private final Context context;

    public AboutAdapter(List<AboutItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AboutViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final AboutItem item = items.get(position);
        viewHolder.icon.setImageResource(item.getIconRes());
        viewHolder.title.setText(item.getTitle());
        viewHolder.subTitle.setText(item.getSubTitle());

        // The lambda captures the position given at bind time. A row rebound at another position
        // gets a new listener, so handleItemClick receives the index the row was last bound to.
        viewHolder.parentLayout.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void handleItemClick(int position, View view) {
        // Index 4 opens this app's own store listing. The market: scheme is tried first, and if no
        // installed activity handles it, ActivityNotFoundException switches to the web address
        // built from the same package name.
        if(position == 4)
        {
            final String appPackageName = context.getPackageName();
            try{
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appPackageName)));
            } catch (ActivityNotFoundException anfe){
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+appPackageName)));
            }
        }
        else if (position == 5)
        {
            // Index 5 and index 6 open whatever addresses the play_more_apps and
            // privacy_policy_url string resources hold. Every other index only writes a debug log.
            Intent intentBrows = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_more_apps)));
            context.startActivity(intentBrows);
        }
        else if(position == 6)
        {
            Intent intentBrows = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)));
            context.startActivity(intentBrows);
        }
        else
        {
            Log.d("Log", "Do Nothing!");

        }
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null root drops the row layout's own root layout parameters, and
        // RecyclerView supplies default ones instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.lsv_item_about, null);
        return new AboutViewHolder(itemView);
    }


    public static class AboutViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView subTitle;
        RelativeLayout parentLayout;

        public AboutViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
            parentLayout = itemView.findViewById(R.id.lyt_parent);
        }
    }
}
