package app.adapter.scroll;

import android.view.View;

import app.adapter.state.LoadState;

/**
 * Retry button handler that acts only in a finished load state.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final ScrollOwner owner;

    public ButtonClickListener(ScrollOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ScrollOwner owner = this.owner;
        LoadState state = owner.loadState;
        // While a load is running, clicks are ignored so no second request starts.
        if (state == LoadState.Fail || state == LoadState.Complete) {
            owner.retry();
        }
    }
}
