package app.config.holder;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Hands the analytics SDK's OAID to the OaidHandler.
 */
public class OaidListener implements OnGetOaidListener {
    public final OaidHandler handler;

    public OaidListener(OaidHandler handler) {
        this.handler = handler;
    }

    /**
     * An answer that arrives after the timeout is ignored by OaidHandler.
     */
    @Override
    public void onGetOaid(String oaid) {
        handler.setOaid(oaid);
    }
}
