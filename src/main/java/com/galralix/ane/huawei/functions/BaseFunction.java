/*
 * Base class for this extension's FRE functions. call returns null. The argument readers turn any
 * conversion failure into null, 0 or false, so a bad argument looks the same as a real zero or
 * false.
 */
package com.galralix.ane.huawei.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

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

    /**
     * 请求号由时间和随机数组成
     */
    protected String createRequestId() {
        DateFormat tempDate = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        // nextInt may be negative, so the remainder lies in -99999..99999 and is then made
        // non-negative; for example -4211 becomes 4211.
        int index = new SecureRandom().nextInt() % 100000;
        index = (index < 0 ? -index : index);
        String requestId = tempDate.format(new Date());
        // %05d pads the number to five digits, so 4211 is appended as "04211" after the
        // 17-character time stamp, giving a 22-character id.
        return String.format("%s%05d", requestId, index);
    }
}
