package com.jalvanex.consumer.mvp.contracts;

/**
 * Interface to standardize View' showing/hiding loading indicator
 * when processing.
 * A view can switch the loading state when loading data, send action
 * to fetch list of data from search criteria, retry to reconnect, etc.
 * The View implementing this interface is responsible to control and animate
 * the progress while it's in {@code showProgress()} state so that the updating of UI elements
 * will be disabled, or just to show that the app is doing something like in background thread.
 */
public interface LoadingView {

    /**
     * Show progress loading indicator such as a progress bar,
     * a loading text, or a progress dialog.
     */
    void showProgress();

    /**
     * Hide progress loading indicator.
     */
    void hideProgress();
}
