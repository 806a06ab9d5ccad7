// Stand-in for Google Places SDK compatibility library (places-compat) AutocompleteFilter: limits autocomplete
// predictions to one country.
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {

    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    /**
     * ISO 3166-1 alpha-2 country code, or null for no limit.
     */
    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
