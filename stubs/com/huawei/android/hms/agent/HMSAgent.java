// Stand-in for the HMS agent SDK: connect, update check and in-app
// payment, answered on the main looper. Products come from products.properties beside this file.
// Billing answers unpaid: payments are cancelled and nothing is bought, until a test's own call to
// Pay.setPaidForTest hands it a private key; then payments succeed, are recorded and every answer is
// signed with that key.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.GetProductDetailsHandler;
import com.huawei.android.hms.agent.pay.handler.GetPurchaseInfoHandler;
import com.huawei.android.hms.agent.pay.handler.ProductPayHandler;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.ProductDetail;
import com.huawei.hms.support.api.entity.pay.ProductDetailRequest;
import com.huawei.hms.support.api.entity.pay.ProductFailObject;
import com.huawei.hms.support.api.entity.pay.ProductPayRequest;
import com.huawei.hms.support.api.entity.pay.PurchaseInfo;
import com.huawei.hms.support.api.entity.pay.PurchaseInfoRequest;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import com.huawei.hms.support.api.pay.ProductPayResultInfo;
import com.huawei.hms.support.api.pay.PurchaseInfoResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class HMSAgent {
    /** This stand-in's result codes. */
    public static final int NOT_INITIALIZED = -1000;
    public static final int PAY_CANCELED = 30000;
    public static final int PRODUCT_NOT_FOUND = 30001;
    public static final int ORDER_NOT_PAID = 30012;
    public static final int NO_PURCHASE = 30013;

    private static boolean initialized;

    private HMSAgent() {
    }

    /**
     * Only sets a flag; the application is unused, where the HMS agent starts its API client from
     * it.
     */
    public static boolean init(Application application) {
        initialized = true;
        return true;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        final int rst = initialized ? 0 : NOT_INITIALIZED;
        post(() -> handler.onConnect(rst));
    }

    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        // Always answers 0 here, with no update check made.
        post(() -> handler.onResult(0));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Pay {
        private static String signKey;
        private static final List<PurchaseInfo> purchases = new ArrayList<>();

        private Pay() {
        }

        /** For tests only: a private key switches billing to paid and signs with it; null switches back. */
        public static void setPaidForTest(String privateKey) {
            signKey = privateKey;
            purchases.clear();
        }

        public static void getProductDetails(ProductDetailRequest request, final GetProductDetailsHandler handler) {
            final ProductDetailResult result = new ProductDetailResult();
            result.requestId = request.requestId;
            Properties catalog = new Properties();
            // The catalog comes from a local resource reread on every call, not from the store.
            try (InputStream in = HMSAgent.class.getResourceAsStream("products.properties")) {
                catalog.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (String no : request.productNos.split(",")) {
                String product = catalog.getProperty(no.trim());
                if (product == null) {
                    result.failList.add(new ProductFailObject(no.trim(), "" + PRODUCT_NOT_FOUND, "product not found"));
                } else {
                    String[] p = product.split("\\|");
                    result.productList.add(new ProductDetail(no.trim(), p[0], p[1], p[2]));
                }
            }
            post(() -> handler.onResult(0, result));
        }

        public static void productPay(ProductPayRequest request, final ProductPayHandler handler) {
            final ProductPayResultInfo result = new ProductPayResultInfo();
            result.requestId = request.requestId;
            result.productNo = request.productNo;
            if (signKey == null) {
                result.returnCode = PAY_CANCELED;
                result.errMsg = "payment canceled";
            } else {
                result.orderID = "order" + request.requestId;
                result.time = "" + System.currentTimeMillis();
                result.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(result), signKey);
                // Purchases live only in this static list and are lost when setPaidForTest clears
                // it or the process ends.
                purchases.add(new PurchaseInfo(request.requestId, request.applicationID, request.merchantId, request.productNo, result.time));
            }
            post(() -> handler.onResult(result.returnCode, result));
        }

        public static void getPurchaseInfo(PurchaseInfoRequest request, final GetPurchaseInfoHandler handler) {
            final PurchaseInfoResult result = new PurchaseInfoResult();
            if (purchases.isEmpty()) {
                result.returnCode = NO_PURCHASE;
                result.status = new Status("no purchases");
            } else {
                result.purchaseInfoList = new ArrayList<>(purchases);
                result.pageCount = 1L;
                result.status = new Status("success");
                result.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(result), signKey);
            }
            post(() -> handler.onResult(result.returnCode, result));
        }

        public static void getOrderDetail(OrderRequest request, final GetOrderHandler handler) {
            final OrderResult result = new OrderResult();
            result.requestId = request.requestId;
            // An unknown request id answers ORDER_NOT_PAID here, with no store lookup behind it.
            result.returnCode = ORDER_NOT_PAID;
            result.returnDesc = "order not paid";
            result.orderStatus = "0";
            for (PurchaseInfo purchase : purchases) {
                if (purchase.getRequestId().equals(request.requestId)) {
                    result.returnCode = 0;
                    result.returnDesc = "success";
                    result.orderStatus = "1";
                    result.orderID = "order" + request.requestId;
                    result.orderTime = result.tradeTime = purchase.getTradeTime();
                    result.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(result), signKey);
                }
            }
            post(() -> handler.onResult(result.returnCode, result));
        }
    }
}
