/*
 * Shows one row per GroupList entry in a RecyclerView. The constructor keeps the caller's context
 * and list. onCreateViewHolder inflates a grp_details_list row and builds a holder that looks up
 * seven text views and starts a banner ad. onBindViewHolder copies the entry's seven strings into
 * those views. getItemCount reads the list's current size, so the caller and the adapter share
 * that one list, not a copy.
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
import com.norlaro.worldcup.model.GroupList;
import com.norlaro.worldcup.util.CustomFontTextView;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyViewHolder> {
    /**
     * Looks up its views once per inflated row. RecyclerView then reuses the holder for other
     * positions, so the lookups and the ad request are not repeated on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView tv_grpn, tv_code, tv_cntry, tv_win, tv_golfr, tv_glag, tv_gmpl;

        public MyViewHolder(View view) {
            super(view);
            tv_golfr = (CustomFontTextView) view.findViewById(R.id.tv_golfr);
            tv_win = (CustomFontTextView) view.findViewById(R.id.tv_win);
            tv_cntry = (CustomFontTextView) view.findViewById(R.id.tv_cntry);
            tv_code = (CustomFontTextView) view.findViewById(R.id.tv_code);
            tv_grpn = (CustomFontTextView) view.findViewById(R.id.tv_grpn);
            tv_glag = (CustomFontTextView) view.findViewById(R.id.tv_glag);
            tv_gmpl = (CustomFontTextView) view.findViewById(R.id.tv_gmpl);
            // The banner is declared in the row layout. A fresh AdRequest is loaded once per
            // created holder, not once per bound position.
            AdView adView = (AdView) view.findViewById(R.id.adView_top);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }


    Typeface font;

    private List<GroupList> matList;
    private Context context;


    public GroupAdapter(Context mCtx, List<GroupList> fetchList) {

        this.context = mCtx;
        this.matList = fetchList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grp_details_list, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GroupList standing = matList.get(position);

        holder.tv_grpn.setText(standing.getTv_grpn());
        holder.tv_code.setText(standing.getTv_code());
        holder.tv_cntry.setText(standing.getTv_cntry());
        holder.tv_win.setText(standing.getTv_win());
        holder.tv_golfr.setText(standing.getTv_golfr());
        holder.tv_glag.setText(standing.getTv_glag());
        holder.tv_gmpl.setText(standing.getTv_gmpl());
    }


    @Override
    public int getItemCount() {
        return matList.size();
    }
}
