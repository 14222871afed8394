/*
 * Each test builds the join activity after Ambiente.limpar has emptied the database and signed
 * everyone out, drives the form by writing into fields and clicking, and checks the outcome
 * through the next started activity, the latest toast, the current Firebase user and the passenger
 * node. limpar signs out but deletes no accounts, so the static counter gives every e-mail and
 * Google token a new number across the tests of one run.
 */
package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static com.privevan.app.Ambiente.clicar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.privevan.app.auth.join;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;

/** The sign-in screen: e-mail sign-in and sign-up, the form's rules and Google sign-in. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    private static int contas;
    private join tela;

    @Before
    public void abrir() throws Exception {
        Ambiente.limpar();
        // setup() runs create, start and resume, so the form's listeners are in place before any
        // field is written.
        tela = Robolectric.buildActivity(join.class).setup().get();
    }

    /**
     * setText notifies any TextWatcher just as typing does, so validation that listens for changes
     * runs.
     */
    private void escrever(int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    private String abriu() {
        // getNextStartedActivity also removes the intent it returns, so each call sees a given
        // start only once.
        Intent intent = shadowOf(tela).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Map<?, ?> passageiro(String uid) {
        // Null when no passenger node exists for that uid, otherwise the map of its children.
        return (Map<?, ?>) Ambiente.ler("passageiro/" + uid);
    }

    @Test
    public void entrarComContaConhecida() {
        // The account is created and then signed out, so the sign-in below starts from a known
        // account with no session.
        String email = "joana" + (++contas) + "@teste.mz";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "segredo1");
        FirebaseAuth.getInstance().signOut();

        escrever(R.id.et_email, email);
        // A wrong password of valid length (7 characters) lets the button be pressed; it must open
        // nothing and leave nobody signed in.
        escrever(R.id.et_password, "errada1");
        clicar(tela, R.id.btn_action);
        assertNull(abriu());
        assertEquals("A senha está incorreta.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        escrever(R.id.et_password, "segredo1");
        clicar(tela, R.id.btn_action);
        assertEquals(MainActivity.class.getName(), abriu());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void cadastroCriaContaEPassageiro() {
        String email = "rui" + (++contas) + "@teste.mz";
        // The register tab brings in the name field; leaving it empty must stop sign-up with a
        // field error before any account exists.
        clicar(tela, R.id.tab_register);
        escrever(R.id.et_email, email);
        escrever(R.id.et_password, "segredo1");
        clicar(tela, R.id.btn_action);
        assertEquals("Informe seu nome", ((EditText) tela.findViewById(R.id.et_name)).getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        escrever(R.id.et_name, "Rui Cossa");
        clicar(tela, R.id.btn_action);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("Rui Cossa", user.getDisplayName());
        Map<?, ?> registo = passageiro(user.getUid());
        assertEquals("Rui Cossa", registo.get("nome"));
        assertEquals(email, registo.get("email"));
        // New sign-ups are expected to carry desconto true, the flag MainActivityTest shows turns
        // on the discounted prices.
        assertEquals(true, registo.get("desconto"));
        assertEquals(MainActivity.class.getName(), abriu());
    }

    @Test
    public void botaoSoAtivaComCamposValidosEOlhoMostraASenha() {
        // The button starts disabled; a 5-character password keeps it so and 6 enables it, so the
        // minimum length is 6.
        assertFalse(tela.findViewById(R.id.btn_action).isEnabled());
        escrever(R.id.et_email, "ana@teste.mz");
        escrever(R.id.et_password, "12345");
        assertFalse(tela.findViewById(R.id.btn_action).isEnabled());
        escrever(R.id.et_password, "123456");
        assertTrue(tela.findViewById(R.id.btn_action).isEnabled());
        // Switching to register re-checks the form with the empty name, disabling the button again
        // until a name is written.
        clicar(tela, R.id.tab_register);
        assertFalse(tela.findViewById(R.id.btn_action).isEnabled());
        escrever(R.id.et_name, "Ana");
        assertTrue(tela.findViewById(R.id.btn_action).isEnabled());

        EditText senha = tela.findViewById(R.id.et_password);
        clicar(tela, R.id.iv_toggle_password);
        // Masking with TYPE_MASK_VARIATION drops the class and flag bits, so only the visible or
        // hidden password variation is compared.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, senha.getInputType() & InputType.TYPE_MASK_VARIATION);
        clicar(tela, R.id.iv_toggle_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, senha.getInputType() & InputType.TYPE_MASK_VARIATION);
    }

    /** Plays Google's account picker: the sign-in launcher gets back an account. */
    private void contaGoogle(String idToken) throws Exception {
        clicar(tela, R.id.btn_google);
        // One-element array so the polling lambda can hand back the entry it found.
        ShadowActivity.IntentForResult[] aberto = new ShadowActivity.IntentForResult[1];
        // Plain starts are in the same list, with no request code: the picker is the one with one.
        Ambiente.esperar(() -> (aberto[0] = shadowOf(tela).getNextStartedActivityForResult()) != null
                && aberto[0].requestCode >= 0);
        ShadowActivity.IntentForResult pedido = aberto[0];
        // GoogleSignInAccount.zaa takes the id token as its second argument; null gives an account
        // with no token, which the first call in entrarComGoogle relies on.
        GoogleSignInAccount conta = GoogleSignInAccount.zaa("1001", idToken, "lina@gmail.com", "Lina Sitoe",
                "Lina", "Sitoe", null, 4102444800L, "obf-1001", new HashSet<>());
        // The account is sent back as the result of the picker intent found above, and the looper
        // is idled so the result handler and the sign-in it starts can finish.
        shadowOf(tela).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", conta));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void entrarComGoogle() throws Exception {
        // With no id token there is nothing to sign in with: a toast is shown and no Firebase user
        // exists.
        contaGoogle(null);
        assertEquals("Erro ao obter dados da conta Google.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // A new token signs in a new user, writes a passenger node with tipo passageiro and opens
        // the main screen.
        contaGoogle("token-google-" + (++contas));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("passageiro", passageiro(uid).get("tipo"));
        assertEquals(MainActivity.class.getName(), abriu());

        // A passenger that already exists is kept as it is.
        Ambiente.DB.child("passageiro").child(uid).child("desconto").setValue(false);
        FirebaseAuth.getInstance().signOut();
        // Same token, since contas is not advanced, so the same uid must come back and the
        // desconto false written above must still be there.
        contaGoogle("token-google-" + contas);
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(false, passageiro(uid).get("desconto"));
        assertEquals(MainActivity.class.getName(), abriu());
    }
}
