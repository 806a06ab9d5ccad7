package com.leanplum.uieditor.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import com.leanplum.uieditor.internal.util.ClassUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * A helper class to hold any type of cell, including ViewPager.
 */
class LeanplumCellViewHolder {
  /**
   * Resolved once per class load. When it is null, RecyclerView detection is skipped.
   */
  private static final Class<?> recyclerViewClass = ClassUtil.recyclerViewClass();

  // An instance to the ViewPager in the specified view.
  private WeakReference<ViewPager> viewPager;
  // An instance to the AbsListView in the specified view.
  private WeakReference<AbsListView> absListView;
  // An instance to the RecyclerView in the specified view.
  private WeakReference<Object> recyclerView;
  // The target view.
  private WeakReference<View> targetView;
  // The cell view.
  private WeakReference<View> cellView;

  /**
   * Only the first view that matches viewPath is examined, and at most one of the three container
   * references is set. If none matches, all three getters return null.
   */
  public LeanplumCellViewHolder(ViewGroup cellView, List<Map<String, Object>> viewPath) {
    Object foundView = LeanplumViewHelper.getFirstTargetViewForViewPath(cellView, viewPath);
    if (foundView instanceof ViewPager) {
      viewPager = new WeakReference<ViewPager>((ViewPager) foundView);
    } else if (foundView instanceof AbsListView) {
      absListView = new WeakReference<AbsListView>((AbsListView) foundView);
    } else if (LeanplumCellViewHolder.recyclerViewClass != null &&
        (foundView != null && LeanplumCellViewHolder.recyclerViewClass.isAssignableFrom(foundView.getClass()))) {
      recyclerView = new WeakReference<>(foundView);
    }
  }

  /**
   * All references are weak, so every getter can return null once the view has been collected.
   */
  public AbsListView getAbsListView() {
    return absListView == null ? null : absListView.get();
  }

  public Object getRecyclerView() {
    return recyclerView == null ? null : recyclerView.get();
  }

  public ViewPager getViewPager() {
    return viewPager == null ? null : viewPager.get();
  }

  public View getTargetView() {
    return targetView == null ? null : targetView.get();
  }

  public void setTargetView(View targetView) {
    this.targetView = new WeakReference<View>(targetView);
  }

  public View getCellView() {
    return cellView == null ? null : cellView.get();
  }

  public void setCellView(View cellView) {
    this.cellView = new WeakReference<View>(cellView);
  }

}
