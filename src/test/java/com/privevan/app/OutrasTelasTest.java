/*
 * Robolectric tests that build the profile, payment, support, emergency, order and finish screens
 * one at a time and check what each shows and which intent or result it produces. Views are read
 * through texto, and dados or toque trigger a view and then take the intent it started from the
 * activity's shadow. Sign-in and database state are set through Ambiente and the Firebase classes
 * of this test build before each screen is built, and every test starts with Ambiente.limpar.
 */
package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.privevan.app.auth.join;
import com.privevan.app.driver.pagamentos;
import com.privevan.app.perfil.conta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The profile, payment, support, emergency, order-sent and trip-done screens. */
@RunWith(RobolectricTestRunner.class)
public class OutrasTelasTest {

    @Before
    public void limpar() throws Exception {
        Ambiente.limpar();
    }

    private static String texto(Activity tela, int id) {
        // Casts the view, so an id that isn't a TextView throws ClassCastException and one missing
        // from the layout throws NullPointerException.
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static String dados(Activity tela, int id) {
        Ambiente.clicar(tela, id);
        // getNextStartedActivity takes the oldest intent off the shadow's queue, so each call
        // reads the intent its own click started; if the click starts nothing, this throws
        // NullPointerException.
        return shadowOf(tela).getNextStartedActivity().getDataString();
    }

    /** The profile's rows answer a touch, after their press animation. */
    private static void toque(View view) {
        long agora = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at (1,1) make a tap inside the view, and raw touch
        // events reach any touch listener on the row, which performClick would skip.
        view.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(agora, agora + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Moves the main looper's clock on by 300 ms so that work the row posts after its press
        // animation runs; a delay longer than that would leave no intent started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void perfilMostraContaELigaLinks() {
        String email = Ambiente.entrar();
        // The stub sets the name at once, so the screen built next already sees it.
        FirebaseAuth.getInstance().getCurrentUser()
                .updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Marta Nhantumbo").build());
        conta tela = Robolectric.buildActivity(conta.class).setup().get();
        // Runs main-thread work posted while the screen started, such as database listener
        // deliveries, before its views are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Marta Nhantumbo", texto(tela, R.id.textview19));
        assertEquals(email, texto(tela, R.id.textview21));

        // Each toque pops the intent that its own touch started, so the three data strings are
        // checked in the order of the touches.
        toque(tela.findViewById(R.id.cardview9));
        assertEquals("market://details?id=com.privevan.app", shadowOf(tela).getNextStartedActivity().getDataString());
        toque(tela.findViewById(R.id.card_whatsapp_banner));
        assertEquals("https://chat.whatsapp.com/", shadowOf(tela).getNextStartedActivity().getDataString());
        toque(tela.findViewById(R.id.cardview10));
        assertEquals("https://chat.whatsapp.com/GROUP_INVITE_CODE", shadowOf(tela).getNextStartedActivity().getDataString());
    }

    @Test
    public void perfilSemDadosNaContaLeOPassageiroESai() {
        // A Google sign-in in the stub makes an account with no email and no display name, so the
        // screen's name and email can only come from the passageiro record written next under the
        // user's uid.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-perfil", null));
        Map<String, Object> registo = new HashMap<>();
        registo.put("nome", "Paulo Macuácua");
        registo.put("email", "paulo@teste.mz");
        Ambiente.DB.child("passageiro").child(Ambiente.uid()).setValue(registo);
        conta tela = Robolectric.buildActivity(conta.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Paulo Macuácua", texto(tela, R.id.textview19));
        assertEquals("paulo@teste.mz", texto(tela, R.id.textview21));

        toque(tela.findViewById(R.id.linear24));
        // The logout row opens a dialog, and confirming it is expected to sign out, start join and
        // finish the profile.
        Ambiente.tocar(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_logout));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(join.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tela.isFinishing());
    }

    @Test
    public void pagamentoMostraPrecoEDevolveMetodo() {
        // 12.5 km at 40.0 MT/km gives 12.5 × 40.0 = 500.0, shown as 500.00 MT, and the label
        // repeats both inputs with two decimals.
        Intent intent = new Intent().putExtra("PRECO_KM", 40.0).putExtra("DISTANCIA_KM", 12.5);
        pagamentos tela = Robolectric.buildActivity(pagamentos.class, intent).setup().get();
        assertEquals("500.00 MT", texto(tela, R.id.tv_valor_corrida));
        assertEquals("Valor da corrida (12.50 km x 40.00 MT/km)", texto(tela, R.id.lbl_valor_corrida));

        // No payment method is picked before paying, and the test expects Dinheiro to come back
        // with RESULT_OK.
        tela.findViewById(R.id.btn_pagar_agora).performClick();
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertEquals("Dinheiro", shadowOf(tela).getResultIntent().getStringExtra("METODO_PAGAMENTO_SELECIONADO"));
    }

    @Test
    public void suporteESocorroLigamAosNumeros() {
        SuporteActivity suporte = Robolectric.buildActivity(SuporteActivity.class).setup().get();
        assertEquals("tel:+258840000001", dados(suporte, R.id.btn_option_call));
        assertEquals("smsto:+258840000001", dados(suporte, R.id.btn_option_chat));
        assertEquals("https://api.whatsapp.com/send?phone=258840000001", dados(suporte, R.id.btn_option_whatsapp));
        // With no dialer or messaging app the screen stays and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, and no app in the test handles tel: or smsto:, so each
        // click takes the screen's failure branch.
        Ambiente.clicar(suporte, R.id.btn_option_call);
        assertEquals("Não foi possível abrir o discador", ShadowToast.getTextOfLatestToast());
        Ambiente.clicar(suporte, R.id.btn_option_chat);
        assertEquals("Não foi possível abrir as mensagens", ShadowToast.getTextOfLatestToast());
        // Turning the check off again lets the emergency screen's calls be recorded without an app
        // to resolve them.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        SocorroActivity socorro = Robolectric.buildActivity(SocorroActivity.class).setup().get();
        // The emergency buttons dial fixed numbers, and the last one uses the same number as the
        // support screen.
        assertEquals("tel:112", dados(socorro, R.id.btn_call_policia));
        assertEquals("tel:198", dados(socorro, R.id.btn_call_bombeiros));
        assertEquals("tel:117", dados(socorro, R.id.btn_call_ambulancia));
        assertEquals("tel:+258840000001", dados(socorro, R.id.btn_call_privevan));
    }

    @Test
    public void pedidoMostraOIdEConcluidoFecha() {
        // The id is shown with a # in front, so -0001 becomes #-0001.
        pedido enviado = Robolectric.buildActivity(pedido.class, new Intent().putExtra("PEDIDO_ID", "-0001")).setup().get();
        assertEquals("#-0001", texto(enviado, R.id.tv_pedido_id));

        concluido fim = Robolectric.buildActivity(concluido.class).setup().get();
        fim.findViewById(R.id.btn_tela_inicial).performClick();
        // Closing is expected within 500 ms of the tap, so the looper clock is moved that far
        // before isFinishing is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(fim.isFinishing());
    }
}
