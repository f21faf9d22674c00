/*
 * Fetches the group results feed with Volley and flattens it into one list row per team, each
 * tagged with its group letter. onCreate puts this screen's layout into the body and title
 * inherited from BaseActivity, then wires the RecyclerView to a TeamAdapter over teamList before
 * getData starts the request. The success callback appends to that same teamList field and then
 * notifies the adapter. A progress dialog is shown before the request and dismissed by either
 * callback or by onDestroy, whichever comes first.
 */
package com.norlaro.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.norlaro.worldcup.adapter.TeamAdapter;
import com.norlaro.worldcup.model.TeamList;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every team of every group from the group results feed, with its group.
 */
public class AllTeamListActivity extends BaseActivity {
    View childView;
    private RecyclerView mList;
    private RecyclerView.Adapter adapter;
    private List<TeamList> teamList;
    private LinearLayoutManager linearLayoutManager;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Static, so the address is fixed once from StaticData.FEED_URL when the class loads; a change
     * to FEED_URL after that is not seen.
     */
    private static String url = StaticData.FEED_URL + "/teams/group_results";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so its own layout params are not applied against a root; it is
        // then added to the body container from BaseActivity.
        childView = getLayoutInflater().inflate(R.layout.activity_all_team_list, null);
        ll_body.addView(childView);
        tv_locname.setText("TEAM LIST");
        mList = (RecyclerView) findViewById(R.id.recycler_team);
        teamList = new ArrayList<>();
        // The adapter is given teamList while it is still empty; rows come from the additions made
        // in onResponse followed by notifyDataSetChanged.
        adapter = new TeamAdapter(getApplicationContext(), teamList);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Lets the RecyclerView skip re-measuring itself when items change, since its size comes
        // from the layout and not from the row count.
        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation()));
        mList.setAdapter(adapter);
        // Called last so that the adapter and layout manager already exist when the response
        // arrives.
        getData();
    }

    /**
     * Shows the loading dialog and queues one GET of the group results array; the callbacks run
     * later on the main thread.
     */
    private void getData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Each element must look like
                        // {"group":{"letter":...,"teams":[{"team":{"country":...,"fifa_code":...}}]}};
                        // for groups B (Spain) and C (France, Peru) this loop yields, in order,
                        // Group B Spain ESP, Group C France FRA, Group C Peru PER.
                        for (int i = 0; i < response.length(); i++) {
                            // The try covers one group at a time: a missing key stops that group
                            // at the bad team, keeps the teams already added from it, and moves on
                            // to the next group.
                            try {
                                JSONObject group = response.getJSONObject(i).getJSONObject("group");
                                String letter = group.getString("letter");
                                JSONArray teams = group.getJSONArray("teams");
                                for (int j = 0; j < teams.length(); j++) {
                                    JSONObject team = teams.getJSONObject(j).getJSONObject("team");
                                    TeamList objList = new TeamList();
                                    objList.setTv_ggrp("Group " + letter);
                                    objList.setTv_cnt(team.getString("country"));
                                    objList.setTv_tm(team.getString("fifa_code"));
                                    teamList.add(objList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter is notified once, after all groups are read, and only then
                        // is the dialog closed.
                        adapter.notifyDataSetChanged();
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an HTTP or network error nothing is added, so the list stays empty; the
                // dialog is still dismissed.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
            }
        });
        // A new queue is made on each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Both fields are always set by the time onDestroy runs, because getData runs inside
        // onCreate. Dismissing here closes the dialog when the screen is left while the feed is
        // still loading.
        progressDialog.dismiss();
        requestQueue.stop();
        super.onDestroy();
    }
}
