/*
 * Starts SplashActivity from the current activity and passes the configured splash id as the
 * "splashID" extra. When no splash id was set at init, nothing starts. The call returns null
 * either way.
 */
package com.galralix.ane.kj.functions;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.kj.KJAdExtension;
import com.galralix.ane.kj.SplashActivity;

public class SplashFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        String s_splashId = KJAdExtension.context.getSplashId();
        if (s_splashId != null) {
            Activity activity = context.getActivity();
            Intent intentSplash = new Intent(activity, SplashActivity.class);
            intentSplash.putExtra("splashID", s_splashId);
            activity.startActivity(intentSplash);
        }
        return null;
    }
}
