/*
 * Lists ListHomeTeam events, with each row showing a time, an event type and a player. Rows are
 * inflated from today_list, and each new holder also creates a banner ad in code. onBindViewHolder
 * fills the three text views from the entry at that position.
 */
package com.norlaro.worldcup.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.norlaro.worldcup.R;
import com.norlaro.worldcup.model.ListHomeTeam;
import com.norlaro.worldcup.util.CustomFontTextView;

import java.util.List;

public class ListEventAdapter extends RecyclerView.Adapter<ListEventAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView time,type_of_event,tv_player;

        public MyViewHolder(View view) {
            super(view);
            time = (CustomFontTextView) view.findViewById(R.id.time);
            type_of_event = (CustomFontTextView) view.findViewById(R.id.type_of_event);
            tv_player = (CustomFontTextView) view.findViewById(R.id.tv_player);
            // The banner is built in code, not declared in the layout. It needs the outer
            // adapter's context, which is available because this inner class is not static and the
            // constructor sets the context before any holder exists.
            RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.adViewContainer);

            adView = new AdView(context, context.getString(R.string.fb_banner), AdSize.BANNER_320_50);
            adContainer.addView(adView);

            adView.loadAd();
        }
    }

    /**
     * Every holder constructor reassigns this, so it refers to the banner of the most recently
     * created row.
     */
    private AdView adView;

    Typeface font;

    private List<ListHomeTeam> matList;
    private Context context;


    public ListEventAdapter(Context mCtx, List<ListHomeTeam> fetchList) {

        this.context = mCtx;
        this.matList = fetchList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.today_list, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListHomeTeam event = matList.get(position);

        holder.time.setText(event.getTime());
        holder.type_of_event.setText(event.getType_of_event());
        holder.tv_player.setText(event.getPlayer());
    }


    @Override
    public int getItemCount() {
        return matList.size();
    }
}
