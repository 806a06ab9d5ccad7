/*
 * Connects a country-list section header holder to its title TextView. The constructor finds the
 * required view in the inflated row and stores it in the holder. unbind later clears both the
 * holder field and the stored target.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class CountryCodeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CountryCodeAdapter.HeaderViewHolder target;

    public CountryCodeAdapter$HeaderViewHolder_ViewBinding(CountryCodeAdapter.HeaderViewHolder target,
                                                           View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CountryCodeAdapter.HeaderViewHolder target = this.target;
        // A second unbind call fails here because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
    }
}
