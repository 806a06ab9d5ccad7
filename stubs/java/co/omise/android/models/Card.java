// Stand-in for co.omise:omise-android (not served here): the tokenized card's details.
package co.omise.android.models;

public class Card {
    public String id;
    public String country;
    public String city;
    public String postalCode;
    public String financing;
    public String lastDigits;
    public String brand;
    public String fingerprint;
    public String name;
    public int expirationMonth;
    public int expirationYear;
}
