package com.jalvanex.consumer.utils;

import com.jalvanex.consumer.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps presenters by their contract class so a screen can take over the one a previous instance
 * of it left behind. A class with no kept presenter gives null, and the screen then builds its own.
 */
public class PresenterHolder {

    private static PresenterHolder instance;

    private final Map<Class, BasePresenter> mPresenters = new HashMap<>();

    public static synchronized PresenterHolder getInstance() {
        if (instance == null) {
            instance = new PresenterHolder();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends BasePresenter> T getPresenter(Class<T> presenterClass) {
        return (T) mPresenters.get(presenterClass);
    }

    public synchronized void remove(Class presenterClass) {
        mPresenters.remove(presenterClass);
    }
}
