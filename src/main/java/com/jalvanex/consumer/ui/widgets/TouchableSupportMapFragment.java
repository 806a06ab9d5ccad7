/*
 * A map fragment that puts its map view inside a TouchableWrapper. Touch on the map can then be
 * turned off or on, and touch-down and touch-up are reported to the host activity. onCreateView
 * must run before disableTouch or enableTouch, because mTouchView is only set there.
 */
package com.jalvanex.consumer.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class TouchableSupportMapFragment extends SupportMapFragment {

  public View mOriginalContentView;
  public TouchableWrapper mTouchView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    mOriginalContentView = super.onCreateView(inflater,parent,savedInstanceState);
    // The wrapper casts this context to OnMapTouch, so the hosting activity must implement that
    // interface.
    mTouchView = new TouchableWrapper(getActivity());
    mTouchView.addView(mOriginalContentView);
    return mTouchView;
  }

  @Override
  public View getView() {
    return mOriginalContentView;
  }

  public void disableTouch() {
    mTouchView.setTouchModeEnable(false);
  }

  public void enableTouch() {
    mTouchView.setTouchModeEnable(true);
  }

}
