// Stand-in for co.omise:omise-android (not served here): card number helpers.
package co.omise.android;

import co.omise.android.models.CardBrand;

public final class CardNumber {

    private CardNumber() {
    }

    /**
     * Drops spaces and dashes, as typed between digit groups.
     */
    public static String normalize(String number) {
        return number.trim().replaceAll("[\\s-]", "");
    }

    /**
     * The brand the number's leading digits belong to, or null if none matches (yet).
     */
    public static CardBrand brand(String number) {
        return CardBrand.match(normalize(number));
    }
}
