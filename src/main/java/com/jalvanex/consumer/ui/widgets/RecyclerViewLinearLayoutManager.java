package com.jalvanex.consumer.ui.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * Vertical LinearLayoutManager for the search results, whose adapter swaps its whole list while
 * results are still arriving. A layout pass that meets the list mid-swap (RecyclerView's
 * "Inconsistency detected" IndexOutOfBoundsException) is dropped instead of crashing, and the
 * next pass draws the new list. Predictive animations are off for the same reason.
 */
public class RecyclerViewLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e, "Search results changed during layout");
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
