// Stand-in for co.omise:omise-android (not served here): the payment service is not reachable
// here, so send() answers every request on the main thread with onTokenRequestFailed. Code in the
// same package (tests) may set tokenIssuer to have tokens issued instead.
package co.omise.android;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.GeneralSecurityException;

import co.omise.android.models.Token;

public class Client {

    /** Issues a token for a request, or throws to fail it. */
    interface TokenIssuer {
        Token issue(String publicKey, TokenRequest request) throws Exception;
    }

    /** Null (no payment service) unless a test in this package sets it. */
    static volatile TokenIssuer tokenIssuer;

    private final String publicKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Client(String publicKey) throws GeneralSecurityException {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new IllegalArgumentException("A public key is required");
        }
        this.publicKey = publicKey;
    }

    public void send(final TokenRequest request, final TokenRequestListener listener) {
        final TokenIssuer issuer = tokenIssuer;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (issuer == null) {
                    listener.onTokenRequestFailed(request,
                            new IOException("The payment service is not available here"));
                    return;
                }
                Token token;
                try {
                    token = issuer.issue(publicKey, request);
                } catch (Exception e) {
                    listener.onTokenRequestFailed(request, e);
                    return;
                }
                listener.onTokenRequestSucceed(request, token);
            }
        });
    }
}
