/*
 * When the coin animation dialog closes, passes the stored answer data to the fragment's onSuccess
 * and then closes the reward dialog held by the callback.
 */
package app.answer;

import android.content.DialogInterface;

public class AnswerDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CoinRewardDialogCallback holder;

    public AnswerDialogDismissListener(CoinRewardDialogCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.fragment.onSuccess(holder.data);
        holder.dialog.dismiss();
    }
}
