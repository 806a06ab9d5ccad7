/*
 * Fills a country row holder's name text, flag image and selection-mark image from the row view,
 * and releases them again on unbind.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class CountryCodeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CountryCodeAdapter.ItemViewHolder target;

    public CountryCodeAdapter$ItemViewHolder_ViewBinding(CountryCodeAdapter.ItemViewHolder target,
                                                         View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails, naming the quoted field, if the
        // id is absent from the row or has another view type.
        target.countryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'countryName'", TextView.class);
        target.flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'flag'", ImageView.class);
        target.selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selected'", ImageView.class);
    }

    @Override
    public void unbind() {
        CountryCodeAdapter.ItemViewHolder target = this.target;
        // unbind works only once; calling it again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryName = null;
        target.flag = null;
        target.selected = null;
    }
}
