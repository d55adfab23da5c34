/*
 * Native extension context that maps the names ActionScript calls to the function objects, and
 * holds the configuration those functions read through HuaweiExtension.context. InitFunction sets
 * appId and cpId from manifest metadata and sets the two keys from its arguments. The pay
 * functions then use cpId, appId and privKey to build and sign requests, and pubKey to verify
 * responses, so initHMS must run first.
 */
package com.galralix.ane.huawei;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.galralix.ane.huawei.functions.CheckUpdateFunction;
import com.galralix.ane.huawei.functions.GetOrderDetailFunction;
import com.galralix.ane.huawei.functions.GetProductDetailsFunction;
import com.galralix.ane.huawei.functions.GetPurchaseInfoFunction;
import com.galralix.ane.huawei.functions.InitFunction;
import com.galralix.ane.huawei.functions.ProductPayFunction;

import java.util.HashMap;
import java.util.Map;

public class HuaweiContext extends FREContext {
    /**
     * Only InitFunction sets these four fields, so they stay null until initHMS is called.
     */
    public String appId;
    public String cpId;
    public String privKey;
    public String pubKey;

    public HuaweiContext() {

    }

    @Override
    public void dispose() {
        // Clears the static reference that every function reads its ids and keys from.
        HuaweiExtension.context = null;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // Each key is the name ActionScript passes when it calls the function. A new set of
        // function objects is built each time the map is requested.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("initHMS", new InitFunction());
        functionMap.put("HMSCheckUpdate", new CheckUpdateFunction());
        functionMap.put("HMSGetProductDetails", new GetProductDetailsFunction());
        functionMap.put("HMSProductPay", new ProductPayFunction());
        functionMap.put("HMSGetPurchaseInfo", new GetPurchaseInfoFunction());
        functionMap.put("HMSGetOrderDetail", new GetOrderDetailFunction());

        return functionMap;
    }
}
