/*
 * Robolectric tests for the start screen, launched through the manifest's launcher intent. They
 * cover the seven item fields with their pick and clear buttons, the names kept in the
 * First_share_memory preferences, the privacy policy button, and the exit dialog shown on back
 * with its cancel, rate and exit choices. The parallel ITEMS, PICKS and CLEARS arrays let each
 * test walk the seven rows by index.
 */
package com.sollavex.compareprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartMainActivityTest {

    /**
     * Index i means the same row in all three arrays, so they must stay in the same order and hold
     * seven entries each.
     */
    static final int[] ITEMS = {R.id.ItemA, R.id.ItemB, R.id.ItemC, R.id.ItemD, R.id.ItemE, R.id.ItemF, R.id.ItemG};
    static final int[] PICKS = {R.id.ButtonItemA, R.id.ButtonItemB, R.id.ButtonItemC, R.id.ButtonItemD,
            R.id.ButtonItemE, R.id.ButtonItemF, R.id.ButtonItemG};
    static final int[] CLEARS = {R.id.ButtonClearA, R.id.ButtonClearB, R.id.ButtonClearC, R.id.ButtonClearD,
            R.id.ButtonClearE, R.id.ButtonClearF, R.id.ButtonClearG};

    /**
     * Reads the same preference file the activity writes to; Robolectric resets it between tests,
     * so each test starts with no saved names.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("First_share_memory", Context.MODE_PRIVATE);
    }

    /** Starts the manifest's launcher activity, as the device does. */
    static StartMainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager also checks the manifest: the assert
        // fails if another activity is the launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartMainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartMainActivity.class, launcher).setup().get();
    }

    static String text(StartMainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startScreenShowsDefaultsAndSavedNames() {
        // Row B gets a saved name and row G an empty one, which must be shown as empty rather than
        // replaced by the default. Rows with no key show the default, for example Enter Item 3 at
        // index 2.
        prefs().edit().putString("share_savedb", "Milk").putString("share_savedg", "").commit();
        StartMainActivity activity = launch();
        for (int i = 0; i < 7; i++) {
            assertTrue(activity.findViewById(ITEMS[i]).isShown());
            assertEquals(i == 1 ? "Milk" : i == 6 ? "" : "Enter Item " + (i + 1), text(activity, ITEMS[i]));
        }
    }

    @Test
    public void eachPickStoresItsTextUnderBothKeysAndOpensMainActivity() {
        StartMainActivity activity = launch();
        for (int i = 0; i < 7; i++) {
            // Letters a to g turn index i into the key suffix, so row 0 saves under share_saveda
            // and row 6 under share_savedg.
            char letter = (char) ('a' + i);
            ((EditText) activity.findViewById(ITEMS[i])).setText("item " + letter);
            activity.findViewById(PICKS[i]).performClick();
            // share_selecteda is overwritten by each pick and holds the latest text, while each
            // share_saved key belongs to one row.
            assertEquals("item " + letter, prefs().getString("share_selecteda", null));
            assertEquals("item " + letter, prefs().getString("share_saved" + letter, null));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
        // After all seven picks, row A's key still holds its own text, so later picks must not
        // overwrite it.
        assertEquals("item a", prefs().getString("share_saveda", null));
    }

    @Test
    public void eachClearEmptiesFocusesAndTintsItsFieldButKeepsTheSavedName() {
        prefs().edit().putString("share_savedc", "Rice").commit();
        StartMainActivity activity = launch();
        for (int i = 0; i < 7; i++) {
            // Each clear must empty its field, give it focus and set the background colour the
            // test expects.
            activity.findViewById(CLEARS[i]).performClick();
            EditText field = activity.findViewById(ITEMS[i]);
            assertEquals("", field.getText().toString());
            assertTrue(field.hasFocus());
            assertEquals(0xFF228B22, ((ColorDrawable) field.getBackground()).getColor());
        }
        // Clearing only touches the view: the saved name stays in preferences, and a fresh launch
        // shows it again.
        assertEquals("Rice", prefs().getString("share_savedc", null));
        assertEquals("Rice", text(launch(), R.id.ItemC));
    }

    @Test
    public void policyButtonOpensThePrivacyPolicy() {
        StartMainActivity activity = launch();
        activity.findViewById(R.id.ButtonPolicy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        // The policy text is expected as the first child of the root view group under the content
        // frame.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        String shown = ((TextView) scroll.getChildAt(0)).getText().toString();
        // Passing shown as the message prints the actual text when the check fails.
        assertTrue(shown, shown.startsWith("Privacy Policy") && shown.contains("only on this device"));
    }

    static AlertDialog pressBack(StartMainActivity activity) {
        activity.onBackPressed();
        // Each back press builds a new dialog, so the helper is called again before each button is
        // tried.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void exitDialogButtons() {
        StartMainActivity activity = launch();
        AlertDialog dialog = pressBack(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the click posts, such as dismissal, before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The neutral button starts a view intent for the app's store page and leaves the activity
        // running.
        pressBack(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sollavex.compareprice", rate.getDataString());
        assertFalse(activity.isFinishing());

        // Only the positive button finishes the activity.
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAppOpensTheWebPageWhenNoStoreIsInstalled() {
        StartMainActivity activity = launch();
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.sollavex.compareprice"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a handler, and checkActivities makes starting any intent
        // without one fail, so the store intent fails and the test expects the web page to be
        // started instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        pressBack(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
