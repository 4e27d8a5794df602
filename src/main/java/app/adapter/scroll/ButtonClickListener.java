/*
 * Click handler that calls owner.retry() only when the owner's load state is Fail or Complete;
 * clicks in any other state are ignored.
 */
package app.adapter.scroll;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class ButtonClickListener implements View.OnClickListener {

    public final ScrollOwner owner;

    public ButtonClickListener(ScrollOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LoadMoreStatus state = owner.loadState;
        if (state == LoadMoreStatus.Fail || state == LoadMoreStatus.Complete) {
            owner.retry();
        }
    }
}
