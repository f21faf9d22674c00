/*
 * Lists TeamList entries from team_list rows, each showing three strings. A holder looks up the
 * three text views and loads a banner ad when it is created. onBindViewHolder copies the entry's
 * values into those views by position.
 */
package com.norlaro.worldcup.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norlaro.worldcup.R;
import com.norlaro.worldcup.model.TeamList;
import com.norlaro.worldcup.util.CustomFontTextView;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView tv_ggrp,tv_cnt,tv_tm;

        public MyViewHolder(View view) {
            super(view);


            tv_tm = (CustomFontTextView) view.findViewById(R.id.tv_tm);
            tv_ggrp = (CustomFontTextView) view.findViewById(R.id.tv_ggrp);
            tv_cnt = (CustomFontTextView) view.findViewById(R.id.tv_cnt);
            // The AdView comes from the row layout. If team_list has no adView_top, findViewById
            // returns null and loadAd throws while the holder is being created.
            AdView adView = (AdView) view.findViewById(R.id.adView_top);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }
    }

    Typeface font;

    private List<TeamList> matList;
    private Context context;


    public TeamAdapter(Context mCtx, List<TeamList> fetchList) {

        this.context = mCtx;
        this.matList = fetchList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_list, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position runs from 0 to getItemCount() minus one, based on the list's size when
        // RecyclerView last asked.
        TeamList team = matList.get(position);

        holder.tv_ggrp.setText(team.getTv_ggrp());
        holder.tv_cnt.setText(team.getTv_cnt());
        holder.tv_tm.setText(team.getTv_tm());
    }


    @Override
    public int getItemCount() {
        return matList.size();
    }
}
