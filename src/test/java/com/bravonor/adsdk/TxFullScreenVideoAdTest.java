/*
 * Builds TxFullScreenVideoAd with an empty ad id, once without and once with a spare type, and
 * records listener calls through one dynamic proxy implementing both listener interfaces. The
 * expected list shows onFailed reaching the caller only for the first, while the error report goes
 * out for both, carrying the spare type and the index.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bravonor.adsdk.Interface.KjFullScreenVideoAdInteractionListener;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.TXAd.TxFullScreenVideoAd;
import com.galralix.ane.AneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TxFullScreenVideoAdTest {
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Records each call to either listener as its name and arguments. */
    private final Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {KjFullScreenVideoAdInteractionListener.class, RewardStateListener.class}, (proxy, method, args) -> {
                // Each call is stored as its name plus Arrays.toString of its arguments, e.g.
                // "onFailed[ad id is empty]"; a call without arguments records just the name.
                calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                return null;
            });

    @Test
    public void failedLoadReachesTheCallerOnlyWithoutASpareType() {
        new TxFullScreenVideoAd(activity, "app1", "", (KjFullScreenVideoAdInteractionListener) recorder, (RewardStateListener) recorder, "", 0);
        new TxFullScreenVideoAd(activity, "app1", "", (KjFullScreenVideoAdInteractionListener) recorder, (RewardStateListener) recorder, "kj", 1);
        // Advances the main looper one second so posted callbacks run before the check.
        AneHost.idle(1);
        assertEquals(List.of("onFailed[ad id is empty]", "error[tx, ad id is empty, , , 40001, 0]",
                "error[tx, ad id is empty, kj, , 40001, 1]"), calls);
    }
}
