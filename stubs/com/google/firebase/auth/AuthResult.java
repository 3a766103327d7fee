// Stand-in for Firebase Auth's AuthResult: the result of a sign-in (the user is read back from
// FirebaseAuth.getCurrentUser()).
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
