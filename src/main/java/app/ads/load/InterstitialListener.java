/*
 * Shows the configured interstitial and reports each impression to AdEventReporter; the other
 * event callbacks do nothing. The activity is held through a WeakReference so this listener does
 * not keep a finished screen reachable.
 */
package app.ads.load;

import android.app.Activity;
import android.text.TextUtils;

import app.config.holder.RiskDetector;
import app.net.callback.UserSession;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;

import java.lang.ref.WeakReference;

public class InterstitialListener extends ATInterstitialAutoEventListener {
    public boolean shownPending;
    public WeakReference<Activity> activityRef;

    /**
     * Returns with no action for a null or finishing activity, an empty insert code, a
     * RiskDetector state whose first value is true, or a session that disallows video ads. If the
     * SDK reports the ad ready it is shown; otherwise the placement is initialized so that a later
     * call can find it loaded.
     */
    public void showIfReady(Activity activity) {
        if (activity==null||activity.isFinishing()) return;
        activityRef=new WeakReference<>(activity);
        String insertCode=AdCodeStore.getInstance().getInsertCode();
        if (TextUtils.isEmpty(insertCode)) return;
        if (RiskDetector.getRiskState().first) return;
        if (!UserSession.getInstance().showVideoAd) return;
        ATAdStatusInfo status=ATInterstitialAutoAd.checkAdStatus(insertCode);
        if (status!=null&&status.isReady()) {
            // shownPending is set before showing and is never reset in this class, so one instance
            // shows at most one interstitial.
            if (!shownPending) {
                shownPending = true;
                if (activityRef!=null&&activityRef.get()!=null&& !activityRef.get().isFinishing()) {
                    try {
                        ATInterstitialAutoAd.show(activityRef.get(),insertCode,this);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Uses the activityRef set above, which refers to the activity already checked as not
            // finishing.
            ATInterstitialAutoAd.init(activityRef.get(), new String[]{insertCode}, null);
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        AdEventReporter.getInstance().reportAdShow(adInfo);
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {

    }
}
