/*
 * Tests the VIP tab: the plan list and its selection, the subscribe button with and without a
 * package named com.google.android.gms installed, reporting a purchase to the server as an order,
 * and VIP status fetched at application start. The class-wide qualifiers fix the screen size so
 * the lists lay out the same way in every test. setUp starts the stub server and clears the
 * recorded analytics events, which purchaseActions() reads to see what the purchase flow logged.
 * The store's answer is simulated by reaching the listener held by the view model's billing
 * manager through reflection.
 */
package com.lanriza.clean.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.billing.BillingManager;
import com.google.billing.listener.BaseBillingUpdateListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanriza.clean.Config;
import com.lanriza.clean.CustomApplication;
import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.widgets.ITabLayout;
import com.lanriza.kit.dialog.TipDialog;
import com.lanriza.server.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class VipFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Clearing the events makes purchaseActions() see only this test's events.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsThreePlansAndSelectingOneMarksIt() {
        RecyclerView list = openTab(1).findViewById(R.id.recyclerView);
        // Three plans; the first carries the HOT tag and is selected on open.
        assertEquals(3, list.getChildCount());
        assertEquals("key_557", ((TextView) list.getChildAt(0).findViewById(R.id.nameView)).getText().toString());
        assertEquals("HOT", ((TextView) list.getChildAt(0).findViewById(R.id.tagView)).getText().toString());
        assertTrue(list.getChildAt(0).isSelected());

        // Selecting the third plan moves the selection off the first.
        list.getChildAt(2).performClick();
        idle();
        assertFalse(list.getChildAt(0).isSelected());
        assertTrue(list.getChildAt(2).isSelected());
    }

    @Test
    public void subscribeWithoutPlayServicesShowsTipAndWithThemFailsUnpaid() {
        View vip = openTab(1);
        // Without the package installed, the tap shows a TipDialog and logs no purchase event.
        vip.findViewById(R.id.btnBilling).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertTrue(purchaseActions().isEmpty());

        installPlayServices();
        vip.findViewById(R.id.btnBilling).performClick();
        idle();
        // With the package installed, the tap shows this waiting toast and the flow logs
        // onPurchasesFailure; no order reaches the server and VIP stays off.
        assertEquals("等待支付结果", ShadowToast.getTextOfLatestToast());
        assertTrue(purchaseActions().contains("onPurchasesFailure"));
        assertTrue(server.getOrders().isEmpty());
        assertFalse(Config.get().isVip());
    }

    @Test
    public void paidPurchaseReachesServerAsOrderAndGrantsNothing() {
        View vip = openTab(1);
        installPlayServices();
        RecyclerView list = vip.findViewById(R.id.recyclerView);
        list.getChildAt(2).performClick();
        vip.findViewById(R.id.btnBilling).performClick();
        idle();
        // The store answers for the listener that the view model handed to its billing manager.
        VipViewModel model = ViewModelProviders.of(FragmentManager.findFragment(vip)).get(VipViewModel.class);
        // getField reads private fields by name: billingManager on the view model, then listener
        // on the manager.
        BillingManager billing = ReflectionHelpers.getField(model, "billingManager");
        BaseBillingUpdateListener listener = ReflectionHelpers.getField(billing, "listener");
        // Simulates the store reporting one purchase of cm_sub_y_1 with signature "sig".
        listener.onPurchasesUpdated(Collections.singletonList(new Purchase("{\"productId\":\"cm_sub_y_1\"}", "sig")));

        // Waits up to 10 s for a Purchase action, then expects one order whose account is the
        // device id and whose originalJson is the purchase JSON unchanged. VIP stays off, so a
        // purchase alone does not grant it.
        TestSupport.waitFor(() -> purchaseActions().contains("Purchase"), 10000);
        assertEquals(1, server.getOrders().size());
        assertEquals(Config.get().getDeviceId(), server.getOrders().get(0).get("account").getAsString());
        assertEquals("{\"productId\":\"cm_sub_y_1\"}", server.getOrders().get(0).get("originalJson").getAsString());
        assertFalse(Config.get().isVip());
    }

    @Test
    public void unexpiredVipInfoOnServerGivesCrownAndNoNativeAdsAtNextStart() throws Exception {
        // The maker's VIP check answers this device's subscription, which expires at expireTime.
        String account = Config.get().getDeviceId();
        // A one-element array lets the handler read the current expiry on each request while the
        // test changes it; it starts one second in the past.
        long[] expireTime = {System.currentTimeMillis() - 1000};
        // Port 0 lets the system pick a free port, read back later through getAddress().
        HttpServer vipServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        vipServer.createContext("/cm/service/get/vip", exchange -> {
            // The answer has errorCode 0 and one entry for this device's account with product
            // cm_sub_m_1 and the current expiry.
            byte[] body = ("{\"errorCode\":0,\"message\":\"ok\",\"data\":[{\"account\":\"" + account
                    + "\",\"productId\":\"cm_sub_m_1\",\"expireTime\":" + expireTime[0] + "}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        vipServer.start();
        // The base URL property is set before restart(), so the new Application's request can
        // reach this server.
        System.setProperty("lanriza.base_url", "http://127.0.0.1:" + vipServer.getAddress().getPort() + "/");
        try {
            restart();
            assertFalse(Config.get().isVip());

            // 86400000 ms is one day, so the second start sees an unexpired subscription and VIP
            // turns on.
            expireTime[0] = System.currentTimeMillis() + 86400000L;
            restart();
            assertTrue(Config.get().isVip());
        } finally {
            // The server stops even if an assertion above fails.
            vipServer.stop(0);
        }

        // With VIP on, tab 1 shows the crown drawable and tab 2's ad template stays empty.
        ImageView crown = openTab(1).findViewById(R.id.vipIcon);
        assertEquals(R.mipmap.ic_crown, shadowOf(crown.getDrawable()).getCreatedFromResId());
        TemplateView ad = openTab(2).findViewById(R.id.templateView);
        assertEquals(0, ad.getChildCount());
    }

    /** The next start: a new Application on the same data, which asks the server again. */
    private static void restart() throws Exception {
        // The new Application gets the current base context, so it shares the same data; its
        // onCreate is called by hand.
        Application next = Instrumentation.newApplication(CustomApplication.class,
                RuntimeEnvironment.getApplication().getBaseContext());
        next.onCreate();
        // Waits up to 10 s until Config reports that the VIP info was obtained.
        TestSupport.waitFor(() -> Config.get().isObtainVipInfo(), 10000);
    }

    /** Opens the main screen, taps the tab and returns the view of its fragment. */
    private View openTab(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ITabLayout tabs = activity.findViewById(R.id.tabLayout);
        idle();
        // The looper is idled first so the tab's view holder exists, and again after the tap so
        // the fragment's view is in place.
        tabs.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return tabs.getCurrentFragment().getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void installPlayServices() {
        // Only the package name is set; that is enough for the installed-package check used by the
        // subscribe flow.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The ACTION of each "purchase" event logged to analytics. */
    private static List<String> purchaseActions() {
        List<String> actions = new ArrayList<>();
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents()) {
            // Keeps the ACTION extra of every event named purchase, in logged order.
            if (event.first.equals("purchase")) {
                actions.add(event.second.getString("ACTION"));
            }
        }
        return actions;
    }
}
