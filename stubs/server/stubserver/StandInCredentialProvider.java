package stubserver;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in credential provider: the host (Robolectric) has no credential provider, so the
 * system's CredentialManager answers every request with the Google ID token of one test account.
 * The stand-in server takes the token as that account's identity (auth/google_auth). Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class StandInCredentialProvider {
    public static final String TEST_ACCOUNT = "tester@example.com";
    public static final String ID_TOKEN = "stand-in-google-id-token-tester";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        GoogleIdTokenCredential account = new GoogleIdTokenCredential.Builder()
                .setId(TEST_ACCOUNT).setIdToken(ID_TOKEN).setDisplayName("Test Account").build();
        Credential credential = new Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, account.getData());
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }
}
