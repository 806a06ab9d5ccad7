/*
 * Describes a country by region code, dialing code and display name, and builds the list offered
 * for picking a phone country. getAllCountries takes every region the phone-number library
 * supports, keeps those that have a flag drawable and sorts them by name. getFlagResID finds that
 * drawable by a naming pattern. Country$$Parcelable moves instances through a Parcel.
 */
package com.jalvanex.consumer.mvp.models;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class Country {

    /**
     * Fields are package-private so Country$$Parcelable can read and set them directly.
     */
    String nameCode;
    String phoneCode;
    String fullName;

    public Country(String nameCode, String phoneCode, String fullName) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.fullName = fullName;
    }

    public Country() {
    }

    public String getNameCode() {
        return nameCode;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Each display name uses the device's default language, so the names and their sort order
     * change with the device language.
     */
    public static List<Country> getAllCountries(Context context) {
        PhoneNumberUtil phoneNumberUtil =  PhoneNumberUtil.getInstance();
        Set<String> regions = phoneNumberUtil.getSupportedRegions();
        List<Country> countries = new ArrayList<>();
        String[] regionArr = regions.toArray(new String[regions.size()]);

        for (int i = 0; i < regions.size(); i++) {
            Locale locale = new Locale(Locale.getDefault().getLanguage(), regionArr[i]);
            //put only if the flag is available
            if (getFlagResID(context, regionArr[i]) != R.drawable.ic_flag_transparent) {
                // The dialing code is stored as a string without a plus sign; toString adds the
                // plus.
                countries.add(new Country(regionArr[i],
                        String.valueOf(phoneNumberUtil.getCountryCodeForRegion(regionArr[i])),
                        locale.getDisplayCountry()));
            }
        }

        // String.compareTo orders by character code, not by locale collation rules.
        Collections.sort(countries, new Comparator<Country>() {
            public int compare(Country l, Country r) {
                return l.getFullName().compareTo(r.getFullName());
            }
        });

        return countries;
    }

    public static int getFlagResID(Context context, String loc) {
        // Looks up a drawable named ic_flag_ plus the lowercased region code, e.g. "US" gives
        // ic_flag_us. Locale.ROOT keeps the lowercasing independent of the device language.
        int id = context.getResources().getIdentifier("ic_flag_" + loc.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        // getIdentifier returns 0 when no such drawable exists, so the transparent flag stands in,
        // and getAllCountries drops those regions.
        if (id == 0) {
            id = R.drawable.ic_flag_transparent;
        }
        return id;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the format fixed, e.g. fullName India with phoneCode 91 gives
        // "India (+91)".
        return String.format(Locale.ENGLISH, "%s (+%s)", fullName, phoneCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country that = (Country) o;
        // Equality and hashCode use only nameCode, so two entries with the same code but different
        // names count as equal.
        return nameCode.equals(that.nameCode);
    }

    @Override
    public int hashCode() {
        return nameCode.hashCode();
    }
}
