package app.config.holder;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.sun.shu.AdConfig;
import com.sun.shu.bean.StringJson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * Computes the risk state from the config's lists: a path of risk_root that exists, or an
 * installed package among risk_pkg1 to risk_pkg3, puts the device at risk. The state is kept in
 * RiskDetector and emitted once.
 */
public class DevicePairSource implements ObservableOnSubscribe<Pair<Boolean, String>> {

    @Override
    public void subscribe(ObservableEmitter<Pair<Boolean, String>> emitter) {
        StringJson config = RiskUtils.getConfig();
        Pair<Boolean, String> state = new Pair<>(false, "");
        if (config.getRisk_root() != null) {
            for (String path : config.getRisk_root()) {
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    state = new Pair<>(true, path);
                    break;
                }
            }
        }
        if (!state.first) {
            PackageManager packageManager = AdConfig.instance.getPackageManager();
            for (String pkg : new String[]{config.getRisk_pkg1(), config.getRisk_pkg2(), config.getRisk_pkg3()}) {
                if (TextUtils.isEmpty(pkg)) {
                    continue;
                }
                try {
                    packageManager.getPackageInfo(pkg, 0);
                    state = new Pair<>(true, pkg);
                    break;
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    // not installed
                }
            }
        }
        RiskDetector.riskState = state;
        emitter.onNext(state);
        emitter.onComplete();
    }
}
