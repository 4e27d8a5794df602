/*
 * Runnable that sets owner.loadMore when a staggered grid has items past the last fully visible
 * one. The SDK-free check asks each span for its last completely visible position and compares the
 * highest with the adapter size.
 */
package app.adapter.scroll;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollCheck implements Runnable {

    public final ScrollOwner owner; public final RecyclerView.LayoutManager layoutManager;

    public StaggeredScrollCheck(RecyclerView.LayoutManager layoutManager, ScrollOwner owner) {
        this.layoutManager = layoutManager;
        this.owner = owner;
    }

    @Override
    public final void run() {
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
        int count = manager.getSpanCount();
        int[] positions = new int[count];
        manager.findLastCompletelyVisibleItemPositions(positions);
        // highest completely visible position over all spans
        int largest = -1;
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                int position = positions[i];
                if (position > largest) {
                    largest = position;
                }
            }
        }
        // With two spans reporting 8 and 9 and an adapter of 10 items, 9+1 equals 10 and the flag
        // stays unchanged. With no spans, largest stays -1, so the flag is set unless the adapter
        // is empty.
        if (largest + 1 != owner.adapter.getItemCount()) owner.loadMore = true;
    }
}
