/*
 * Combines the loading and error view contracts with one hook for binding a presenter.
 */
package com.jalvanex.consumer.mvp.base;

import com.jalvanex.consumer.mvp.contracts.ErrorView;
import com.jalvanex.consumer.mvp.contracts.LoadingView;

public interface BaseView extends LoadingView, ErrorView {
    void setPresenter();
}
