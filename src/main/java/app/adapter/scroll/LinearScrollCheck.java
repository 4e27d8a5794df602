/*
 * Runnable that sets owner.loadMore when a linear list does not fit completely on screen. With 20
 * items and positions 0 to 19 fully visible, every item is shown and the flag is left as it was.
 * The layout manager must be a LinearLayoutManager for the cast to succeed.
 */
package app.adapter.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearScrollCheck implements Runnable {

    public final ScrollOwner owner; public final RecyclerView.LayoutManager layoutManager;

    public LinearScrollCheck(ScrollOwner owner, RecyclerView.LayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        if (!(linear.findLastCompletelyVisibleItemPosition() + 1 == owner.adapter.getItemCount() && linear.findFirstCompletelyVisibleItemPosition() == 0)) {
            owner.loadMore = true;
        }
    }
}
