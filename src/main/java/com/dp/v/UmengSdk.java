/*
 * Wraps Umeng analytics behind UmentSDKInterface: init reads the app key and channel from manifest
 * meta-data and starts the SDK, and the other methods forward to MobclickAgent with the stored
 * Context only after init succeeded.
 */
package com.dp.v;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dp.quyls.UmentSDKInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class UmengSdk implements UmentSDKInterface {

    private Context context;
    /**
     * Set only when UMConfigure.init returns normally, so every later call is a no-op before init
     * or after a failed one.
     */
    boolean umengInitialized=false;
    @Override
    public void init(Context context) {
        this.context=context;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            String umengChannel=appInfo.metaData.getString("UMENG_CHANNEL");
            String umengAppKey=appInfo.metaData.getString("UMENG_APPKEY");
            System.out.println(umengChannel+"umd,"+umengAppKey);
            UMConfigure.init(context,umengAppKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
            umengInitialized=true;
        }
        catch (Throwable e){
            umengInitialized=false;
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(){
        if (umengInitialized)
        MobclickAgent.onResume(context);
    }
    @Override
    public void onPause(){
        if (umengInitialized)
        MobclickAgent.onPause(context);
    }

    @Override
    public void onEvent(String id){
        if (umengInitialized){
            System.out.println(id);
            MobclickAgent.onEvent(context,id);
        }

    }

    @Override
    public void onEventValue(String id) {
        if (umengInitialized){
            System.out.println("onEnvntValue");
            System.out.println(id);
            Map<String,String> map_value=new HashMap<>();
            // The id serves as both attribute key and value, e.g. id "level" sends
            // {"level":"level"} with numeric value 1.
            map_value.put(id,id);
            MobclickAgent.onEventValue(context,id,map_value,1);
        }

    }
}
