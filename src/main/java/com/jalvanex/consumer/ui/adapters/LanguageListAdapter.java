/*
 * Lists languages with a checkbox each, where the entry "default_language" stands for following
 * the system language and other entries are language codes shown by their display name. The
 * checked box is worked out on every bind from the current default locale and LocaleManager's
 * system-language setting. lastCheckedPosition, set through updateSelectedPosition, decides only
 * what getSelectedItem returns.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.utils.LocaleManager;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.MyViewHolder> {

    private ArrayList<String> languageList;
    private Context context;

    /**
     * -1 means nothing has been selected yet; getSelectedItem then returns null.
     */
    private int lastCheckedPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvLanguage;
        public CheckBox cbLanguage;

        public MyViewHolder(View view){
            super(view);

            tvLanguage = view.findViewById(R.id.tv_language);
            cbLanguage = view.findViewById(R.id.cb_language);
        }
    }

    public LanguageListAdapter(ArrayList<String> languageList, Context context){
        this.languageList = languageList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language_item, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Stores the position and rebinds every row; the checkboxes are still derived from the locale,
     * not from this position.
     */
    public void updateSelectedPosition(int currentPosition){
        lastCheckedPosition = currentPosition;
        notifyDataSetChanged();
    }

    public String getSelectedItem(){
        if (languageList != null &&
                languageList.size() > 0 &&
                lastCheckedPosition != -1){
            return languageList.get(lastCheckedPosition);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String language = languageList.get(position);

        // The system entry uses a string resource as its label; other codes are named in the
        // current default locale's language, paired with its country, for example "fr" gives the
        // name of French.
        String languageName = context.getString(R.string.text_system_language);
        if (!language.equals("default_language")){
            String country = Locale.getDefault().getCountry();
            languageName = new Locale(language, country).getDisplayLanguage();
        }

        holder.tvLanguage.setText(languageName);

        // Cleared first, because a recycled holder may carry a checked box from another row.
        holder.cbLanguage.setChecked(false);

        // Checked when the system setting is off and the code matches the default language
        // ignoring case, or when the setting is on and this is the system entry; with English as
        // default and the setting off, the "en" row is checked.
        if ( (!LocaleManager.isUseSystemLanguage(context)
                && Locale.getDefault().getLanguage().equalsIgnoreCase(language)) ||
                LocaleManager.isUseSystemLanguage(context)
                        && language.equals("default_language") ) {
            holder.cbLanguage.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }
}
