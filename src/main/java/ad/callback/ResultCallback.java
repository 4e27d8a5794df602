/*
 * Single-method callback that hands an AdStatusRecord to its receiver.
 */
package ad.callback;

import app.ads.load.AdStatusRecord;

public interface ResultCallback {
    void onResult(AdStatusRecord adStatusRecord);
}
