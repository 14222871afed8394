/*
 * Stand-in for Firebase Authentication (no registry here serves it): a sign-in service whose
 * accounts live in the process. A successful sign-in sets the current user before its task
 * completes; task listeners run on the main thread.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> contasPorEmail = new HashMap<>();
    private final Map<String, String> senhas = new HashMap<>();
    private final Map<String, FirebaseUser> contasGoogle = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String chave = email.toLowerCase(Locale.ROOT);
        FirebaseUser user = contasPorEmail.get(chave);
        if (user == null) {
            return Tasks.forException(new Exception("Não existe nenhuma conta com este e-mail."));
        }
        if (!senhas.get(chave).equals(password)) {
            return Tasks.forException(new Exception("A senha está incorreta."));
        }
        return entrar(user);
    }

    /**
     * Any password is accepted here, while real Firebase rejects one under six characters with
     * FirebaseAuthWeakPasswordException.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String chave = email.toLowerCase(Locale.ROOT);
        if (contasPorEmail.containsKey(chave)) {
            return Tasks.forException(new Exception("Este e-mail já está a ser usado por outra conta."));
        }
        FirebaseUser user = new FirebaseUser(novoUid(), email);
        contasPorEmail.put(chave, user);
        senhas.put(chave, password);
        return entrar(user);
    }

    /**
     * Any non-empty token signs in here, creating an account with no email on first use, while
     * real Firebase verifies the Google token and rejects an invalid one.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new Exception("A credencial não tem token."));
        }
        FirebaseUser user = contasGoogle.get(credential.idToken);
        if (user == null) {
            user = new FirebaseUser(novoUid(), null);
            contasGoogle.put(credential.idToken, user);
        }
        return entrar(user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> entrar(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    private static String novoUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
