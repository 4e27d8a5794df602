/*
 * When the coin animation dialog closes, closes the reward dialog held by the box callback, with
 * no fragment refresh.
 */
package app.answer;

import android.content.DialogInterface;

public class CoinDismissListener implements DialogInterface.OnDismissListener {
    public final CoinRewardBoxCallback holder;

    public CoinDismissListener(CoinRewardBoxCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.dialog.dismiss();
    }
}
