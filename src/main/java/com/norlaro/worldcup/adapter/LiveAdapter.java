/*
 * Lists LiveList matches, showing two team names with their goals, the winner, the status and
 * other fields, and lets the user open LiveDetailsActivity for a match. onCreateViewHolder
 * inflates a live_lidt row whose holder looks up ten text views and adds a banner ad.
 * onBindViewHolder fills nine of those views and wires the details view to launch the details
 * screen with the row's id.
 */
package com.norlaro.worldcup.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.norlaro.worldcup.LiveDetailsActivity;
import com.norlaro.worldcup.R;
import com.norlaro.worldcup.model.LiveList;
import com.norlaro.worldcup.util.CustomFontTextView;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView tv_12, tv_8, tv_6,tv_tm_nm1,tv_tm_goal1,tv_tm_nm2,tv_tm_goal2;
        public CustomFontTextView tv_winr, tv_status,tv_details;

        public MyViewHolder(View view) {
            super(view);


            tv_6 = (CustomFontTextView) view.findViewById(R.id.tv_6);
            tv_8 = (CustomFontTextView) view.findViewById(R.id.tv_8);
            tv_12 = (CustomFontTextView) view.findViewById(R.id.tv_12);
            tv_winr = (CustomFontTextView) view.findViewById(R.id.tv_winr);
            tv_status = (CustomFontTextView) view.findViewById(R.id.tv_status);
            tv_details = (CustomFontTextView) view.findViewById(R.id.tv_details);
            tv_tm_nm1 = (CustomFontTextView) view.findViewById(R.id.tv_tm_nm1);
            tv_tm_goal1 = (CustomFontTextView) view.findViewById(R.id.tv_tm_goal1);
            tv_tm_nm2 = (CustomFontTextView) view.findViewById(R.id.tv_tm_nm2);
            tv_tm_goal2 = (CustomFontTextView) view.findViewById(R.id.tv_tm_goal2);
            // The banner uses the fb_banner placement at 320x50. It is created, placed in this
            // container and loaded once per holder.
            RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.adViewContaine);

            adView = new AdView(context, context.getString(R.string.fb_banner), AdSize.BANNER_320_50);
            adContainer.addView(adView);

            adView.loadAd();

        }
    }

    Typeface font;
    private AdView adView;
    private List<LiveList> matList;
    private Context context;


    public LiveAdapter(Context mCtx, List<LiveList> fetchList) {

        this.context = mCtx;
        this.matList = fetchList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_lidt, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveList match = matList.get(position);



        holder.tv_6.setText(match.getTv_6());
        holder.tv_tm_nm1.setText(match.getTv_tm_nm1());
        holder.tv_tm_goal1.setText(match.getTv_tm_goal1());
        holder.tv_8.setText(match.getTv_8());
        holder.tv_tm_nm2.setText(match.getTv_tm_nm2());
        holder.tv_tm_goal2.setText(match.getTv_tm_goal2());
        holder.tv_12.setText(match.getTv_12());
        holder.tv_winr.setText(match.getTv_winr());
        holder.tv_status.setText(match.getTv_status());
        // The id is read now and captured by the listener below, so a tap sends the id of the
        // match bound at this moment. The listener is replaced on every bind, which keeps a
        // recycled row from opening the match it showed before.
        String idd = match.getTv_id();

        holder.tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the application context, which is not an Activity,
                // so FLAG_ACTIVITY_NEW_TASK is added; Android refuses such a start without it. The
                // id travels under the extra key "id", and the receiving screen has to look it up
                // under the same key.
                Intent go = new Intent(context.getApplicationContext(),LiveDetailsActivity.class);
                go.putExtra("id",idd);
                go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(go);
            }
        });
    }


    @Override
    public int getItemCount() {
        return matList.size();
    }


}
