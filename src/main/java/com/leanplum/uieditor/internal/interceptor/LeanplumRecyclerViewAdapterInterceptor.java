package com.leanplum.uieditor.internal.interceptor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.uieditor.internal.LeanplumCellManager;
import com.leanplum.uieditor.internal.LeanplumEditorModel;
import com.leanplum.uieditor.internal.LeanplumInterfaceEditor;
import com.leanplum.uieditor.internal.LeanplumViewManager;
import com.leanplum.uieditor.internal.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps another adapter, delegating item count, view types and holder creation; only binding and
 * observer removal add behavior. With no wrapped adapter it reports zero items.
 */
@SuppressWarnings("rawtypes")
class LeanplumRecyclerViewAdapterInterceptor extends RecyclerView.Adapter {

  final RecyclerView recyclerView;
  final Activity activity;
  private final RecyclerView.Adapter originalAdapter;

  LeanplumRecyclerViewAdapterInterceptor(Activity activity, Object gridView,
      RecyclerView.Adapter originalAdapter) {
    this.activity = activity;
    this.recyclerView = (RecyclerView) gridView;
    this.originalAdapter = originalAdapter;
  }

  /**
   * Called by RecyclerView to display the data at the specified position. This method should
   * update
   * the contents of the ViewHolder.itemView to reflect the item at the given position.
   *
   * @param holder The ViewHolder which should be updated to represent the contents of the item at
   * the given position in the data set.
   * @param position The position of the item within the adapter's data set.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Log.d("Leanplum", "Intercepted onBindViewHolder.");
    // Without an activity, rules cannot be looked up, so binding falls through to plain
    // delegation.
    if (activity != null && originalAdapter != null) {
      try {
        LeanplumViewManager.setIsUpdateInProgress(true);
        if (holder != null) {
          Log.d("Cell being reused.");
          LeanplumCellManager cellManager = LeanplumEditorModel.getListViewCellManager();
          if (cellManager == null) {
            return;
          }
          // A recycled cell may still show rule changes from its previous position; those are
          // reversed before the new bind.
          List<Map<String, Object>> rules = LeanplumEditorModel.getListViewCellManager()
              .popCellReverseRules(this.activity.getClass().getName(), holder.itemView);
          if (rules != null) {
            LeanplumViewManager
                .applyListViewRulesInCell(holder.itemView, position, true, rules);
          }
        }
      } catch (Throwable t) {
        Log.e(t);
      }

      // Runs even if reversing failed, because every error above is caught and logged.
      originalAdapter.onBindViewHolder(holder, position);
      try {
        if (holder != null) {
          // Applied after the wrapped bind so the rules override the values it just set.
          LeanplumViewManager.applyListViewRulesInCell(holder.itemView, position, false);
        }
        LeanplumViewManager.setIsUpdateInProgress(false);
        // Clears the flag set before binding, then schedules an update one second later.
        LeanplumInterfaceEditor.sendUpdateDelayed(1000);
      } catch (Throwable t) {
        Log.e(t);
      }
    } else {
      if (originalAdapter != null) {
        originalAdapter.onBindViewHolder(holder, position);
      }
    }
  }

  @Override
  public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    if (originalAdapter != null) {
      // Removal always reaches the wrapped adapter, even when the steps below are skipped.
      originalAdapter.unregisterAdapterDataObserver(observer);
    }
    Activity currentActivity = LeanplumActivityHelper.getCurrentActivity();
    // A recycler whose activity is no longer current needs no re-wrapping.
    if (currentActivity == null || (activity != null && !currentActivity.equals(activity))) {
      return;
    }

    Log.d("LeanplumAdapter just got unregistered from the listView!");

    try {
      // Re-swizzles a newly assigned adapter shortly after this one is detached.
      final Timer timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          try {
            // The timer runs on its own thread, and views may only be touched on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                try {
                  // With no view there is no adapter to re-wrap.
                  if (recyclerView == null) {
                    return;
                  }
                  RecyclerView.Adapter adapter = recyclerView.getAdapter();
                  // Skip adapters that are already intercepted.
                  if (adapter != null && !adapter.getClass().toString().contains("$ByteBuddy$")) {
                    Log.d("Reswizzling newly assigned adapter!");
                    LeanplumListenerSwizzler.swizzleRecyclerViewAdapter(activity, recyclerView);
                  }
                } catch (Throwable t) {
                  Log.e(t);
                }
              }
            });
          } catch (Throwable t) {
            Log.e(t);
          } finally {
            timer.cancel();
          }
        }
      }, 100L);
    } catch (Throwable t) {
      Log.e(t);
    }
  }

  @Override
  public int getItemCount() {
    return originalAdapter != null ? originalAdapter.getItemCount() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return originalAdapter != null ? originalAdapter.getItemViewType(position) : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return originalAdapter != null ? originalAdapter.onCreateViewHolder(parent, viewType) : null;
  }
}
