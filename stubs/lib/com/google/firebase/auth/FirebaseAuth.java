// Stand-in for Firebase Auth (not served here). A plain sign-in service: nobody is signed in until
// the app's login screen signs in, and signing out (or deleting the account through AuthUI) ends
// it; the session (a generated uid) is kept in SharedPreferences like the real one keeps it across
// launches.
package com.google.firebase.auth;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import java.util.UUID;

public class FirebaseAuth {
    private final SharedPreferences prefs;

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(currentApplication());
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid);
    }

    public Task<AuthResult> signInAnonymously() {
        String uid = UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString("uid", uid).commit();
        return Task.forResult(new AuthResult(new FirebaseUser(uid)));
    }

    /** Ends the session: nobody is signed in afterwards. */
    public void signOut() {
        prefs.edit().remove("uid").commit();
    }
}
