package app.config.holder;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.sun.shu.AdConfig;
import com.sun.shu.bean.StringJson;

import app.net.callback.ListSaveCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Computes the risk state from the config's lists: a path of risk_root that exists, or an
 * installed package among risk_pkg1 to risk_pkg3, puts the device at risk. The installed ones are
 * reported through ListSaveCallback. The state is kept in RiskDetector and emitted once.
 */
public class DevicePairSource implements ObservableOnSubscribe<Pair<Boolean, String>> {

    @Override
    public void subscribe(ObservableEmitter<Pair<Boolean, String>> emitter) {
        // Never null, because getConfig falls back to an empty AppConfig.
        StringJson config = RiskUtils.getConfig();
        // By default the device is not at risk and the reason is empty.
        Pair<Boolean, String> state = new Pair<>(false, "");
        if (config.getRisk_root() != null) {
            for (String path : config.getRisk_root()) {
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    state = new Pair<>(true, path);
                    // Only the first path that exists becomes the reason.
                    break;
                }
            }
        }
        PackageManager packageManager = AdConfig.instance.getPackageManager();
        List<String> found = new ArrayList<>();
        // All three packages are checked even after a path was found, so found lists every
        // installed one.
        for (String pkg : new String[]{config.getRisk_pkg1(), config.getRisk_pkg2(), config.getRisk_pkg3()}) {
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }
            try {
                packageManager.getPackageInfo(pkg, 0);
                found.add(pkg);
                // A path, or an earlier package, keeps its place as the reason.
                if (!state.first) {
                    state = new Pair<>(true, pkg);
                }
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // not installed
            }
        }
        // The packages found go to the server; an empty list sends nothing.
        new ListSaveCallback().onSuccess(found);
        // Stored before the emit, so subscribers that read RiskDetector see the new state.
        RiskDetector.riskState = state;
        emitter.onNext(state);
        emitter.onComplete();
    }
}
