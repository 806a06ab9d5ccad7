// Stand-in for co.omise:omise-android (not served here): the card details sent to be tokenized.
package co.omise.android;

public class TokenRequest {
    public String number;
    public String name;
    public int expirationMonth;
    public int expirationYear;
    public String securityCode;
}
