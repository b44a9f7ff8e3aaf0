// Stand-in for the outside sign-in SDK's account (the SDK is not served here): no one is ever signed in, so no account is made.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;

/** A signed-in account, as app.signin.SignInAccountStore reads it back. */
public final class GoogleSignInAccount {

    private GoogleSignInAccount() {
    }

    /** The account stored as this JSON: none, as sign-in is not available here. */
    public static GoogleSignInAccount x(String json) throws JSONException {
        // Null even for JSON the SDK would parse.
        return null;
    }
}
