package com.norlaro.worldcup.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.norlaro.worldcup.LiveScoreActivity;
import com.norlaro.worldcup.R;
import com.norlaro.worldcup.model.TodayList;
import com.norlaro.worldcup.util.CustomFontTextView;

import java.util.List;

/**
 * Lists today's TodayList matches; rows whose status is "in progress" (the feed's word for a live
 * match) show a blinking LIVE marker and open LiveScoreActivity when tapped.
 */
public class TodayAdapter  extends RecyclerView.Adapter<TodayAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView tv_12, tv_11, tv_10, tv_9, tv_8, tv_7, tv_6, tv_5, tv_4, tv_3, tv_2,tv_lliv;
        public CustomFontTextView tv_1, tv_winr, tv_status;
        LinearLayout ll_liveee;
        public MyViewHolder(View view) {
            super(view);


            tv_1 = (CustomFontTextView) view.findViewById(R.id.tv_1);
            tv_2 = (CustomFontTextView) view.findViewById(R.id.tv_2);
            tv_3 = (CustomFontTextView) view.findViewById(R.id.tv_3);
            tv_4 = (CustomFontTextView) view.findViewById(R.id.tv_4);
            tv_5 = (CustomFontTextView) view.findViewById(R.id.tv_5);
            tv_6 = (CustomFontTextView) view.findViewById(R.id.tv_6);
            tv_7 = (CustomFontTextView) view.findViewById(R.id.tv_7);
            tv_8 = (CustomFontTextView) view.findViewById(R.id.tv_8);
            tv_9 = (CustomFontTextView) view.findViewById(R.id.tv_9);
            tv_10 = (CustomFontTextView) view.findViewById(R.id.tv_10);
            tv_11 = (CustomFontTextView) view.findViewById(R.id.tv_11);
            tv_12 = (CustomFontTextView) view.findViewById(R.id.tv_12);
            tv_winr = (CustomFontTextView) view.findViewById(R.id.tv_winr);
            tv_status = (CustomFontTextView) view.findViewById(R.id.tv_status);
            tv_lliv = (CustomFontTextView) view.findViewById(R.id.tv_lliv);
            ll_liveee = (LinearLayout) view.findViewById(R.id.ll_liveee);
            // Rows start out not clickable; a row becomes clickable only when a LIVE bind attaches
            // a listener.
            ll_liveee.setClickable(false);

            RelativeLayout adContainer = (RelativeLayout)view.findViewById(R.id.adViewContaine);

            // Each holder makes its own banner with the adapter's context, while the field keeps
            // only the latest one.
            adView = new AdView(context, context.getString(R.string.fb_banner), AdSize.BANNER_320_50);
            adContainer.addView(adView);

            adView.loadAd();
        }
    }


    Typeface font;
    private AdView adView;

    private List<TodayList> matList;
    private Context context;


    public TodayAdapter(Context mCtx, List<TodayList> fetchList) {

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
        TodayList match = matList.get(position);
        holder.tv_6.setText(match.getTv_6());
        holder.tv_2.setText(match.getTv_2());
        holder.tv_4.setText(match.getTv_4());
        holder.tv_8.setText(match.getTv_8());
        holder.tv_10.setText(match.getTv_10());
        holder.tv_12.setText(match.getTv_12());
        holder.tv_winr.setText(match.getTv_winr());
        holder.tv_status.setText(match.getTv_status());

        // Calling equals on the status throws when the status is null, and the match is exact and
        // case-sensitive: only the feed's "in progress" counts as live.
        if (match.getTv_status().equals("in progress")){
            holder.tv_lliv.setVisibility(View.VISIBLE);

            // blinking live indicator
            Animation animGone = new AlphaAnimation(0.0f, 1.0f);
            animGone.setDuration(100);
            animGone.setStartOffset(20);
            animGone.setRepeatMode(Animation.REVERSE);
            animGone.setRepeatCount(Animation.INFINITE);
            holder.tv_lliv.startAnimation(animGone);

            // setOnClickListener also makes the row clickable, so the layout stays tappable for as
            // long as this listener is attached.
            holder.ll_liveee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter holds the application context; starting from it with no
                    // new-task flag works while the app targets SDK 27.
                    Intent intent = new Intent(context, LiveScoreActivity.class);
                    context.startActivity(intent);
                }
            });

        }else{
            // A row recycled from a LIVE entry keeps its click listener, but it is no longer
            // clickable, and its marker stops and hides again.
            holder.ll_liveee.setClickable(false);
            holder.tv_lliv.clearAnimation();
            holder.tv_lliv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return matList.size();
    }
}
