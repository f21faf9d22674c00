/*
 * Shows the matches the feed reports as current, one row per match in a RecyclerView, and lets the
 * user jump to the today screen. onCreate builds the list around liveMatches, which the
 * LiveAdapter also holds, starts the ads and then calls getData once. getData sends a Volley array
 * request. Its response callback either shows the empty-state panel or fills liveMatches and
 * notifies the adapter, and both of its callbacks close the loading dialog. onDestroy stops the
 * queue and tears down the dialog and ads, so it relies on onCreate and getData having run first.
 */
package com.norlaro.worldcup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.norlaro.worldcup.adapter.LiveAdapter;
import com.norlaro.worldcup.model.LiveList;
import com.norlaro.worldcup.util.CustomFontTextView;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreActivity extends BaseActivity {
    LinearLayout ll__live;
    LinearLayout ll_no_live;
    CustomFontTextView tv_10, tv_6,tv_8,tv_12,tv_winr,tv_status, tv_tm_nm1,tv_tm_nm2;
    CustomFontTextView tv_tm_goal1,tv_tm_goal2,tv_today_mt;
    private RecyclerView mList;

    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    private List<LiveList> liveMatches;
    private  RecyclerView.Adapter adapter;
    /**
     * Full endpoint for this screen, built once when the class loads from the shared feed base
     * plus the current-matches path.
     */
    private static String url=StaticData.FEED_URL + "/matches/current";
    View childView;

    private InterstitialAd interstitialAd;
    private AdView adView;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own layout is inflated without a parent and placed inside ll_body, which
        // this class inherits, and the view lookups below come after this step.
        childView=getLayoutInflater().inflate(R.layout.activity_live_score, null);
        ll_body.addView(childView);
        tv_locname.setText("LIVE UPDATE");
        ll__live= (LinearLayout) findViewById(R.id.ll__live);
        ll_no_live= (LinearLayout) findViewById(R.id.ll_no_live);
        tv_today_mt= (CustomFontTextView) findViewById(R.id.tv_today_mt);
        mList= (RecyclerView) findViewById(R.id.recycler_lvvv);
        liveMatches=new ArrayList<>();
        // Built over the still-empty list, so the RecyclerView has an adapter before any data
        // arrives.
        adapter=new LiveAdapter(getApplicationContext(),liveMatches);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration=new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());
        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(dividerItemDecoration);
        mList.setAdapter(adapter);
        // Both panels start hidden. The response callback makes exactly one of them visible, and
        // neither shows if the request fails.
        ll_no_live.setVisibility(View.GONE);
        ll__live.setVisibility(View.GONE);
        // Tapping the today-matches label opens TodayMatchActivity on top of this screen.
        tv_today_mt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LiveScoreActivity.this, TodayMatchActivity.class);
                startActivity(intent);
            }
        });
        // The two gms banners, top and bottom, each load with their own plain AdRequest, and
        // onDestroy finds them again by id to destroy them.
        com.google.android.gms.ads.AdView mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_top);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        com.google.android.gms.ads.AdView mAdView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_b);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        // The interstitial starts loading before the feed request and is shown from its own load
        // callback whenever that arrives.
        showFullAd();
        getData();
    }

    /**
     * Fetches the current matches and fills liveMatches in place. The adapter holds that same list,
     * so a single notifyDataSetChanged call refreshes the view. Each call appends and never
     * clears, so calling this twice would duplicate the rows.
     */
    private  void getData(){
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        final JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The serialized array is compared with "[]" to detect an empty response, which is
                // the same test as a length of zero.
                String s=response.toString();
                System.out.println("res"+response.length());
                // An empty array shows the no-live panel. Any other array shows the list panel,
                // even if every match later fails to parse.
                if (s.equals("[]")){
                    ll_no_live.setVisibility(View.VISIBLE);
                    ll__live.setVisibility(View.GONE);
                }
                else {
                    ll__live.setVisibility(View.VISIBLE);
                    ll_no_live.setVisibility(View.GONE);
                    // Each element is parsed on its own, so a JSONException from one match skips
                    // only that match and the loop goes on.
                    for (int i=0;i<response.length();i++){
                        try {
                            JSONObject jsonObject=response.getJSONObject(i);
                            String venue=jsonObject.getString("venue");
                            String location=jsonObject.getString("location");
                            String winner=jsonObject.getString("winner");
                            String datetime=jsonObject.getString("datetime");
                            String status=jsonObject.getString("status");
                            String time=jsonObject.getString("time");
                            // Only the first 11 characters of datetime are cut out here. date is
                            // not stored, and the shown time comes from the feed's time field.
                            String date=datetime.substring(0,11);

                            LiveList liveList=new LiveList();
                            liveList.setTv_6(venue);
                            liveList.setTv_8(location);
                            liveList.setTv_12(time);
                            liveList.setTv_id( jsonObject.getString("fifa_id"));
                            // Feed statuses are mapped to labels: "future" becomes UPCOMING, "in
                            // progress" becomes LIVE, and any other value is shown as sent.
                            if (status.equals("future")){
                                liveList.setTv_status("UPCOMING");
                            }
                            else if (status.equals("in progress")){
                                liveList.setTv_status("LIVE");
                            }
                            else{
                                liveList.setTv_status(status);
                            }
                            // the API sends a JSON null winner while the match is undecided
                            if (jsonObject.getString("winner").equals("null")){
                                liveList.setTv_winr("GAME ON");
                            }
                            else{
                                liveList.setTv_winr(winner);
                            }
                            // Teams are shown by their code and goal count. goals is read as a
                            // string, so a numeric 2 in the feed becomes "2".
                            JSONObject home_team=jsonObject.getJSONObject("home_team");
                            String name1=home_team.getString("code");
                            liveList.setTv_tm_goal1(home_team.getString("goals"));
                            liveList.setTv_tm_nm1(name1);


                            JSONObject away_team=jsonObject.getJSONObject("away_team");
                            String name2= away_team.getString("code");
                            liveList.setTv_tm_goal2(away_team.getString("goals"));
                            liveList.setTv_tm_nm2(name2);
                            // Added only after every field above was read, so a failing match
                            // leaves no partial row.
                            liveMatches.add(liveList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The dialog is dismissed here on a parse error, and again after the
                            // loop either way.
                            pDialog.dismiss();
                        }
                    }
                }
                // Runs for both the empty and the non-empty branch, after all rows are in.
                adapter.notifyDataSetChanged();
                pDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a request error nothing is added and both panels stay hidden. Only the log
                // and the dialog are touched.
                Log.e("Volley", error.toString());
                pDialog.dismiss();
            }
        });
        // A new RequestQueue is created on every call; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Creates the interstitial with the fb_full string resource as its placement id and loads it.
     * The listener shows it as soon as it loads and only logs errors.
     */
    private void showFullAd(){
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(),getString(R.string.fb_full));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("error","msg-->"+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown from the load callback, so it appears whenever loading finishes, which may
                // be after the feed rows are already on screen.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // pDialog and requestQueue are set by getData, which onCreate always calls. Stopping the
        // queue halts its dispatch threads for this screen.
        pDialog.dismiss();
        requestQueue.stop();
        // Each ad object made in onCreate or showFullAd is destroyed before the base class's
        // onDestroy runs.
        interstitialAd.destroy();
        ((com.google.android.gms.ads.AdView) findViewById(R.id.adView_top)).destroy();
        ((com.google.android.gms.ads.AdView) findViewById(R.id.adView_b)).destroy();
        super.onDestroy();
    }
}
