/*
 * Declares Context setup, resume and pause hooks, and id-keyed event calls.
 */
package com.dp.quyls;

import android.content.Context;

public interface UmentSDKInterface {

    void init(Context context);

    void onResume();

    void onPause();

    void onEvent(String id);

    void onEventValue(String id);
}
