package com.torvevan.views.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for more whenever a forward scroll comes within a few rows of the end. The number passed
 * on counts these requests from 1; callers skip the ones that come while they are loading.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private LinearLayoutManager layoutManager;
    private int currentPage;
    private int previousTotal;

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (layoutManager == null || (dx <= 0 && dy <= 0)) {
            return;
        }
        int total = layoutManager.getItemCount();
        // A list emptied by a refresh starts counting again.
        if (total < previousTotal) {
            currentPage = 0;
        }
        previousTotal = total;
        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
