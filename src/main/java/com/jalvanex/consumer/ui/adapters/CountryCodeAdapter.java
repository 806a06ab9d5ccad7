/*
 * Drives a sticky-header country picker with a side index. setCountries turns a flat country list
 * into sections: an optional suggested section, then one section per run of countries sharing a
 * first letter. It also records each section's header position and index letter for the
 * SectionIndexer methods. While a query narrows the list, the filter swaps those sections for a
 * single search-results section, and it rebuilds them through setCountries when the full list
 * comes back. Tapping a row stores its name code as the selection, tells the listener and redraws
 * every section so only the matching row shows the check mark. The context is taken only in
 * onAttachedToRecyclerView, so suggestions and filter titles need the adapter to be attached
 * first.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.zakariya.stickyheaders.SectioningAdapter;

public class CountryCodeAdapter extends SectioningAdapter implements SectionIndexer {

    /**
     * Full, unfiltered list as last given to setCountries. The filter searches it and compares its
     * result count against this list's size.
     */
    List<Country> countries = new ArrayList<>();
    /**
     * Sections currently shown; the library reads their number and sizes through
     * getNumberOfSections and getNumberOfItemsInSection.
     */
    ArrayList<Section> sections = new ArrayList<>();
    private Context context;
    private OnCountrySelectedListener mCountrySelectedListener;
    /**
     * Upper-case name code of the checked country, compared case-insensitively when rows are
     * bound.
     */
    private String selectedLocale;
    /**
     * Adapter position of each section header. setCountries keeps it in step with sectionTitles,
     * and it is emptied during a narrowed search.
     */
    private ArrayList<Integer> mSectionPositions = new ArrayList<>();
    private Filter filter;
    private String[] sectionTitles;

    @Override
    public Object[] getSections() {
        return sectionTitles;
    }

    @Override
    public int getPositionForSection(int index) {
        // The index comes from sectionTitles. During a narrowed search both lists are empty, so no
        // index is valid.
        return mSectionPositions.get(index);
    }

    @Override
    public int getSectionForPosition(int i) {
        return getSectionForAdapterPosition(i);
    }

    public void setCountrySelectedListener(OnCountrySelectedListener listener) {
        this.mCountrySelectedListener = listener;
    }

    public Filter getFilter() {
        // The Filter is built once and cached, so repeated calls share one instance.
        if (filter != null)
            return filter;
        else {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults filterResults = new FilterResults();
                    // An empty or null query yields the whole list, which publishResults then
                    // treats as the full-count case.
                    if (constraint == null || constraint.length() == 0) {
                        filterResults.values = countries;
                        filterResults.count = countries.size();
                        return filterResults;
                    }
                    String filterPattern = constraint.toString().toLowerCase();
                    final List<Country> list = new ArrayList<>();
                    for (int i = 0; i < countries.size(); i++) {
                        // A country matches if its lower-cased full name contains the query, if
                        // "+" followed by its phone code contains it, or if its lower-cased name
                        // code starts with it. For example, the query "4" matches any country
                        // whose phone code contains a 4.
                        if (countries.get(i).getFullName().toLowerCase().contains(filterPattern)
                                || ("+" + countries.get(i).getPhoneCode()).contains(filterPattern)
                                || countries.get(i).getNameCode().toLowerCase().startsWith(filterPattern)) {
                            list.add(countries.get(i));
                        }
                    }
                    // Results are sorted by full name with String.compareTo, which is
                    // case-sensitive, so upper-case letters sort before lower-case ones.
                    Collections.sort(list, new Comparator<Country>() {
                        @Override
                        public int compare(Country o1, Country o2) {
                            return o1.getFullName().compareTo(o2.getFullName());
                        }
                    });
                    filterResults.values = list;
                    filterResults.count = list.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    // Fewer matches than the full list means a narrowed search. All sections
                    // collapse into one section titled with the search-results string, which is
                    // left out when nothing matched, and the side index is emptied.
                    if (filterResults != null && filterResults.count < countries.size()) {
                        sections.clear();
                        Section fake = new Section();
                        fake.alpha = context.getString(R.string.text_search_results);
                        fake.countries = (List<Country>) filterResults.values;
                        if (filterResults.count > 0)
                            sections.add(fake);
                        mSectionPositions.clear();
                        sectionTitles = new String[0];
                    } else if (filterResults != null && filterResults.count == countries.size()) {
                        setCountries(countries, null);
                    }
                }
            };
            return filter;
        }
    }

    public int getCountriesCount() {
        return countries.size();
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a bare View with no content.
        View view = new View(parent.getContext());
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        // Section and item indexes come from the library's position mapping over the sections
        // list.
        final Section section = sections.get(sectionIndex);
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        final Country country = section.countries.get(itemIndex);
        itemViewHolder.countryName.setText(country.toString());

        itemViewHolder.setSelected(country.getNameCode().equalsIgnoreCase(selectedLocale));
        // The flag resource is resolved from the name code through Country.getFlagResID, using the
        // attached context.
        itemViewHolder.flag.setImageResource(Country.getFlagResID(context, country.getNameCode()));

        itemViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before the listener runs, and every section is refreshed
                // so the previously selected row loses its mark.
                selectedLocale = country.getNameCode();
                if (mCountrySelectedListener != null) {
                    mCountrySelectedListener.onCountrySelected(country);
                }
                notifyAllSectionsDataSetChanged();
            }

        });
    }

    /**
     * s is an optional country code to mark as selected; null keeps the current selection. The
     * given list also replaces countries, the list the filter searches.
     */
    public void setCountries(List<Country> countries, String s) {

        this.countries = countries;

        if (s != null) {
            s = s.toUpperCase(Locale.ROOT);
            selectedLocale = s;
        }

        sections.clear();

        boolean containsSuggested = false;
        // Suggestions need a context for the section title and the telephony service, so they are
        // skipped before the adapter is attached.
        if (context != null) {

            Section suggested = new Section();
            suggested.alpha = context.getString(R.string.text_suggested);

            // Lookups build a probe Country from a code alone and use indexOf and contains, which
            // rely on Country.equals. This fixed code is always tried first.
            int position = countries.indexOf(new Country("th".toUpperCase(), null, null));

            if (position >= 0) {

                Country countrySuggested = countries.get(position);
                suggested.countries.add(countrySuggested);
            }

            // The network country code from the telephony service is suggested second, unless it
            // is already in the section.
            String userCountryIso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkCountryIso().toUpperCase(Locale.ROOT);
            if (userCountryIso != null && !suggested.countries.contains(new Country(userCountryIso, null, null))) {
                position = countries.indexOf(new Country(userCountryIso, null, null));
                if (position >= 0) {
                    Country countySuggested = countries.get(position);
                    suggested.countries.add(countySuggested);
                }
            }

            // The caller's selected code comes third, again only if not already suggested, so the
            // section holds at most three entries in this order.
            if (s != null && !suggested.countries.contains(new Country(s, null, null))) {
                position = countries.indexOf(new Country(s, null, null));
                if (position >= 0) {
                    Country countySuggested = countries.get(position);
                    suggested.countries.add(countySuggested);
                }
            }
            containsSuggested = suggested.countries.size() > 0;
            if (containsSuggested)
                sections.add(suggested);
        }

        // Groups consecutive countries by the first character of the full name. For example,
        // Albania, Algeria, Brazil gives section A with two rows and section B with one. A letter
        // that reappears later in the list starts a second section with the same title.
        char lastLetter = 0;
        Section current = null;
        for (Country country : countries) {
            if (country.getFullName().charAt(0) != lastLetter) {
                if (current != null) {
                    sections.add(current);
                }
                current = new Section();
                lastLetter = country.getFullName().charAt(0);
                current.alpha = String.valueOf(lastLetter);
            }
            if (current != null) {
                current.countries.add(country);
            }
        }
        // The last open section is added after the loop; an empty list leaves only the suggested
        // section, if there is one.
        if (current != null) {
            sections.add(current);
        }
        notifyAllSectionsDataSetChanged();
        mSectionPositions.clear();
        sectionTitles = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            mSectionPositions.add(this.getAdapterPositionForSectionHeader(i));
            // Each index title is the first character of its section's title. The suggested
            // section's title is replaced by a star below.
            sectionTitles[i] = "" + sections.get(i).alpha.charAt(0);
        }
        if (containsSuggested)
            sectionTitles[0] = "★";
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The context is kept for the string lookups, flags and telephony service used by
        // setCountries, row binding and the filter.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int headerType, int sectionIndex) {
        Section section = sections.get(headerType);
        HeaderViewHolder header = (HeaderViewHolder) viewHolder;
        header.titleTextView.setText(section.alpha);
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int i) {
        return sections.get(i).countries.size();
    }


    @Override
    public boolean doesSectionHaveFooter(int i) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int i) {
        // Every section, including the suggested and search-results sections, gets a header
        // showing its alpha text.
        return true;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_header_item, parent, false);
        return new HeaderViewHolder(view);
    }

    public interface OnCountrySelectedListener {

        void onCountrySelected(Country country);
    }

    /**
     * One block of the list: alpha is the header text (a letter, or the suggested or search label)
     * and countries holds the rows under it.
     */
    private class Section {

        String alpha;
        List<Country> countries = new ArrayList<>();
    }

    class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_title)
        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_country_name)
        TextView countryName;
        @BindView(R.id.iv_flag)
        ImageView flag;
        @BindView(R.id.iv_selected)
        ImageView selected;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSelected(boolean selectedItem) {
            // The check mark is hidden with INVISIBLE rather than GONE, so it keeps its space and
            // rows line up whether selected or not.
            selected.setVisibility(selectedItem ? View.VISIBLE : View.INVISIBLE);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
