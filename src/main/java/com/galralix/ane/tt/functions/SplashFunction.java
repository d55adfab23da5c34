/*
 * Starts SplashActivity with the splash id stored at init as its "splashID" extra; if init stored
 * no splash id, no activity starts. startActivity does not block, so null is returned before the
 * splash screen finishes.
 */
package com.galralix.ane.tt.functions;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.tt.SplashActivity;
import com.galralix.ane.tt.TTAdExtension;

public class SplashFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext,args);



        String splashKey = TTAdExtension.context.getSplashId();
        if(splashKey != null){
            Activity activity = freContext.getActivity();
            Intent mintent = new Intent(activity,SplashActivity.class);
            mintent.putExtra("splashID", splashKey);
            activity.startActivity(mintent);
        }

        return null;
    }
}
