package com.jalvanex.consumer.mvp.base;

/**
 * Interface that all presenters must implement. It's attached and detached to/from views
 */
public interface BasePresenter {

    void initView();

    void attachView(BaseView view);

    /**
     * When true, pending API calls are also cancelled before the view is dropped.
     */
    void detachView(boolean cancelRequests);

    void cancelCallBack();

    void setUserState();
}
