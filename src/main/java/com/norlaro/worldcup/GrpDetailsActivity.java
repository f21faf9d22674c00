/*
 * Shows the standings of one group: it takes a group letter from the "groupnme" extra, fetches an
 * array of group results with Volley, and turns only the matching group's teams into GroupList
 * rows for a RecyclerView. The screen's layout goes into BaseActivity's ll_body container after
 * super.onCreate. It also loads a Google banner, a Facebook banner and a Facebook interstitial
 * that shows itself as soon as it loads. onDestroy stops the request queue and destroys each ad.
 */
package com.norlaro.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.norlaro.worldcup.adapter.GroupAdapter;
import com.norlaro.worldcup.model.GroupList;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrpDetailsActivity extends BaseActivity {
View childView;
    private RecyclerView mList;
    private RecyclerView.Adapter adapter;
    /**
     * The same list instance is handed to GroupAdapter; the response handler appends to it and
     * then notifies the adapter. It must be filled in place, not replaced.
     */
    private List<GroupList> standings;
    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    String groupnme;
    private com.facebook.ads.AdView adView;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then added to the body container that
        // BaseActivity.onCreate set up, so this must follow super.onCreate.
        childView = getLayoutInflater().inflate(R.layout.activity_grp_details, null);
        ll_body.addView(childView);
        // getExtras() must be non-null. If the key is missing, groupnme is null, no group letter
        // equals it, and the list stays empty.
        groupnme = getIntent().getExtras().getString("groupnme");
        tv_locname.setText("GROUP LIST");
        com.google.android.gms.ads.AdView iv = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_);
        iv.loadAd(new AdRequest.Builder().build());

        // Both ads start loading before the list is built. The interstitial shows itself whenever
        // its load finishes.
        showFullAd();
        showbanner();

        mList = (RecyclerView) findViewById(R.id.recycler_grp);
        standings = new ArrayList<>();
        adapter = new GroupAdapter(getApplicationContext(), standings);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());

        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(dividerItemDecoration);
        mList.setAdapter(adapter);


        // Runs after the adapter is attached, so the notifyDataSetChanged call in the response
        // handler reaches a bound list.
        getData();
    }
    /**
     * Built once, when the class loads, from the shared feed base address.
     */
    private static String url = StaticData.FEED_URL + "/teams/group_results";

    private void getData() {

        // The dialog stays up until either the success or the error listener dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Each array entry wraps one group. For example, with groups A to H and
                        // groupnme "C", only C's teams are appended, each labelled "Group C".
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject oj_grpList = null;
                            try {
                                oj_grpList = response.getJSONObject(i);
                                JSONObject obj1 = oj_grpList.getJSONObject("group");
                                String group1nme = obj1.getString("letter");
                                if (group1nme.equals(groupnme)) {
                                    JSONArray arrayTeam = obj1.getJSONArray("teams");
                                    for (int j = 0; j < arrayTeam.length(); j++) {
                                        JSONObject teamEntry = arrayTeam.getJSONObject(j);
                                        JSONObject obj2 = teamEntry.getJSONObject("team");
                                        // getString also accepts numeric JSON values and returns
                                        // them as text, so wins, goals and games played are stored
                                        // as strings.
                                        String fifa_ = obj2.getString("fifa_code");
                                        System.out.println(fifa_ + "fifa_");
                                        GroupList objList = new GroupList();
                                        objList.setTv_grpn("Group " + groupnme);
                                        objList.setTv_code(fifa_);
                                        objList.setTv_cntry(obj2.getString("country"));
                                        objList.setTv_win(obj2.getString("wins"));
                                        objList.setTv_golfr(obj2.getString("goals_for"));
                                        objList.setTv_glag(obj2.getString("goals_against"));
                                        objList.setTv_gmpl(obj2.getString("games_played"));



                                        standings.add(objList);
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                        // Notifies once, after the whole response has been parsed, rather than
                        // once per row.
                        adapter.notifyDataSetChanged();
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse failure the error is only logged and the list stays empty.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
            }
        });

        // A new Volley queue is created on every call instead of being shared; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

    }

    @Override
    protected void onDestroy() {
        // Releases the dialog, the queue and all three ads before the base class tears down the
        // activity.
        progressDialog.dismiss();
        requestQueue.stop();
        ((com.google.android.gms.ads.AdView) findViewById(R.id.adView_)).destroy();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    private void showbanner() {
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContaine);
        // Placement id comes from string resources, and the size is a fixed 320x50 banner. The
        // view is added to its container before loading so it has a place to render.
        adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();
    }


    private void showFullAd() {
        // Uses the application context, so the ad and its listener aren't tied to this activity's
        // lifecycle; onDestroy destroys them.
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_full));
        interstitialAd.setAdListener(new InterstitialAdListener() {


            @Override
            public void onError(Ad ad, AdError Error) {
                Log.i("error","msg-->"+Error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial the moment it loads, over whatever this screen is
                // displaying. A load error is only logged, and nothing is shown.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

}
