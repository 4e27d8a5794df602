package app.answer;

import android.content.DialogInterface;

import app.ads.load.InterstitialListener;

import com.sun.shu.ui.fragment.AnswerFragment;

/**
 * Shows an interstitial ad when a box's reward dialog appears, if one is ready.
 */
public class BoxDialogShowListener implements DialogInterface.OnShowListener {
    public final AnswerFragment fragment;

    public BoxDialogShowListener(AnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        new InterstitialListener().showIfReady(fragment.getActivity());
    }
}
