/*
 * Links the widget's annotated fields to their child views by id, and clears them again on unbind.
 * The one-argument constructor uses the widget itself as the view to search.
 */
package com.jalvanex.consumer.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class BookingExtraInfoWidget_ViewBinding implements Unbinder {
  private BookingExtraInfoWidget target;

  public BookingExtraInfoWidget_ViewBinding(BookingExtraInfoWidget target) {
    this(target, target);
  }

  public BookingExtraInfoWidget_ViewBinding(BookingExtraInfoWidget target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description in its message when a view with that id
    // is missing or has another type.
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.ivShoppingIcon = Utils.findRequiredViewAsType(source, R.id.iv_shopping_icon, "field 'ivShoppingIcon'", ImageView.class);
    target.extraInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_extra_info_layout, "field 'extraInfoLayout'", RelativeLayout.class);
    target.tvItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_items_label, "field 'tvItemLabel'", TextView.class);
    target.editAddDeliverItemType = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'editAddDeliverItemType'", ImageView.class);
    target.tvNoteToBiker = Utils.findRequiredViewAsType(source, R.id.tvw_note_biker, "field 'tvNoteToBiker'", TextView.class);
    target.layoutNoteToBiker = Utils.findRequiredViewAsType(source, R.id.ll_note_to_biker, "field 'layoutNoteToBiker'", LinearLayout.class);
    target.ivNoteToBikerEye = Utils.findRequiredViewAsType(source, R.id.iv_note_to_biker_eye, "field 'ivNoteToBikerEye'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingExtraInfoWidget target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItems = null;
    target.ivShoppingIcon = null;
    target.extraInfoLayout = null;
    target.tvItemLabel = null;
    target.editAddDeliverItemType = null;
    target.tvNoteToBiker = null;
    target.layoutNoteToBiker = null;
    target.ivNoteToBikerEye = null;
  }
}
