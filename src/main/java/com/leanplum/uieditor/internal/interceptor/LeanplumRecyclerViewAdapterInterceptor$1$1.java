package com.leanplum.uieditor.internal.interceptor;

import androidx.recyclerview.widget.RecyclerView;

import com.leanplum.uieditor.internal.util.Log;

class LeanplumRecyclerViewAdapterInterceptor$1$1 implements Runnable {
    final LeanplumRecyclerViewAdapterInterceptor$1 task;
    
    LeanplumRecyclerViewAdapterInterceptor$1$1(LeanplumRecyclerViewAdapterInterceptor$1 task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        try {
            // With no view there is no adapter to re-wrap.
            if (task.this$0.recyclerView == null) {
                return;
            }
            RecyclerView.Adapter adapter = task.this$0.recyclerView.getAdapter();
            // Skip adapters that are already intercepted.
            if (adapter != null && !adapter.getClass().toString().contains("$ByteBuddy$")) {
                Log.d("Reswizzling newly assigned adapter!");
                LeanplumListenerSwizzler.swizzleRecyclerViewAdapter(task.this$0.activity, task.this$0.recyclerView);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }
}
