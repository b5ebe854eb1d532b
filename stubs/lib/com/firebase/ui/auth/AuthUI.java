// Stand-in for FirebaseUI Auth's AuthUI (not served here), over the sign-in stand-in (FirebaseAuth):
// deleting the signed-in account ends its session, so nobody is signed in afterwards.
package com.firebase.ui.auth;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /** Deletes the signed-in account. */
    public Task<Void> delete(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Task.forResult(null);
    }
}
