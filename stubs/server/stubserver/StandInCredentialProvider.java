package stubserver;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Base64;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in credential provider: the host (Robolectric) has no credential provider, so the system's
 * CredentialManager answers a Google ID token request for the device's one Google account. The token
 * is a JWT signed with this provider's key (RS256) for the server client id that the request names, with
 * its nonce; the stand-in server checks it with {@link #KEYS}' public key, as a backend checks Google's
 * tokens with Google's keys. Registered in src/test/resources/robolectric.properties.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class StandInCredentialProvider {
    public static final String TEST_ACCOUNT = "tester@example.com";
    public static final String ACCOUNT_ID = "100000000000000000001";
    public static final String ISSUER = "https://accounts.google.com";
    static final KeyPair KEYS;

    static {
        try {
            KEYS = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        for (CredentialOption option : request.getCredentialOptions()) {
            if (!option.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) continue;
            GetSignInWithGoogleOption google = GetSignInWithGoogleOption.createFrom(option.getCredentialRetrievalData());
            GoogleIdTokenCredential account = new GoogleIdTokenCredential.Builder().setId(TEST_ACCOUNT)
                    .setIdToken(idToken(google.getServerClientId(), google.getNonce())).setDisplayName("Test Account").build();
            Credential credential = new Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, account.getData());
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
            return;
        }
        executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL)));
    }

    private static String idToken(String clientId, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", ISSUER);
        claims.addProperty("aud", clientId);
        claims.addProperty("azp", clientId);
        claims.addProperty("sub", ACCOUNT_ID);
        claims.addProperty("email", TEST_ACCOUNT);
        claims.addProperty("name", "Test Account");
        if (nonce != null) claims.addProperty("nonce", nonce);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(KEYS.getPrivate());
            rsa.update(signed.getBytes(StandardCharsets.UTF_8));
            return signed + "." + b64.encodeToString(rsa.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's Play Services, which the host lacks: they are there and current (the stand-in provider above
     * is their Google sign-in). The library's own check needs Google's signature on an installed package.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
