package app.config.holder;

import android.util.Pair;

/**
 * The device's risk state: first is true when the device is at risk and ads stay off, second
 * tells why. DevicePairSource computes it at start; until then the device counts as safe.
 */
public class RiskDetector {
    /**
     * Volatile, so a write from any thread is seen at once by readers.
     */
    public static volatile Pair<Boolean, String> riskState = new Pair<>(false, "");

    public static Pair<Boolean, String> getRiskState() {
        return riskState;
    }
}
