package app.adapter.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * What the scroll checks and the retry button read: the list's adapter, its load state and whether
 * more should be loaded.
 */
public class ScrollOwner {
    public RecyclerView.Adapter<?> adapter;
    /**
     * Starts as Complete with loadMore false, so nothing loads until retry or another caller
     * changes them.
     */
    public LoadMoreStatus loadState = LoadMoreStatus.Complete;
    public boolean loadMore;

    /**
     * Starts loading again: the list is loading and wants more.
     */
    public void retry() {
        loadState = LoadMoreStatus.Loading;
        loadMore = true;
    }
}
