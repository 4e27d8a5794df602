package app.config.holder;

/**
 * Goes on without an OAID when the SDK has not answered in time.
 */
public class OaidTimeoutTask implements Runnable {
    public final OaidHandler handler;

    public OaidTimeoutTask(OaidHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Null stands for no OAID; this is ignored if the SDK answered first.
        handler.setOaid(null);
    }
}
