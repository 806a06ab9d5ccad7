package com.leanplum.uieditor.internal.interceptor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.leanplum.uieditor.internal.LeanplumEditorModel;
import com.leanplum.uieditor.internal.LeanplumInterfaceEditor;
import com.leanplum.uieditor.internal.LeanplumViewHelper;
import com.leanplum.uieditor.internal.LeanplumViewManager;
import com.leanplum.uieditor.internal.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Puts the interceptors in place: a layout listener per activity, touch listeners on scrolling
 * views, click listeners on event rule targets, and adapters of lists whose cells have rules. Each
 * step is done once per view.
 */
public class LeanplumListenerSwizzler {
  // Decor views that already have a global layout listener.
  private static final Map<View, Boolean> layoutListenerViews = new WeakHashMap<>();
  // Returned when a view's listeners cannot be read, so none of them is replaced.
  private static final Object NO_LISTENER_INFO = new Object();

  /**
   * After each layout of the activity the rules are applied again (to views that appeared since)
   * and the dashboard gets an update.
   */
  public static void addOnGlobalChangeListener(Activity activity) {
    if (activity == null || activity.getWindow() == null) {
      return;
    }
    View decorView = activity.getWindow().getDecorView();
    if (layoutListenerViews.containsKey(decorView)) {
      return;
    }
    final WeakReference<Activity> activityReference = new WeakReference<>(activity);
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            try {
              if (LeanplumViewManager.getIsUpdateInProgress()) {
                return;
              }
              LeanplumViewManager.applyInterfaceAndEventUpdateRulesDelayed(activityReference.get());
              LeanplumInterfaceEditor.sendUpdateDelayedDefault();
            } catch (Throwable t) {
              Log.e(t);
            }
          }
        });
    layoutListenerViews.put(decorView, true);
  }

  /**
   * Drags on scrolling views send an update. Lists also get their adapters wrapped when the
   * activity has cell rules, so recycled cells get their rules back.
   */
  public static void swizzleScrollViewListeners(Activity activity) {
    if (activity == null) {
      return;
    }
    boolean hasCellRules = LeanplumEditorModel.getListViewCellManager() != null
        && LeanplumEditorModel.getListViewCellManager().hasCellRules(activity.getClass().getName());
    swizzleScrollViewListeners(activity, LeanplumViewHelper.getContentRoot(activity), hasCellRules);
  }

  public static void swizzleRecyclerViewAdapter(Activity activity, RecyclerView recyclerView) {
    if (recyclerView == null) {
      return;
    }
    @SuppressWarnings("rawtypes")
    RecyclerView.Adapter originalAdapter = recyclerView.getAdapter();
    if (originalAdapter == null || originalAdapter instanceof LeanplumRecyclerViewAdapterInterceptor) {
      return;
    }
    Log.d("Wrapping adapter of " + recyclerView);
    LeanplumRecyclerViewAdapterInterceptor interceptor =
        new LeanplumRecyclerViewAdapterInterceptor(activity, recyclerView, originalAdapter);
    // The list now observes the interceptor, so the original's changes are passed on to it.
    originalAdapter.registerAdapterDataObserver(new ForwardingDataObserver(interceptor));
    recyclerView.setAdapter(interceptor);
  }

  private static void swizzleListViewAdapter(Activity activity, AbsListView listView) {
    if (listView == null) {
      return;
    }
    ListAdapter originalAdapter = listView.getAdapter();
    // A list with headers or footers hands out its own wrapper, and wraps what it is given again.
    if (originalAdapter instanceof HeaderViewListAdapter) {
      originalAdapter = ((HeaderViewListAdapter) originalAdapter).getWrappedAdapter();
    }
    if (originalAdapter == null || originalAdapter instanceof LeanplumListViewAdapterInterceptor) {
      return;
    }
    Log.d("Wrapping adapter of " + listView);
    listView.setAdapter(new LeanplumListViewAdapterInterceptor(activity, listView, originalAdapter));
  }

  /**
   * Only a view that already has a click listener is given one, so views that were not clickable
   * stay that way.
   */
  public static void swizzleClickListener(View view) {
    if (view == null || !view.hasOnClickListeners()) {
      return;
    }
    Object listener = getListener(view, "mOnClickListener");
    if (listener instanceof View.OnClickListener
        && !(listener instanceof LeanplumOnClickListenerInterceptor)) {
      view.setOnClickListener(new LeanplumOnClickListenerInterceptor((View.OnClickListener) listener));
    }
  }

  private static void swizzleScrollViewListeners(Activity activity, View view, boolean hasCellRules) {
    if (view == null) {
      return;
    }
    if (view instanceof ScrollView || view instanceof HorizontalScrollView
        || view instanceof NestedScrollView || view instanceof AbsListView
        || view instanceof RecyclerView) {
      swizzleTouchListener(view);
    }
    if (hasCellRules && view instanceof RecyclerView) {
      swizzleRecyclerViewAdapter(activity, (RecyclerView) view);
    } else if (hasCellRules && view instanceof AbsListView) {
      swizzleListViewAdapter(activity, (AbsListView) view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        swizzleScrollViewListeners(activity, group.getChildAt(i), hasCellRules);
      }
    }
  }

  private static void swizzleTouchListener(View view) {
    Object listener = getListener(view, "mOnTouchListener");
    if (listener == NO_LISTENER_INFO || listener instanceof LeanplumOnTouchListenerInterceptor) {
      return;
    }
    view.setOnTouchListener(new LeanplumOnTouchListenerInterceptor((View.OnTouchListener) listener));
  }

  /**
   * Views keep their listeners in a hidden ListenerInfo object; it is read by reflection.
   */
  private static Object getListener(View view, String fieldName) {
    try {
      Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
      getListenerInfo.setAccessible(true);
      Object listenerInfo = getListenerInfo.invoke(view);
      Field field = listenerInfo.getClass().getDeclaredField(fieldName);
      field.setAccessible(true);
      return field.get(listenerInfo);
    } catch (Throwable t) {
      Log.e(t);
      return NO_LISTENER_INFO;
    }
  }

  /**
   * Passes an original adapter's change notices on to its interceptor.
   */
  private static class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {
    private final WeakReference<RecyclerView.Adapter<?>> interceptor;

    ForwardingDataObserver(RecyclerView.Adapter<?> interceptor) {
      this.interceptor = new WeakReference<RecyclerView.Adapter<?>>(interceptor);
    }

    @Override
    public void onChanged() {
      RecyclerView.Adapter<?> adapter = interceptor.get();
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      RecyclerView.Adapter<?> adapter = interceptor.get();
      if (adapter != null) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
      }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      RecyclerView.Adapter<?> adapter = interceptor.get();
      if (adapter != null) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
      }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      RecyclerView.Adapter<?> adapter = interceptor.get();
      if (adapter != null) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
      }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      RecyclerView.Adapter<?> adapter = interceptor.get();
      if (adapter != null) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
      }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      RecyclerView.Adapter<?> adapter = interceptor.get();
      if (adapter != null) {
        // RecyclerView reports moves one item at a time.
        adapter.notifyItemMoved(fromPosition, toPosition);
      }
    }
  }
}
