/*
 * Runs a cross-promotion panel that lists other games and tracks which of them are installed.
 * onResume checks a fixed list of package ids against the installed apps. For each one found, it
 * sends a single INSTALL analytics event and records that in default shared preferences.
 * InitCrossPromo needs the activity's layout to hold the panel's view ids, and wires the open and
 * close buttons and one store link per banner. CrossPromoBack hides the panel if it is showing and
 * reports whether it did.
 */
package com.lorvevex.brow.tools.MPoints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lorvevex.brow.R;
import com.lorvevex.brow.tools.GAHelper;

public class MPointsCrosspromo {

    /**
     * Public key strings. The install variants are passed to checkForInstall as its last argument,
     * but that method stores its flag under the package id instead.
     */
    public static final String promo_check_rf = "blockrow.promo_check_rf";
    public static final String promo_install_rf = "blockrow.promo_install_rf";
    public static final String promo_check_blockrow = "blockrow.promo_check_blockrow";
    public static final String promo_install_blockrow = "blockrow.promo_install_blockrow";
    public static final String promo_check_screamface = "blockrow.promo_check_screamface";
    public static final String promo_install_screamface = "blockrow.promo_install_screamface";
    public static final String promo_check_tron = "blockrow.promo_check_tron";
    public static final String promo_install_tron = "blockrow.promo_install_tron";
    public static final String promo_check_blockrow2as = "blockrow.promo_check_blockrow2as";
    public static final String promo_install_blockrow2as = "blockrow.promo_install_blockrow2as";
    public static final String promo_check_drop5 = "blockrow.promo_check_drop5";
    public static final String promo_check_pixman = "blockrow.promo_check_pixman";
    public static final String promo_install_pixman = "blockrow.promo_install_pixman";
    public static final String promo_check_polyx = "blockrow.promo_check_polyx";
    public static final String promo_install_polyx = "blockrow.promo_install_polyx";
    public static final String promo_check_snakeroll = "blockrow.promo_check_snakeroll";
    public static final String promo_install_snakeroll = "blockrow.promo_install_snakeroll";
    public static final String promo_check_mracer = "blockrow.promo_check_mracer";
    public static final String promo_install_mracer = "blockrow.promo_install_mracer";

    /**
     * Package ids serve two purposes: installed-app checks in onResume and store links in the
     * banner listeners.
     */
    static final String rottenfriends_package = "com.hellgames.rf.version.normal";
    static final String blockrow_package = "com.lorvevex.brow";
    static final String screamface_package = "com.hellgames.screamface.free";
    static final String tron_package = "com.hgameseast.mpoints.game.motokick";


    static final String blockrow2_as_package = "com.lorvevex.mpoints.browcs";
    static final String drop5_package = "com.classicgameseast.mpoints.game.drop5";
    static final String pixman_package = "com.hgameswest.mpoints.game.pixman";
    static final String polyx_package = "com.hgameswest.mpoints.shest";
    static final String snakeroll_package = "com.hgameswest.mpoints.game.snakeroll";
    static final String mracer_package = "com.hgameswest.mpoints.games.mracer";


    /**
     * These three ids only get banner click handlers; onResume never checks them and the self-hide
     * chain never hides their banners.
     */
    static final String rowtrix_package = "com.raycast.mplus.rewards.games.rowtrix";
    static final String dodgedot_package = "com.raycast.mplus.rewards.games.dodgedot";
    static final String rocketgun_package = "com.raycast.mplus.rewards.games.rocketgun";


    /**
     * Reads the default preferences once and checks nine packages in a fixed order. The drop5 and
     * raycast packages are not checked.
     */
    public static void onResume(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        checkForInstall(context, sp, rottenfriends_package, promo_install_rf);
        checkForInstall(context, sp, blockrow_package, promo_install_blockrow);
        checkForInstall(context, sp, screamface_package, promo_install_screamface);
        checkForInstall(context, sp, tron_package, promo_install_tron);
        checkForInstall(context, sp, blockrow2_as_package, promo_install_blockrow2as);
        checkForInstall(context, sp, pixman_package, promo_install_pixman);
        checkForInstall(context, sp, polyx_package, promo_install_polyx);
        checkForInstall(context, sp, snakeroll_package, promo_install_snakeroll);
        checkForInstall(context, sp, mracer_package, promo_install_mracer);
    }


    /**
     * Sends the event only when both conditions hold: the package is installed and its flag is
     * absent or false.
     */
    public static void checkForInstall(Context context, SharedPreferences sp, String package_id, String achievementID) {
        // The preference key is the package id itself, so the INSTALL event fires at most once per
        // package; nothing resets the flag.
        if (isAppInstalled(context, package_id) && !sp.getBoolean(package_id, false)) {
            GAHelper.SendEvent(context, "MAIN_ACTIVITY - CrosspromoMenu", "INSTALL", package_id);
            // commit writes synchronously before returning, so the flag is stored before a later
            // onResume runs the same check again.
            sp.edit().putBoolean(package_id, true).commit();
        }
    }

    /**
     * Returns true as soon as getPackageInfo returns without throwing. A NameNotFoundException
     * leaves the result false, and any other exception propagates to the caller.
     */
    public static boolean isAppInstalled(Context context, String packageId) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed = false;
        try {
            // Only whether this call throws matters; the returned PackageInfo and the
            // GET_ACTIVITIES detail are discarded.
            packageManager.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return app_installed;
    }


    /**
     * Every lookup and listener setup sits in one try block that catches Throwable. If a view id
     * is missing, wiring stops silently at that point, and listeners attached earlier stay in
     * place.
     */
    public static void  InitCrossPromo(final Activity activity) {
        try {
            final RelativeLayout sessionm_crosspromo_main_window = activity.findViewById(R.id.sessionm_crosspromo_main_window);
            final ScrollView sessionm_crosspromo_scrollview = activity.findViewById(R.id.sessionm_crosspromo_scrollview);
            final ImageView sessionm_main_button = activity.findViewById(R.id.sessionm_main_button);
            sessionm_main_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GAHelper.SendEvent(activity, "MAIN_ACTIVITY - MainMenu", "CLICK", "MPoints Games Crosspromo");
                    sessionm_crosspromo_main_window.setVisibility(View.VISIBLE);
                    // Resets the scroll position to the top every time the panel opens, rather
                    // than keeping where the user left it.
                    sessionm_crosspromo_scrollview.fullScroll(View.FOCUS_UP);


                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                    // The default of true means an absent key counts as the first click. After
                    // false is written, this branch never runs again.
                    if (sp.getBoolean("sessionm_main_button_first1", true)) {
                        sp.edit().putBoolean("sessionm_main_button_first1", false).commit();
                        sessionm_main_button.setBackgroundResource(R.drawable.sessionm_main_button_off);
                    }


                }
            });

            // The click only changes the drawable on the current view, so this reapplies the off
            // drawable on each later init once the first click has been recorded.
            if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("sessionm_main_button_first1", true)) {
                sessionm_main_button.setBackgroundResource(R.drawable.sessionm_main_button_off);
            }

            // Closing only sets the panel to GONE; nothing is written to preferences.
            ImageView sessionm_close_btn = activity.findViewById(R.id.sessionm_close_btn);
            sessionm_close_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sessionm_crosspromo_main_window.setVisibility(View.GONE);
                }
            });

            // Used to hide the running app's own banner. For example, if it equals
            // com.lorvevex.brow, only the blockrow banner is set GONE and the rest of the chain is
            // skipped. The chain does not cover mracer or the raycast banners.
            String packageName = activity.getPackageName();

            ImageView sessionm_banner_rowtrix = activity.findViewById(R.id.sessionm_banner_rowtrix);
            ImageView sessionm_banner_dodgedot = activity.findViewById(R.id.sessionm_banner_dodgedot);
            ImageView sessionm_banner_rocketgun = activity.findViewById(R.id.sessionm_banner_rocketgun);

            ImageView sessionm_banner_blockrow = activity.findViewById(R.id.sessionm_banner_blockrow);
            ImageView sessionm_banner_blockrow_as = activity.findViewById(R.id.sessionm_banner_blockrow_as);
            ImageView sessionm_banner_tron = activity.findViewById(R.id.sessionm_banner_tron);
            ImageView sessionm_banner_drop5 = activity.findViewById(R.id.sessionm_banner_drop5);

            ImageView sessionm_banner_pixman = activity.findViewById(R.id.sessionm_banner_pixman);
            ImageView sessionm_banner_polyx = activity.findViewById(R.id.sessionm_banner_polyx);
            ImageView sessionm_banner_snakeroll = activity.findViewById(R.id.sessionm_banner_snakeroll);
            ImageView sessionm_banner_mracer = activity.findViewById(R.id.sessionm_banner_mracer);

            // Hide the banner of the running app itself
            if (packageName.equals(blockrow_package)) sessionm_banner_blockrow.setVisibility(View.GONE);
            else
            if (packageName.equals(blockrow2_as_package)) sessionm_banner_blockrow_as.setVisibility(View.GONE);
            else
            if (packageName.equals(tron_package)) sessionm_banner_tron.setVisibility(View.GONE);
            else
            if (packageName.equals(drop5_package)) sessionm_banner_drop5.setVisibility(View.GONE);

            else
            if (packageName.equals(pixman_package)) sessionm_banner_pixman.setVisibility(View.GONE);
            else
            if (packageName.equals(snakeroll_package)) sessionm_banner_snakeroll.setVisibility(View.GONE);
            else
            if (packageName.equals(polyx_package)) sessionm_banner_polyx.setVisibility(View.GONE);




            // Hidden banners still get listeners, but a GONE view cannot be tapped, so this causes
            // no visible effect.
            SetOnClickListener(activity, sessionm_banner_rowtrix, rowtrix_package);
            SetOnClickListener(activity, sessionm_banner_dodgedot, dodgedot_package);
            SetOnClickListener(activity, sessionm_banner_rocketgun, rocketgun_package);


            SetOnClickListener(activity, sessionm_banner_blockrow_as, blockrow2_as_package);
            SetOnClickListener(activity, sessionm_banner_blockrow, blockrow_package);
            SetOnClickListener(activity, sessionm_banner_tron, tron_package);
            SetOnClickListener(activity, sessionm_banner_drop5, drop5_package);

            SetOnClickListener(activity, sessionm_banner_pixman, pixman_package);
            SetOnClickListener(activity, sessionm_banner_polyx, polyx_package);
            SetOnClickListener(activity, sessionm_banner_snakeroll, snakeroll_package);
            SetOnClickListener(activity, sessionm_banner_mracer, mracer_package);
        } catch (Throwable t) {
        }
    }

    /**
     * Returns true only when the panel was visible and has just been hidden. It returns false when
     * the panel was already hidden or the lookup threw.
     */
    public static boolean CrossPromoBack(Activity activity) {
        boolean wasVisible = false;
        try {
            // The final modifier has no effect here, because the view is not captured by any
            // listener in this method.
            final RelativeLayout sessionm_crosspromo_main_window = activity.findViewById(R.id.sessionm_crosspromo_main_window);
            if (sessionm_crosspromo_main_window.getVisibility() == View.VISIBLE) {
                sessionm_crosspromo_main_window.setVisibility(View.GONE);
                wasVisible = true;
            }
        } catch (Throwable t) {
        }
        return wasVisible;
    }

    /**
     * The market scheme needs an installed store app to resolve it. If none can, startActivity
     * throws, the error is swallowed, and the tap does nothing.
     */
    public static void showGooglePlayPage(Activity activity, String packId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packId)));
        } catch (Throwable t) {
        }
    }


    /**
     * Each banner captures its own packId, so every listener opens one fixed store page.
     */
    static void SetOnClickListener(final Activity activity, ImageView iv, final String packId) {
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showGooglePlayPage(activity, packId);
                // Runs after the store launch attempt even if it failed, because
                // showGooglePlayPage catches its own errors. The event label is the package id.
                GAHelper.SendEvent(activity, "MAIN_ACTIVITY - CrosspromoMenu", "CLICK", packId);
            }
        });
    }
}
