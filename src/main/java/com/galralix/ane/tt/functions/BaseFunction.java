/*
 * Base for the extension's functions: call does nothing and returns null, and the helpers convert
 * FREObject arguments to Java values, turning any exception into a default (null, 0 or false)
 * instead of failing the call.
 */
package com.galralix.ane.tt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BaseFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        return null;
    }

    protected String getStringFromFREObject(FREObject object) {
        try {
            return object.getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A failed read gives 0, so callers can't tell it from a real zero argument.
     */
    protected int getIntFromFREObject(FREObject object) {
        try {
            return object.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    protected boolean getBooleanFromFREObject(FREObject object) {
        try {
            return object.getAsBool();
        } catch (Exception e) {
            return false;
        }
    }
}
