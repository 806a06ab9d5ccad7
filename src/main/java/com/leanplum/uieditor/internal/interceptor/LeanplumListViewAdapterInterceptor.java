/*
 * Wraps a list adapter so that each cell the list asks for first has the editor rules of its
 * recycled view reverted, then gets rules for its new position applied after the wrapped adapter
 * builds it, followed by a delayed editor update. All other adapter calls are forwarded to the
 * wrapped adapter, with fixed defaults when it is null. Unregistering an observer while the
 * adapter's activity is current clears the cell manager's cells after a 100 ms timer.
 */
package com.leanplum.uieditor.internal.interceptor;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.uieditor.internal.LeanplumEditorModel;
import com.leanplum.uieditor.internal.LeanplumInterfaceEditor;
import com.leanplum.uieditor.internal.LeanplumViewManager;
import com.leanplum.uieditor.internal.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

class LeanplumListViewAdapterInterceptor implements ListAdapter {
  final Activity activity;
  final AbsListView listView;
  /**
   * The wrapped adapter may be null; every method then returns a neutral value instead (0, null,
   * false, or 1 for the view type count), and getView returns null.
   */
  private final ListAdapter originalAdapter;

  public LeanplumListViewAdapterInterceptor(Activity activity, AbsListView listView, ListAdapter originalAdapter) {
    this.activity = activity;
    this.listView = listView;
    this.originalAdapter = originalAdapter;
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {

    if (originalAdapter != null) {
      originalAdapter.unregisterDataSetObserver(observer);
    }
    // Cells are cleared only when this adapter's activity is the current one, so unregistering
    // from a list in another activity leaves the cell manager alone.
    if (LeanplumActivityHelper.getCurrentActivity() == null || !LeanplumActivityHelper.getCurrentActivity().equals(activity)) {
      return;
    }
    Log.d("LeanplumAdapter just got unregistered from the listView!");
    try {
      // The Timer runs its task on its own thread; cancelling it in finally ends that thread after
      // the single run, even if clearing throws.
      final Timer timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          try {
            LeanplumEditorModel.getListViewCellManager().clearCells();
          } finally {
            timer.cancel();
          }
        }
      }, 100);
    } catch (Throwable t) {
      Log.e(t);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (originalAdapter == null) {
      return null;
    }

    // Reverting must come before delegating: a recycled view still carries rules applied for its
    // old position, and the wrapped adapter is about to reuse it for a new one.
    try {
      // Mark an update as in progress while the cell is being prepared.
      LeanplumViewManager.setIsUpdateInProgress(true);

      // Pop the rules of the recycled cell, if any, from the cell manager.
      if (convertView != null && LeanplumEditorModel.getListViewCellManager() != null && activity != null) {
        String className = activity.getClass().getName();
        // Reverse rules are looked up by the activity's class name together with the recycled view
        // itself.
        List<Map<String, Object>> oldCellRules = LeanplumEditorModel.getListViewCellManager().popCellReverseRules(className, convertView);
        // Revert the rules on the oldcell to the default values.
        if (oldCellRules != null && oldCellRules.size() > 0) {
          // The true flag with the popped rules restores defaults; the call below, with false and
          // no rule list, applies the rules for the new position to the returned view.
          LeanplumViewManager.applyListViewRulesInCell(convertView, position, true, oldCellRules);
        }
      }
    } catch (Throwable t) {
      Log.e(t);
    }

    // Simply forward the call to the original implementation.
    View view = originalAdapter.getView(position, convertView, parent);
    if (view != null) {
      LeanplumViewManager.applyListViewRulesInCell(view, position, false);
    }
    LeanplumViewManager.setIsUpdateInProgress(false);
    // Send the update delayed.
    LeanplumInterfaceEditor.sendUpdateDelayed(1000);
    return view;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return originalAdapter != null && originalAdapter.areAllItemsEnabled();
  }

  @Override
  public boolean isEnabled(int position) {
    return originalAdapter != null && originalAdapter.isEnabled(position);
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    if (originalAdapter != null) {
      originalAdapter.registerDataSetObserver(observer);
    }
  }

  @Override
  public int getCount() {
    // Without an original adapter, report no items.
    return originalAdapter != null ? originalAdapter.getCount() : 0;
  }

  @Override
  public Object getItem(int position) {
    return originalAdapter != null ? originalAdapter.getItem(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return originalAdapter != null ? originalAdapter.getItemId(position) : 0;
  }

  @Override
  public boolean hasStableIds() {
    return originalAdapter != null && originalAdapter.hasStableIds();
  }

  @Override
  public int getItemViewType(int position) {
    return originalAdapter != null ? originalAdapter.getItemViewType(position) : 0;
  }

  @Override
  public int getViewTypeCount() {
    // A list view needs at least one view type, so 1 is returned when there is no wrapped adapter.
    return originalAdapter != null ? originalAdapter.getViewTypeCount() : 1;
  }

  @Override
  public boolean isEmpty() {
    return originalAdapter != null && originalAdapter.isEmpty();
  }
}
