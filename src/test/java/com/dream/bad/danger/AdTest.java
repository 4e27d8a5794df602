package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.dialog.AssestLoadingDialog;

import app.ad.config.RewardVideoLoadListener;
import app.config.holder.RiskDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(AppTestRunner.class)
public class AdTest {

    /**
     * The server is shared by every test in the JVM, so filters set by one test would reach the
     * next.
     */
    @After
    public void clearTheServersFilters() throws Exception {
        AppHost.server().filterAd = List.of();
        AppHost.server().filterInsertAd = List.of();
        AppHost.server().playAdType = List.of();
    }

    /** What the server has been sent under that kind of report. */
    static List<Map<String, String>> reports(String kind) {
        try {
            // The same lock startApp takes when it clears the reports, so the list is never read
            // while being cleared.
            synchronized (AppHost.server()) {
                return AppHost.server().reports.stream().filter(r -> kind.equals(r.get("kind"))).collect(Collectors.toList());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAnswerPageShowsBannerAndNativeAdsAndTheLoadingDialogCloses() throws Exception {
        MainActivity main = AppHost.startApp();
        // The loading dialog must have been shown at start, not merely be absent.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AssestLoadingDialog));
        AppHost.runUntil("the loading dialog to close", () -> AppHost.showing(AssestLoadingDialog.class) == null);

        ViewGroup banner = main.findViewById(R.id.bannerView).findViewById(R.id.express_container);
        // The banner counts as shown only when its container holds one child, and that child holds
        // one view.
        AppHost.runUntil("the banner", () -> banner.getChildCount() == 1 && ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1);
        ViewGroup express = main.findViewById(R.id.express_view);
        AppHost.runUntil("the native ad", () -> express.getChildCount() == 1 && ((ViewGroup) express.getChildAt(0)).getChildCount() == 1);
        assertTrue(ATRewardVideoAutoAd.checkAdStatus("reward_code").isReady());
        assertTrue(ATInterstitialAutoAd.checkAdStatus("insert_code").isReady());
        // the splash's show and the reward placement's cached ad
        AppHost.runUntil("the ad reports", () -> reports("media_ad").size() >= 2);
    }

    @Test
    public void theFiltersOfAnAnswerReplyReachTheAdSdk() throws Exception {
        AppHost.server().filterAd = List.of("reward_code_source");
        AppHost.server().filterInsertAd = List.of("insert_code_source");
        AppHost.startApp();
        AppHost.runUntil("the loading dialog to close", () -> AppHost.showing(AssestLoadingDialog.class) == null);

        // The filtered placements get no offer, while the unfiltered banner still has one.
        assertNull(ATSDK.offer("reward_code"));
        assertNull(ATSDK.offer("insert_code"));
        assertNotNull(ATSDK.offer("banner_code"));
    }

    @Test
    public void onlyARewardLoadFailureHolding228IsReportedAsARiskAd() throws Exception {
        AppHost.startApp();
        RewardVideoLoadListener listener = new RewardVideoLoadListener(new boolean[1], new boolean[1]);
        listener.onRewardVideoAutoLoadFail("reward_code", new AdError("4001", "no fill"));
        listener.onRewardVideoAutoLoadFail("reward_code", new AdError("228", "risk user"));
        AppHost.runUntil("the risk report", () -> reports("risk_ad").size() > 0);
        // Waits 500 ms longer so a late second report would still be counted.
        AppHost.runFor(500);
        assertEquals(1, reports("risk_ad").size());
        assertEquals("228", reports("risk_ad").get(0).get("ad_code"));
    }

    @Test
    public void aDeviceWithARiskPackageShowsNoBannerAndReportsThePackage() throws Exception {
        PackageInfo risky = new PackageInfo();
        risky.packageName = "com.topjohnwu.magisk";
        risky.applicationInfo = new ApplicationInfo();
        risky.applicationInfo.packageName = risky.packageName;
        // The package must be installed before the app starts, so the check at start sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(risky);

        MainActivity main = AppHost.startApp();
        AppHost.runFor(1000);
        assertTrue(RiskDetector.getRiskState().first);
        // A risky device ends with no loading dialog showing.
        assertNull(AppHost.showing(AssestLoadingDialog.class));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView).findViewById(R.id.express_container)).getChildCount());
        AppHost.runUntil("the package report", () -> reports("package").size() > 0);
        // The packages are sent as one JSON array in a string.
        assertEquals("[\"com.topjohnwu.magisk\"]", reports("package").get(0).get("packages"));
    }
}
