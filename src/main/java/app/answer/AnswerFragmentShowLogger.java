/*
 * Shows an interstitial ad, if one is ready, each time the attached dialog appears, using the
 * fragment's current activity as the host.
 */
package app.answer;

import android.content.DialogInterface;

import app.ads.load.InterstitialListener;

import com.sun.shu.ui.fragment.AnswerFragment;

public class AnswerFragmentShowLogger implements DialogInterface.OnShowListener {
    public final AnswerFragment fragment;

    public AnswerFragmentShowLogger(AnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        new InterstitialListener().showIfReady(fragment.getActivity());
    }
}
