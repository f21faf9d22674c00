/*
 * Serves as the shared shell for the app's screens: onCreate builds a common layout with a header,
 * a body container (ll_body) and a left drawer, and subclasses add their own content to ll_body
 * after calling super.onCreate. The drawer rows get their typeface and click handlers in
 * LeftPanelSetup, which runs when the menu icon opens the drawer. Each row starts another activity
 * or a share or store-page intent. Back presses go through the static StaticData.ismain flag, then
 * the open drawer, then a press-twice-to-exit window of five seconds. A connectivity check at
 * startup can end the whole process.
 */
package com.norlaro.worldcup;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlaro.worldcup.util.CommonUtil;
import com.norlaro.worldcup.util.CustomFontTextView;
import com.norlaro.worldcup.util.StaticData;

@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity {
    Window window;
    private DrawerLayout mDrawerLayout;

    private ActionBarDrawerToggle mDrawerToggle;
    public LeftPanel objLeftPanel;
    public ImageView drawer;
    LinearLayout ll_body,footer;
    private FragmentManager fragmentManager;
    private LinearLayout left_menu;
    /**
     * Set to true by a first back press that closes no drawer, and reset to false five seconds
     * later. A second press while it is true goes to the default back handling.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Built in a field initializer while the activity is created on the main thread, so the reset
     * runnable posted from onBackPressed runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    String loginName,locationname,locationAlias,unitalis,colrCode;
    CustomFontTextView tv_locname;
    LinearLayout rl_header_global,ll_sound,ll_live,ll_upcom,ll_match,ll_team,ll_group,ll_share,ll_rate,ll_more,ll_play_l,ll_complt;
    Typeface customfont1,Customfont2,customfont3;

    TextView exit,tv_mtch_list,tv_tm_list,tv_grp_list,title,tv_mytask,tv_task_crtd,tv_shr,tv_more,tv_rate,tv_compl, user_bu, tv_logout;
    boolean isColor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform rejects window feature requests made after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_base);
        // Subclasses look up ll_body and tv_locname right after super.onCreate returns, so both
        // must be assigned within this method.
        ll_body = (LinearLayout) findViewById(R.id.ll_body);

        tv_locname=(CustomFontTextView) findViewById(R.id.tv_locname);
        // Default header text; subclasses overwrite it after super.onCreate, as GrpDetailsActivity
        // does with its own title.
        tv_locname.setText("FIFA WORLD CUP");


        rl_header_global=(LinearLayout) findViewById(R.id.rl_header_global);

        initViews();

        window = this.getWindow();
        // The status bar colour only shows once the translucent flag is cleared and the window is
        // allowed to draw system bar backgrounds, so these two calls must come before
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();

        objLeftPanel = (LeftPanel) fragmentManager.findFragmentById(R.id.fragmentLeft);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        left_menu=(LinearLayout)findViewById(R.id.left_menu);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // Anonymous subclass with no overrides; it only serves as the drawer listener registered
        // on the next line.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.cross, R.string.drawer_open, R.string.drawer_close) {};
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        drawer=(ImageView) findViewById(R.id.iv_menu);
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon toggles the drawer. Only the opening branch calls
                // LeftPanelSetup, which finds the menu views again and replaces their listeners on
                // each open.
                if (mDrawerLayout.isDrawerOpen(left_menu))
                    mDrawerLayout.closeDrawer(left_menu);
                else {
                    mDrawerLayout.openDrawer(left_menu);
                    LeftPanelSetup();
                }
            }
        });
        // Checked once, at creation. If offline, a dialog is shown and the rest of the screen
        // stays as built above.
        if(!CommonUtil.isOnline(BaseActivity.this))
        {
            AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this).create();
            alertDialog.setTitle("Internate Connection");
            alertDialog.setMessage("Please connect to working Internet connection!");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Sends the user to the home screen, finishes this activity, then
                    // System.exit(0) ends the whole app process, not just this screen.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startMain);
                    finish();
                    System.exit(0);
                }
            });
            alertDialog.show();

        }
    }

    private void initViews() {

    }
    /**
     * Needs the drawer's views, so it must only run after onCreate has set the content view.
     * Calling it repeatedly is harmless: it reloads the typeface and reassigns the same views and
     * listeners.
     */
    public void LeftPanelSetup()
    {
        ll_live=(LinearLayout)findViewById(R.id.ll_live);
        ll_upcom=(LinearLayout)findViewById(R.id.ll_upcom);
        ll_match=(LinearLayout)findViewById(R.id.ll_match);
        ll_team=(LinearLayout)findViewById(R.id.ll_team);
        ll_group=(LinearLayout)findViewById(R.id.ll_group);
        ll_share=(LinearLayout)findViewById(R.id.ll_share);
        ll_rate=(LinearLayout)findViewById(R.id.ll_rate);
        ll_more=(LinearLayout)findViewById(R.id.ll_more);

        exit=(TextView)findViewById( R.id.exit);
        tv_mytask=(TextView)findViewById( R.id.tv_mytask);
        tv_task_crtd=(TextView)findViewById( R.id.tv_task_crtd);
        tv_mtch_list=(TextView)findViewById( R.id.tv_mtch_list);
        tv_tm_list=(TextView)findViewById( R.id.tv_tm_list);
        tv_grp_list=(TextView)findViewById( R.id.tv_grp_list);
        tv_shr=(TextView)findViewById( R.id.tv_shr);
        tv_more=(TextView)findViewById( R.id.tv_more);
        tv_rate=(TextView)findViewById( R.id.tv_rate);

        customfont1= Typeface.createFromAsset(getAssets(), "Dusha_-_FIFA_World_Cup_2018.ttf");
        Customfont2= Typeface.createFromAsset(getAssets(), "Dusha_-_FIFA_World_Cup_2018.ttf");
        customfont3= Typeface.createFromAsset(getAssets(), "Dusha_-_FIFA_World_Cup_2018.ttf");

        exit.setTypeface(customfont3);
        tv_mytask.setTypeface(customfont3);
        tv_task_crtd.setTypeface(customfont3);
        tv_mtch_list.setTypeface(customfont3);
        tv_tm_list.setTypeface(customfont3);
        tv_grp_list.setTypeface(customfont3);
        tv_shr.setTypeface(customfont3);
        tv_more.setTypeface(customfont3);
        tv_rate.setTypeface(customfont3);

        ll_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent listPage = new Intent(BaseActivity.this, LiveScoreActivity.class);
                startActivity(listPage);
                // Called right after startActivity so the switch to the next screen runs without a
                // transition animation. The same pattern follows each navigation below.
                overridePendingTransition(0, 0);

            }
        });

        ll_upcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent listPage = new Intent(BaseActivity.this, TodayMatchActivity.class);
                startActivity(listPage);
                overridePendingTransition(0, 0);

            }
        });

        footer =(LinearLayout) findViewById(R.id.footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity beneath it in the task that shares its
                // affinity, which closes the app's screen stack.
                ActivityCompat.finishAffinity(BaseActivity.this);
            }
        });

        ll_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent listPage = new Intent(BaseActivity.this, MatchListActivityTest.class);
                listPage.putExtra("allP", "");
                startActivity(listPage);
                overridePendingTransition(0, 0);

            }
        });

        ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent listPage = new Intent(BaseActivity.this, GrpListActivity.class);
                startActivity(listPage);
                overridePendingTransition(0, 0);
            }
        });

        ll_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent listPage = new Intent(BaseActivity.this, AllTeamListActivity.class);
                startActivity(listPage);
                overridePendingTransition(0, 0);
            }
        });


        ll_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any exception while building or starting the chooser is printed and swallowed,
                // so a failed share leaves the user on this screen.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The store link uses getPackageName(), so it always points at the listing for
                    // the installed app's own id.
                    String shareBody = "\n Football Freaky....Download and check latest update of World Cup:\n\n"
                            + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "Choose One"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                overridePendingTransition(0, 0);
            }
        });

        ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's package in whichever app handles a view
                // intent for that address.
                Intent rateApp = new Intent(Intent.ACTION_VIEW);
                rateApp.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateApp);
            }
        });


        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a fixed developer listing page, the same for every install.
                Intent me = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(me);
                overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the static ismain flag is set, back clears it and opens MainActivity instead of
        // leaving. This activity is not finished, so it stays on the back stack.
        if (StaticData.ismain) {
            StaticData.ismain = false;
            Intent homepage = new Intent(BaseActivity.this, MainActivity.class);
            startActivity(homepage);
            overridePendingTransition(0, 0);
        } else {
            // Second press within the five-second window: the default handling runs, which
            // finishes this activity.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            // Looks up the same drawer as mDrawerLayout. An open drawer is closed first, and that
            // press does not arm the exit flag.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                // Arms the exit window and shows the hint; the runnable below clears the flag
                // after 5000 ms. For example, presses at 0 s and 3 s exit, while presses at 0 s
                // and 6 s show the toast twice.
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Press again to quit", Toast.LENGTH_SHORT).show();

                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 5000);
            }
        }
    }

}
