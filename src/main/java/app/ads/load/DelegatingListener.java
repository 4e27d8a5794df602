/*
 * One-shot forwarder. onResult clears delegate before calling it, so each delegate that is set
 * receives at most one record and may set a new delegate from inside the call. A result that
 * arrives with no delegate is dropped.
 */
package app.ads.load;

import ad.callback.ResultCallback;

public class DelegatingListener implements ResultCallback {
    public static volatile DelegatingListener instance;
    public ResultCallback delegate;

    @Override
    public void onResult(AdStatusRecord record) {
        ResultCallback resultCallback = delegate;
        if (resultCallback!=null) {
            delegate=null;
            resultCallback.onResult(record);
        }
    }
}
