/*
 * Reads the last signed-in account from a private SharedPreferences file through one process-wide
 * instance, created lazily under a static lock. getLastSignedInAccount first reads the default
 * account id, then the stored text under a key built from that id, and hands that text to
 * GoogleSignInAccount.x. Each preference read goes through a per-instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.l_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountStore
{
    private static final Lock instanceLock;
    private static SignInAccountStore instance;
    private final Lock lock;
    private final SharedPreferences preferences;
    
    static {
        instanceLock = new ReentrantLock();
    }
    
    SignInAccountStore(final Context context) {
        this.lock = new ReentrantLock();
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
    
    /**
     * Joins prefix and id with a colon: "googleSignInAccount" and "abc" give
     * "googleSignInAccount:abc", and a null id becomes "null" through String.valueOf.
     */
    private static final String buildKey(final String s, final String s2) {
        final String value = String.valueOf(s2);
        return new StringBuilder(value.length() + 1 + s.length()).append(s).append(":").append(value).toString();
    }
    
    public static SignInAccountStore getInstance(final Context context) {
        l_2.h(context);
        SignInAccountStore.instanceLock.lock();
        try {
            // The lock makes concurrent first calls build only one instance. The instance keeps
            // the application context, so the caller's own context is not held.
            if (SignInAccountStore.instance == null) {
                SignInAccountStore.instance = new SignInAccountStore(context.getApplicationContext());
            }
            return SignInAccountStore.instance;
        }
        finally {
            SignInAccountStore.instanceLock.unlock();
        }
    }
    
    public GoogleSignInAccount getLastSignedInAccount() {
        GoogleSignInAccount googleSignInAccount = null;
        final String string = this.getString("defaultGoogleSignInAccount");
        // A missing or empty default id means there is no account.
        if (!TextUtils.isEmpty(string)) {
            final String string2 = this.getString(buildKey("googleSignInAccount", string));
            if (string2 != null) {
                try {
                    googleSignInAccount = GoogleSignInAccount.x(string2);
                    return googleSignInAccount;
                }
                catch (JSONException ex) {
                    googleSignInAccount = null;
                    return googleSignInAccount;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent.
     */
    protected final String getString(final String s) {
        this.lock.lock();
        try {
            return this.preferences.getString(s, null);
        }
        finally {
            this.lock.unlock();
        }
    }
}
