/*
 * Drives HuaweiExtension through AneHost and checks the status events for init, update check,
 * product details, payment, purchases and order detail. Each test gets a fresh 1024-bit RSA key
 * pair whose Base64 public and private keys go to initHMS; HMSAgent.Pay.setPaidForTest switches
 * payment to a paid result signed with a given private key, and tearDown clears it so no test
 * inherits another's paid mode. Results are read as the last event recorded for each Constants
 * code.
 */
package com.galralix.ane.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galralix.ane.AneHost;
import com.huawei.android.hms.agent.HMSAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HuaweiExtensionTest {
    private AneHost host;
    private String pubKey;
    private String privKey;

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded gives the standard X.509 public and PKCS#8 private encodings, and the basic
        // Base64 encoder writes them without line breaks.
        pubKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        privKey = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
        host = new AneHost(new HuaweiExtension());
    }

    @After
    public void tearDown() {
        // Resets the paid mode so the next test starts with unpaid billing.
        HMSAgent.Pay.setPaidForTest(null);
    }

    @Test
    public void initConnectsAndReadsAppIdAndCpIdFromMetaData() throws Exception {
        host.call("initHMS", pubKey, privKey);
        assertEquals("{\"code\":0,\"msg\":\"HMSAgent初始化\"}", host.last(Constants.onHMSAgentReceive));
        // initHMS receives only the keys, so these ids come from the app's metadata, as the next
        // test confirms by removing one entry.
        assertEquals("100000001", HuaweiExtension.context.appId);
        assertEquals("200000001", HuaweiExtension.context.cpId);
        assertEquals(privKey, HuaweiExtension.context.privKey);
    }

    @Test
    public void initWithoutAppIdMetaDataFails() throws Exception {
        // Removes the app id entry from the package's metadata before init, so the failure must
        // name the missing key.
        shadowOf(host.activity.getPackageManager()).getInternalMutablePackageInfo(host.activity.getPackageName())
                .applicationInfo.metaData.remove("com.huawei.hms.client.appid");
        host.call("initHMS", pubKey, privKey);
        assertTrue(host.last(Constants.onHMSAgentFailedReceive).contains("com.huawei.hms.client.appid"));
    }

    @Test
    public void checkUpdateReportsItsResult() throws Exception {
        host.call("HMSCheckUpdate");
        assertEquals("{\"code\":0,\"msg\":\"检查更新结束\"}", host.last(Constants.onHMSAgentCheckUpdate));
    }

    @Test
    public void productDetailsListCatalogProductsAndFailUnknownOnes() throws Exception {
        host.call("initHMS", pubKey, privKey);
        // Product ids go as one comma-separated string; gold100 is expected in successList and
        // nosuch in errorList with code 30001.
        host.call("HMSGetProductDetails", "gold100,nosuch");
        String info = host.last(Constants.onHMSGetProductDetails);
        assertTrue(info, info.startsWith("{\"successList\":[{\"productId\":\"gold100\",\"title\":\"100 Gold\","));
        assertTrue(info, info.contains("\"errorList\":[{\"productId\":\"nosuch\",\"code\":\"30001\""));
    }

    @Test
    public void unpaidBillingFailsPaymentPurchasesAndOrder() throws Exception {
        host.call("initHMS", pubKey, privKey);
        // Without setPaidForTest each of the three requests fails with its own event and code, and
        // the payment success event is never raised.
        host.call("HMSProductPay", "gold100");
        host.call("HMSGetPurchaseInfo");
        host.call("HMSGetOrderDetail", "20260101000000000");
        assertEquals("{\"code\":30000,\"msg\":\"payment canceled\"}", host.last(Constants.onHMSProductPayFailed));
        assertEquals("{\"code\":\"30013\",\"msg\":\"no purchases\",\"pageNo\":1}", host.last(Constants.onHMSGetPurchaseInfoFailed));
        // The order id is a request id that was never paid.
        assertTrue(host.last(Constants.onHMSGetOrderDetailFailed).startsWith("{\"code\":30012,\"msg\":\"order not paid\""));
        assertNull(host.last(Constants.onHMSProductPay));
    }

    @Test
    public void paidAndSignedPaymentShowsInOrderDetailAndPurchases() throws Exception {
        // Paid mode signs the result with the same private key whose public key initHMS receives,
        // so the sign check passes.
        HMSAgent.Pay.setPaidForTest(privKey);
        host.call("initHMS", pubKey, privKey);
        host.call("HMSProductPay", "vip30");
        // Captures the numeric requestId from the success JSON so the order lookup and purchase
        // list can be matched to this payment.
        Matcher paid = Pattern.compile("\\{\"code\":0,\"orderId\":\"\\w+\",\"requestId\":\"(\\d+)\",\"productNo\":\"vip30\",\"time\":\"\\d+\"}")
                .matcher(host.last(Constants.onHMSProductPay));
        assertTrue(paid.matches());
        host.call("HMSGetOrderDetail", paid.group(1));
        host.call("HMSGetPurchaseInfo");
        assertTrue(host.last(Constants.onHMSGetOrderDetail).contains("\"requestId\":\"" + paid.group(1) + "\""));
        String purchases = host.last(Constants.onHMSGetPurchaseInfo);
        // Each purchase carries the appId and cpId read at init.
        assertTrue(purchases, purchases.startsWith("{\"list\":[{\"requestId\":\"" + paid.group(1) + "\",\"appId\":\"100000001\",\"cpId\":\"200000001\",\"productId\":\"vip30\""));
    }

    @Test
    public void answersSignedWithAnotherKeyFailTheSignCheck() throws Exception {
        HMSAgent.Pay.setPaidForTest(privKey);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // Only the public key differs: answers are signed with privKey but checked against
        // otherPubKey, so every sign check fails.
        String otherPubKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        host.call("initHMS", otherPubKey, privKey);
        host.call("HMSProductPay", "gold100");
        host.call("HMSGetPurchaseInfo");
        // A failed sign check reports code 0 with a message on the failure event, not a payment
        // error code, and no success event follows.
        assertEquals("{\"code\":0,\"msg\":\"验签失败，请用订单详情查询支付结果\"}", host.last(Constants.onHMSProductPayFailed));
        assertTrue(host.last(Constants.onHMSGetPurchaseInfoFailed).contains("验签失败"));
        assertNull(host.last(Constants.onHMSProductPay));
    }
}
