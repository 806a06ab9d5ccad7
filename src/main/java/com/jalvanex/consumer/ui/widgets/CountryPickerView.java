/*
 * Compact country-code selector that shows a flag and "+<code>" for a Country, starting with code
 * TH and phone code 66. Its container responds to taps only after the Leanplum variables-changed
 * handler has enabled them, which depends on the international-phone-number variable. That handler
 * is registered in init, re-registered on attach and removed on detach. Taps are forwarded to the
 * listener given through setOnClickListener, with this picker as the clicked view.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.Country;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.Locale;

public class CountryPickerView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.iv_country_flag)
    ImageView flag;
    @BindView(R.id.tvw_country_ext)
    TextView phoneCode;
    @BindView(R.id.container)
    LinearLayout container;
    Country country;
    /**
     * Outside listener kept by the overridden setOnClickListener instead of being set on the
     * frame.
     */
    private OnClickListener listenr;
    private VariablesChangedCallback variablesChangedHandler;
    public static final int REQUEST_CODE_COUNTRY_PICKER = 998;

    public CountryPickerView(Context context) {
        super(context);
        init();
    }

    public CountryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountryPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_country, this, true);
        // Default country: name code TH, phone code 66, with the name shown through
        // Locale.getDisplayCountry.
        country = new Country("TH", "66", new Locale(Locale.getDefault().getLanguage(), "th").getDisplayCountry());
        // Binding must come before the handler and updateCountry, because both touch bound views.
        ButterKnife.bind(this, view);
        variablesChangedHandler = new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
                boolean intlPhoneEnabled = LeanplumVariables.enableInternationalPhoneNumber();
                setClickEnabled(intlPhoneEnabled);
            }
        };
        Leanplum.addVariablesChangedHandler(variablesChangedHandler);
        updateCountry();
    }

    private void setClickEnabled(boolean enabled) {
        // Passing null removes the container's listener, so taps stop reaching the outside
        // listener.
        container.setOnClickListener(enabled ? this : null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the handler from being registered twice, since init already
        // added it and a view can be attached more than once.
        Leanplum.removeVariablesChangedHandler(variablesChangedHandler);
        Leanplum.addVariablesChangedHandler(variablesChangedHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        Leanplum.removeVariablesChangedHandler(variablesChangedHandler);
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the shown country and refreshes the flag and code at once. The click listener is
     * not notified.
     */
    public void setCountry(Country country) {
        this.country = country;
        updateCountry();
    }

    public Country getCountry() {
        return country;
    }

    private void updateCountry() {
        // The flag resource is resolved from the country's name code, and the code text gets a
        // leading plus, e.g. "+66".
        flag.setImageResource(Country.getFlagResID(getContext(), country.getNameCode()));
        phoneCode.setText(String.format("+%s", country.getPhoneCode()));
    }

    @Override
    public void setOnClickListener(OnClickListener listenr) {
        this.listenr = listenr;
    }

    @Override
    public void onClick(View v) {
        // Reports this picker, not the tapped container, as the clicked view.
        if (listenr != null) listenr.onClick(this);
    }

}
