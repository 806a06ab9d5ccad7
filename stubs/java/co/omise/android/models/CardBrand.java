// Stand-in for co.omise:omise-android (not served here): card brands, each recognised by the
// leading digits of a card number.
package co.omise.android.models;

import java.util.regex.Pattern;

public final class CardBrand {
    static final CardBrand AMEX = new CardBrand("amex", "^3[47]");
    static final CardBrand DINERS = new CardBrand("diners", "^3(0[0-5]|[68])");
    static final CardBrand JCB = new CardBrand("jcb", "^35(2[89]|[3-8][0-9])");
    static final CardBrand VISA = new CardBrand("visa", "^4");
    static final CardBrand MASTERCARD = new CardBrand("mastercard",
            "^(5[1-5]|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)");
    static final CardBrand MAESTRO = new CardBrand("maestro", "^(5018|5020|5038|6304|6759|676[1-3])");
    static final CardBrand DISCOVER = new CardBrand("discover", "^6(011|5|4[4-9])");

    private static final CardBrand[] ALL = {AMEX, DINERS, JCB, VISA, MASTERCARD, MAESTRO, DISCOVER};

    private final String name;
    private final Pattern prefix;

    private CardBrand(String name, String prefixPattern) {
        this.name = name;
        this.prefix = Pattern.compile(prefixPattern);
    }

    /**
     * The brand whose prefix the normalised number starts with, or null.
     */
    public static CardBrand match(String normalizedNumber) {
        for (CardBrand brand : ALL) {
            if (brand.prefix.matcher(normalizedNumber).find()) {
                return brand;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
