// Stand-in for co.omise:omise-android (not served here): the outcome of Client.send.
package co.omise.android;

import co.omise.android.models.Token;

public interface TokenRequestListener {

    void onTokenRequestSucceed(TokenRequest request, Token token);

    void onTokenRequestFailed(TokenRequest request, Throwable throwable);
}
