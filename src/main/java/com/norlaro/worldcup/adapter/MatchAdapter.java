/*
 * Lists MatchList results in a RecyclerView using match_list rows. Each new holder looks up
 * fourteen text views and loads a banner ad declared in the layout. onBindViewHolder then writes
 * six numbered fields plus the winner and status from the entry at that position. getItemCount
 * follows the size of the list passed to the constructor.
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
import com.norlaro.worldcup.model.MatchList;
import com.norlaro.worldcup.util.CustomFontTextView;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView tv_12, tv_11, tv_10, tv_9, tv_8, tv_7, tv_6, tv_5, tv_4, tv_3, tv_2;
        public CustomFontTextView tv_1, tv_winr, tv_status;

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
            // Loads one ad request per created holder. Holders are reused across positions, so
            // scrolling does not issue a request for every bound row.
            AdView adView = (AdView) view.findViewById(R.id.adView_top);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    Typeface font;

    private List<MatchList> matList;
    private Context context;


    public MatchAdapter(Context mCtx, List<MatchList> fetchList) {

        this.context = mCtx;
        this.matList = fetchList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.match_list, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MatchList match = matList.get(position);
        // Only the even-numbered views are written here. tv_1, tv_3 and the other odd ones keep
        // whatever the layout sets, and since nothing here changes them, every row shows the same
        // content in those views.
        holder.tv_6.setText(match.getTv_6());
        holder.tv_2.setText(match.getTv_2());
        holder.tv_4.setText(match.getTv_4());
        holder.tv_8.setText(match.getTv_8());
        holder.tv_10.setText(match.getTv_10());
        holder.tv_12.setText(match.getTv_12());
        holder.tv_winr.setText(match.getTv_winr());
        holder.tv_status.setText(match.getTv_status());
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so after the caller changes it the adapter must be
        // told through a notify call before RecyclerView shows the new rows.
        return matList.size();
    }
}
