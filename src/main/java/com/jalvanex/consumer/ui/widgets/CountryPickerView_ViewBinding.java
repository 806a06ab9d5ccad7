/*
 * Assigns CountryPickerView's flag, phone-code text and container fields from the views with those
 * ids, throwing if any is missing or of another type. unbind nulls all three fields.
 */
package com.jalvanex.consumer.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class CountryPickerView_ViewBinding implements Unbinder {
  private CountryPickerView target;

  public CountryPickerView_ViewBinding(CountryPickerView target) {
    this(target, target);
  }

  public CountryPickerView_ViewBinding(CountryPickerView target, View source) {
    this.target = target;

    target.flag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'flag'", ImageView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.tvw_country_ext, "field 'phoneCode'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CountryPickerView target = this.target;
    // Clearing target before the fields marks this binding as used, so a second unbind throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag = null;
    target.phoneCode = null;
    target.container = null;
  }
}
