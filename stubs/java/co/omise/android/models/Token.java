// Stand-in for co.omise:omise-android (not served here): a card token issued by the payment service.
package co.omise.android.models;

public class Token {
    public String id;
    public Card card;
}
