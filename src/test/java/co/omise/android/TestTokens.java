package co.omise.android;

import co.omise.android.models.Card;
import co.omise.android.models.CardBrand;
import co.omise.android.models.Token;

import java.util.UUID;

/**
 * Test code only: has the payment-service stand-in issue card tokens, as the real service would
 * for a paid account, or go back to its default of refusing every request.
 */
public final class TestTokens {

    private TestTokens() {
    }

    /** From now on each request gets a token describing the card it sent. */
    public static void issue() {
        Client.tokenIssuer = new Client.TokenIssuer() {
            @Override
            public Token issue(String publicKey, TokenRequest request) {
                String number = CardNumber.normalize(request.number);
                CardBrand brand = CardNumber.brand(number);
                Card card = new Card();
                card.id = "card_" + UUID.randomUUID().toString().replace("-", "");
                card.lastDigits = number.substring(number.length() - 4);
                card.brand = brand == null ? "unknown" : brand.getName();
                card.name = request.name;
                card.expirationMonth = request.expirationMonth;
                card.expirationYear = request.expirationYear;
                card.fingerprint = Integer.toHexString(number.hashCode());
                Token token = new Token();
                token.id = "tokn_" + UUID.randomUUID().toString().replace("-", "");
                token.card = card;
                return token;
            }
        };
    }

    /** Back to the stand-in's default: no token is issued. */
    public static void refuse() {
        Client.tokenIssuer = null;
    }
}
