package com.leanplum.uieditor.internal.interceptor;

import android.os.Handler;
import android.os.Looper;

import com.leanplum.uieditor.internal.util.Log;

import java.util.Timer;
import java.util.TimerTask;

class LeanplumRecyclerViewAdapterInterceptor$1 extends TimerTask {
    final LeanplumRecyclerViewAdapterInterceptor this$0;
    private final Timer timer;

    LeanplumRecyclerViewAdapterInterceptor$1(LeanplumRecyclerViewAdapterInterceptor this$0, Timer timer) {
        this.this$0 = this$0;
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            // The timer runs on its own thread, and views may only be touched on the UI thread.
            new Handler(Looper.getMainLooper()).post(new LeanplumRecyclerViewAdapterInterceptor$1$1(this));
        } catch (Throwable t) {
            Log.e(t);
        } finally {
            timer.cancel();
        }
    }
}
