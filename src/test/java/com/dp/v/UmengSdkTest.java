/*
 * Checks under Robolectric that UmengSdk starts Umeng, that its events reach the ua.db database,
 * and that init with null clears umengInitialized.
 */
package com.dp.v;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UmengSdkTest {

    // Umeng records nothing in a second test, so one test makes every call.
    @Test
    public void callsReachUmengUntilInitFails() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UmengSdk sdk = new UmengSdk();
        sdk.init(activity);
        assertTrue(sdk.umengInitialized && UMConfigure.getInitStatus());
        sdk.onResume();
        sdk.onEvent("x");
        sdk.onEventValue("y");
        sdk.onPause();
        SQLiteDatabase db = activity.openOrCreateDatabase("ua.db", 0, null);
        String events = null;
        // Rows appear later than the calls, so this polls up to 100 times at 100 ms, about ten
        // seconds.
        for (int i = 0; events == null && i < 100; i++) {
            Thread.sleep(100);
            try {
                // Throws until the tables exist or hold rows; the catch keeps the loop polling.
                events = db.compileStatement("select group_concat(__s) from __et join __sd on __i = __ii").simpleQueryForString();
            } catch (RuntimeException notYet) {
            }
        }
        // The message shows the joined rows on failure; it expects id x, key y holding y, and
        // __ct__ of 1.
        assertTrue(events, events.contains("\"id\":\"x\"") && events.contains("\"y\":\"y\"") && events.contains("\"__ct__\":1"));
        sdk.init(null);
        assertFalse(sdk.umengInitialized);
    }
}
