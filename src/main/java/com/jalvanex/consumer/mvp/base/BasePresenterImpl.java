package com.jalvanex.consumer.mvp.base;

import android.content.Context;

import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.utils.AnalyticsTracker;

import java.lang.ref.WeakReference;

/**
 * View and context are held only weakly, so a presenter outliving its screen does not keep it
 * alive. Callers must null-check view() and getContext().
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    private JalvaNexApi mApi; // api reference


    /**
     * It is use to set state in analytics state is given by child class
     */
    protected String mStateName = null;

    protected WeakReference<Context> mContext;

    private WeakReference<V> mViewRef;  // view reference weakly referenced
    /*
    sub classes must not initialise @view with any implementation of this interface because of
    usage of weak reference
    If a strong reference is hold that will be memory leak
     */

    protected BasePresenterImpl(V view, Context context) {
        attachView(view);
        mContext = new WeakReference<>(context);
    }

    /**
     * @return - api reference for integrating with server
     */
    protected JalvaNexApi Api() {
        // An api set through setApi before first use replaces this lazy default.
        if (mApi == null) {
            mApi = new JalvaNexApi();
        }
        return mApi;
    }

    public void setApi(JalvaNexApi api) {
        mApi = api;
    }

    /**
     * @return - attached view, or null if the view is detached
     */
    protected V view() {
        if (mViewRef != null) {
            return mViewRef.get();
        } else
            return null;
    }

    @Override
    public void initView(){

    }

    @Override
    public void attachView(BaseView view) {
        // The cast is unchecked, so a view of the wrong type fails only when used.
        mViewRef = new WeakReference<V>((V) view);
    }

    @Override
    public void detachView(boolean cancelRequests) {
        if (cancelRequests) {
            Api().cancelRequests();
        }
        // After this, view() returns null until attachView is called again.
        mViewRef = null;
    }

    /**
     * Sets the current state into app analytics
     */
    @Override
    public void setUserState() {
        // mStateName stays null unless a subclass sets it.
        AnalyticsTracker.getInstance().setAnalyticState(mStateName);
    }

    public Context getContext() {
        // Null once the context has been garbage collected.
        return mContext.get();
    }

    public String getString(int resId) {
        if (getContext() != null) {
            return getContext().getString(resId);
        }
        return null;
    }
}
