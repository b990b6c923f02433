/*
 * Drives MainActivity under Robolectric and checks the cross-promotion panel's visibility, the
 * main button's image, the store intent a banner starts and the analytics events sent. Events are
 * read back from logcat, where Tracker writes one line per hit, so a test sees what GAHelper sent
 * without any network. Each test builds its activities with setup(), which runs create, start and
 * resume.
 */
package com.lorvevex.brow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.lorvevex.brow.tools.MPoints.MPConsts;
import com.lorvevex.brow.tools.MPoints.MPointsAchievements;
import com.lorvevex.brow.tools.MPoints.MPointsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * PIXMAN has a banner and is installed in the install test; POLYX is never installed there, so
     * it must produce no install event.
     */
    private static final String PIXMAN = "com.hgameswest.mpoints.game.pixman";
    private static final String POLYX = "com.hgameswest.mpoints.shest";

    /** The analytics events with that action, as the stand-in writes them to logcat. */
    private static List<String> analyticsEvents(String action) {
        List<String> events = new ArrayList<>();
        // The spaces around the action keep CLICK from matching a longer action name. The
        // substring drops the leading tracking id and the word event, so a line "<id> event
        // category=A action=CLICK label=L" is kept as "category=A action=CLICK label=L".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Tracker.TAG))
            if (item.msg.contains(" action=" + action + " "))
                events.add(item.msg.substring(item.msg.indexOf(" category=") + 1));
        return events;
    }

    private static int mainButtonDrawable(MainActivity activity) {
        // Gives the resource id that the button's background was created from, which is how the
        // tests tell the on and off images apart.
        return shadowOf(activity.findViewById(R.id.sessionm_main_button).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheClosedPanelAndRunsInit() {
        // Registered before the activity exists. Finding it gone afterwards shows that init in
        // onCreate dropped entries registered before it.
        MPointsController.addAchievement(new MPointsController.Achievement(MPConsts.tap_play, MPointsAchievements.Type.DEFAULT, false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.sessionm_crosspromo_main_window).getVisibility());
        assertTrue(activity.findViewById(R.id.sessionm_main_button).hasOnClickListeners());
        assertEquals(R.drawable.sessionm_main_button, mainButtonDrawable(activity));
        assertNull(MPointsController.getAchievement(MPConsts.tap_play));
    }

    @Test
    public void mainButtonOpensThePanelAndTheFirstOpenSwitchesItOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.sessionm_main_button).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.sessionm_crosspromo_main_window).getVisibility());
        assertEquals(List.of("category=MAIN_ACTIVITY - MainMenu action=CLICK label=MPoints Games Crosspromo"), analyticsEvents("CLICK"));
        assertEquals(R.drawable.sessionm_main_button_off, mainButtonDrawable(activity));

        // A second, separate activity still shows the off image, so the first opening is
        // remembered beyond the activity that saw it.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.sessionm_main_button_off, mainButtonDrawable(restarted));
    }

    @Test
    public void closeButtonAndBackHideThePanelThenBackLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View panel = activity.findViewById(R.id.sessionm_crosspromo_main_window);
        View mainButton = activity.findViewById(R.id.sessionm_main_button);

        mainButton.performClick();
        activity.findViewById(R.id.sessionm_close_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        mainButton.performClick();
        // With the panel open, Back only closes it and the activity stays. The next Back, with the
        // panel closed, falls through to super and finishes.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerOpensItsStorePageAndTheOwnBannerIsHidden() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.sessionm_banner_pixman).performClick();

        // Robolectric records the intent passed to startActivity instead of launching it, so no
        // store app is needed.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PIXMAN, store.getDataString());
        assertEquals(List.of("category=MAIN_ACTIVITY - CrosspromoMenu action=CLICK label=" + PIXMAN), analyticsEvents("CLICK"));

        assertEquals(View.GONE, activity.findViewById(R.id.sessionm_banner_blockrow).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sessionm_banner_pixman).getVisibility());
    }

    @Test
    public void resumeReportsEachInstalledPromotedGameOnce() {
        PackageInfo pixman = new PackageInfo();
        pixman.packageName = PIXMAN;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pixman);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() already resumed once, and pause then resume adds a second resume. Exactly one
        // INSTALL line for PIXMAN therefore shows it is not reported again.
        controller.pause().resume();

        List<String> installs = analyticsEvents("INSTALL");
        assertEquals(1, installs.stream().filter(e -> e.equals("category=MAIN_ACTIVITY - CrosspromoMenu action=INSTALL label=" + PIXMAN)).count());
        assertEquals(0, installs.stream().filter(e -> e.endsWith(POLYX)).count());
    }
}
