package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import enderecos.ServicoEnderecos;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-ins' state, a signed-in passenger and waiting for callbacks. */
final class Ambiente {
    static final DatabaseReference DB = FirebaseDatabase.getInstance("https://rides-rtdb.example").getReference();
    /**
     * Keeps every e-mail from entrar unique within the run, so each call makes a new account
     * instead of hitting one made earlier.
     */
    private static int contas;

    private Ambiente() {
    }

    /** An empty database, nobody signed in, and the address stand-in running. */
    static void limpar() throws Exception {
        // The address service is started before the rest, so screens opened afterwards get their
        // lookups answered.
        ServicoEnderecos.iniciar();
        FirebaseAuth.getInstance().signOut();
        DB.setValue(null);
        // Lets the sign-out and the wipe reach their listeners before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** Signs in a new passenger account and returns its e-mail. */
    static String entrar() {
        String email = "passageiro" + (++contas) + "@teste.mz";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "segredo1");
        return email;
    }

    static String uid() {
        // Throws NullPointerException when nobody is signed in.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Runs the main thread, the clock moving on, until the condition holds (about 10 s at most). */
    static void esperar(BooleanSupplier condicao) throws InterruptedException {
        // 500 rounds of 50 ms clock time and 20 ms real sleep: about 25 s on the clock and 10 s
        // real. The sleep gives background threads time to post their results.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked only after a round has run, so even a condition already true costs one
            // round.
            if (condicao.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("A condição não se cumpriu a tempo");
    }

    /** Starts the main screen with location allowed, as a signed-in passenger sees it. */
    static ActivityController<MainActivity> abrirMain() {
        // Granted before setup so onCreate already finds location allowed.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what the screen posted while starting.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    static void clicar(android.app.Activity activity, int id) {
        tocar(activity.findViewById(id));
    }

    static void tocar(View view) {
        view.performClick();
        // Runs whatever the click handler posted.
        shadowOf(getMainLooper()).idle();
    }

    /** The value at a path of the database, as the app would read it. */
    static Object ler(String caminho) {
        // An array because the anonymous listener cannot assign a local variable.
        Object[] valor = new Object[1];
        DB.child(caminho).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                valor[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        // Null both for an empty path and when the listener never fired or was cancelled.
        return valor[0];
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object objeto, String nome) throws Exception {
        // Looks only at the object's own class, not its superclasses; a missing field throws
        // NoSuchFieldException.
        Field field = objeto.getClass().getDeclaredField(nome);
        field.setAccessible(true);
        return (T) field.get(objeto);
    }
}
