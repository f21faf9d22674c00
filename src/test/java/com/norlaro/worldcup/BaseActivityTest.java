/*
 * Robolectric tests that drive the shell inherited from BaseActivity through MainActivity: the
 * title, the drawer toggle, the drawer entries and their intents, the footer, back-button handling
 * and the offline dialog. Every test works on a freshly built activity. The helpers work in
 * layers: settle runs and draws frames so that the drawer animation finishes, openDrawer clicks
 * the menu icon and settles, and click presses a view and returns the intent it started. The
 * offline test swaps the security manager for a short time so that System.exit cannot end the test
 * run.
 */
package com.norlaro.worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4: the start, the drawer menu, back and the offline dialog, all in BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity, taken
     * through setup() to the resumed and visible state.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Lets the drawer's slide animation run to its end; it only advances while drawn. */
    private void settle() {
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, …) guards against a decor view that has not been laid out yet: a 0-wide or
        // 0-high bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // 100 frames of 16 ms is 1.6 s of looper time, with a draw after each frame so the
        // animation moves on.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
    }

    private DrawerLayout openDrawer() {
        activity.findViewById(R.id.iv_menu).performClick();
        settle();
        return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so successive clicks in one test
        // each see their own intent, and it returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheShellTitledFifaWorldCup() {
        // With no subclass title set, the shell shows this default text and a visible menu icon.
        assertEquals("FIFA WORLD CUP", ((TextView) activity.findViewById(R.id.tv_locname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_menu).getVisibility());
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        DrawerLayout drawer = openDrawer();
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.left_menu)));
        // A second click on the same icon closes the open drawer, so the icon toggles it.
        activity.findViewById(R.id.iv_menu).performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.left_menu)));
    }

    @Test
    public void drawerEntriesStartTheirScreens() {
        openDrawer();
        assertEquals(LiveScoreActivity.class.getName(), click(R.id.ll_live).getComponent().getClassName());
        assertEquals(TodayMatchActivity.class.getName(), click(R.id.ll_upcom).getComponent().getClassName());
        // The match entry is expected to start MatchListActivityTest, the class name as it stands.
        assertEquals(MatchListActivityTest.class.getName(), click(R.id.ll_match).getComponent().getClassName());
        assertEquals(AllTeamListActivity.class.getName(), click(R.id.ll_team).getComponent().getClassName());
        assertEquals(GrpListActivity.class.getName(), click(R.id.ll_group).getComponent().getClassName());
    }

    @Test
    public void shareRateAndMoreSendTheirIntents() {
        openDrawer();
        // Share sends a chooser whose EXTRA_INTENT holds the real ACTION_SEND with plain text
        // containing this package's store link.
        Intent chooser = click(R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.norlaro.worldcup"));

        Intent rate = click(R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page for this package as a plain VIEW intent.
        assertEquals("http://play.google.com/store/apps/details?id=com.norlaro.worldcup", rate.getDataString());

        Intent more = click(R.id.ll_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void footerFinishesTheApp() {
        openDrawer();
        activity.findViewById(R.id.footer).performClick();
        // The footer ends the activity itself; no new screen is checked for.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeAnythingElse() {
        DrawerLayout drawer = openDrawer();
        // With the drawer open, back only closes it: the activity does not finish and no toast
        // appears.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.left_menu)));
        assertFalse(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void firstBackWarnsAndASecondWithinFiveSecondsLeaves() {
        // From a closed drawer, the first back shows a toast and stays, and a second back straight
        // after it finishes.
        activity.onBackPressed();
        assertEquals("Press again to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterFiveSecondsWarnsAgain() {
        activity.onBackPressed();
        // Moves the main looper clock forward by 5001 ms, just past the five-second window, so the
        // next back counts as a first press again. The result is two toasts and no finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5001));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineShowsTheConnectionDialogWhoseOkGoesHome() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before building a new activity is what makes the connection
        // dialog appear in the activity built on the next line.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Internate Connection", shadowOf(dialog).getTitle().toString());

        // OK ends with System.exit(0): refuse it here so the test run goes on.
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into an exception so the JVM keeps running. The empty
        // checkPermission allows everything else, including setting the old manager back in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs anything the click posted until the exit call is refused.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so later tests run with the usual security manager even if the
            // click throws something else.
            System.setSecurityManager(before);
        }
        // Before exiting, OK has started the home screen and finished the activity; both are
        // checked after the refused exit.
        Intent home = shadowOf(offline).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(offline.isFinishing());
    }
}
