// Stand-in for the outside sign-in SDK's argument checks, under the minified name app.signin.SignInAccountStore uses (the SDK is not served here).
package com.google.android.gms.common.internal;

/** Argument checks. */
public final class l_2 {

    private l_2() {
    }

    /** Returns the reference; a null one throws NullPointerException. */
    public static <T> T h(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
