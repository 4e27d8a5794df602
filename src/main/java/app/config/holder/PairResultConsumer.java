package app.config.holder;

import android.util.Pair;

import app.net.api.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the risk pair, or the error that stopped its check, to the next step.
 */
public class PairResultConsumer implements Observer<Pair<Boolean, String>> {
    public final ResultCallback next;

    public PairResultConsumer(ResultCallback next) {
        this.next = next;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Pair<Boolean, String> pair) {
        next.onSuccess(pair);
    }

    @Override
    public void onError(Throwable e) {
        // Code -1 marks a local failure. The message may be null when the throwable carries none.
        next.onError(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
