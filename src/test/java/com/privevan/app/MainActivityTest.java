/*
 * Each test empties the database, signs in a new passenger, seeds per-km fares of 20, 40 and 30
 * for txopela, carro and mototaxi and opens the main screen. The map page's callbacks are then
 * called directly on an AndroidBridge bound to that activity. Tests write driver and order nodes
 * straight into the database, idle the main looper so listeners fire, then check TextViews,
 * dialogs, the last script sent to the WebView, private fields read by reflection and the next
 * started activity. pedir() is the shared path to an active order with driver d1, and estado()
 * moves that order through its statuses.
 */
package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static com.privevan.app.Ambiente.DB;
import static com.privevan.app.Ambiente.campo;
import static com.privevan.app.Ambiente.clicar;
import static com.privevan.app.Ambiente.esperar;
import static com.privevan.app.Ambiente.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privevan.app.auth.join;
import com.privevan.app.perfil.conta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The jobs of the main screen, with the map page played through MainActivity.AndroidBridge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * An inner-class instance tied to main, so its callbacks act on that activity; rebuilt
     * whenever the screen is reopened.
     */
    private MainActivity.AndroidBridge mapa;

    @Before
    public void abrir() throws Exception {
        Ambiente.limpar();
        Ambiente.entrar();
        // Written before the screen opens so the cards show fares at start; the price tests depend
        // on these exact numbers.
        Map<String, Object> precos = new HashMap<>();
        precos.put("txopela", 20);
        precos.put("carro", 40);
        precos.put("mototaxi", 30);
        DB.child("preco").setValue(precos);
        DB.child("configuracoes/mapbox").setValue("pk.teste");
        abrirMain();
    }

    private void abrirMain() {
        controller = Ambiente.abrirMain();
        main = controller.get();
        mapa = main.new AndroidBridge();
    }

    @After
    public void fechar() {
        // The null check covers a failure in @Before before any activity was built.
        if (controller != null) controller.pause().stop().destroy();
    }

    private String texto(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String ultimoScript() {
        WebView web = main.findViewById(R.id.mapWebView);
        // Only the most recent evaluateJavascript call is kept, so each check must follow the
        // click it tests with nothing sent in between.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static View vista(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /**
     * precoKm is an Object so whatever is passed is stored with its own type.
     */
    private void motorista(String id, String tipo, Object precoKm) {
        Map<String, Object> m = new HashMap<>();
        m.put("nome", "Carlos Mondlane");
        m.put("telefone", "840000002");
        m.put("tipoTransporte", tipo);
        m.put("isOnline", true);
        m.put("latitude", -22.0010);
        m.put("longitude", 35.3160);
        m.put("precoKm", precoKm);
        m.put("rating", "4.7");
        m.put("corVeiculo", "Amarelo");
        // The node is replaced as a whole, so writing the same id again drops any orders stored
        // under that driver.
        DB.child("drivers").child(id).setValue(m);
        shadowOf(getMainLooper()).idle();
    }

    private void escolherPontos() {
        // Arguments are kind, longitude, latitude and name: pontoNoMapaDefineOrigemDestinoEParagem
        // reads origemLat back from the third argument.
        mapa.onPointSelected("origem", 35.3152, -22.0001, "Mercado Municipal");
        mapa.onPointSelected("destino", 35.3133, -22.0184, "Aeroporto");
        shadowOf(getMainLooper()).idle();
    }

    /** Books a trip with driver d1 and returns the order id. */
    private String pedir() throws Exception {
        // Txopela matches the filter the screen starts with (the 20 MT/km fare); a Mototaxi driver
        // gets the no-driver dialog instead.
        motorista("d1", "Txopela", 25);
        escolherPontos();
        clicar(main, R.id.btn_book_now);
        // The label turning to Cancelar shows the order was written; its id is then read from the
        // private currentPedidoId field.
        esperar(() -> "Cancelar".equals(texto(R.id.tv_book_now)));
        return campo(main, "currentPedidoId");
    }

    private void estado(String pedidoId, String status) {
        // Only the status child changes, as when a driver moves the trip on, leaving the rest of
        // the order intact.
        DB.child("drivers/d1/pedidos").child(pedidoId).child("status").setValue(status);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void semSessaoVaiParaEntrar() {
        // The screen from @Before is torn down before sign-out so only the new instance starts
        // with no session.
        controller.pause().stop().destroy();
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With no user the screen must finish at once and start the sign-in activity.
        assertTrue(controller.get().isFinishing());
        assertEquals(join.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pontoNoMapaDefineOrigemDestinoEParagem() throws Exception {
        mapa.onPointSelected("origem", 35.3236, -21.9957, "Praia de Vilankulos");
        assertEquals("Praia de Vilankulos", texto(R.id.et_origem));
        // Reflection returns a boxed Double; the cast unboxes it for the delta comparison.
        assertEquals(-21.9957, (double) campo(main, "origemLat"), 1e-9);

        // A generic name is replaced by the reverse-geocoded one.
        mapa.onPointSelected("destino", 35.3140, -22.0062, "Local Selecionado");
        // The new name arrives asynchronously, so the test polls, moving the clock on, until the
        // field shows it.
        esperar(() -> texto(R.id.et_destino).equals("Hospital Rural de Vilankulos"));
        assertEquals(35.3140, (double) campo(main, "destinoLng"), 1e-9);

        mapa.onPointSelected("paragem", 35.3101, -22.0038, "Terminal");
        // The same stop sent twice must leave a single entry in listaParagens.
        mapa.onPointSelected("paragem", 35.3101, -22.0038, "Terminal");
        assertEquals(1, ((List<?>) campo(main, "listaParagens")).size());

        // Each right-hand icon tells the page, through the script it sends, that the next map tap
        // sets that point.
        clicar(main, R.id.icon_right_origem);
        assertTrue(ultimoScript().contains("setNextClickMode('origem')"));
        clicar(main, R.id.icon_right_destino);
        assertTrue(ultimoScript().contains("setNextClickMode('destino')"));
    }

    @Test
    public void paragensDaFolhaEDoMapaFicamEmPasso() throws Exception {
        mapa.onPointSelected("paragem", 35.3101, -22.0038, "Paragem A");
        mapa.onPointSelected("paragem", 35.3178, -22.0022, "Paragem B");
        mapa.onPointSelected("paragem", 35.3214, -21.9982, "Paragem C");
        // The live list is kept, so later size checks see removals made from the sheet or from the
        // map.
        List<pesquisar.ParagemItem> paragens = campo(main, "listaParagens");

        // Tapping the destination opens the search sheet, found below by its fragment tag.
        clicar(main, R.id.et_destino);
        pesquisar folha = (pesquisar) main.getSupportFragmentManager().findFragmentByTag("pesquisar_bottom_sheet");
        RecyclerView lista = folha.requireView().findViewById(R.id.recycler_paragens_adicionadas);
        // Rows are bound after layout, so the test waits until all three exist before touching
        // one.
        esperar(() -> lista.getChildCount() == 3);
        // The third child of the first row is taken as its remove control.
        View remover = ((android.view.ViewGroup) lista.getChildAt(0)).getChildAt(2);
        tocar(remover);
        assertEquals(2, paragens.size());
        assertEquals("Paragem B", paragens.get(0).nome);
        // The sheet tells the page to remove index 0, the position the row had.
        assertTrue(ultimoScript().contains("window.removeStopAtIndex(0)"));
        // The page only calls back when the removal starts on its own pin, not from removeStopAtIndex.
        WebView web = main.findViewById(R.id.mapWebView);
        // The page HTML is cut between function markers so each function's body can be checked for
        // the callback.
        String pagina = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String remocao = pagina.substring(pagina.indexOf("function removeStopAtIndex"), pagina.indexOf("window.removeStopAtIndex ="));
        assertFalse(remocao.contains("onStopRemoved"));
        assertTrue(pagina.substring(pagina.indexOf("function renderStops"), pagina.indexOf("function removeStopAtIndex"))
                .contains("onStopRemoved(index)"));

        // After A was removed the list is B, C; index 1 removes C and leaves B.
        mapa.onStopRemoved(1);
        assertEquals(1, paragens.size());
        assertEquals("Paragem B", paragens.get(0).nome);
    }

    @Test
    public void tipoDeTransporteDestacaEDefinePreco() throws Exception {
        clicar(main, R.id.card_main_mototaxi);
        // The mototaxi card sets the per-km price from its seeded fare of 30.
        assertEquals(30.0, (double) campo(main, "selectedDriverPriceKm"), 1e-9);
        // The chosen card's title turns dark while the others stay grey.
        assertEquals(Color.parseColor("#101828"), ((TextView) main.findViewById(R.id.tv_title_main_mototaxi)).getCurrentTextColor());
        assertEquals(Color.parseColor("#667085"), ((TextView) main.findViewById(R.id.tv_title_main_txopela)).getCurrentTextColor());

        clicar(main, R.id.btn_car);
        Dialog folha = ShadowDialog.getLatestDialog();
        // The car button opens a dialog showing the seeded car fare of 40.
        assertEquals("40 MT/km", ((TextView) vista(folha, R.id.tv_preco_modal_carro)).getText().toString());
        tocar(vista(folha, R.id.card_modal_carro));
        // Picking the card closes the dialog and sets the filter and the 40 per km rate.
        assertFalse(folha.isShowing());
        assertEquals("Carro Eco", campo(main, "filtroTransporteAtual"));
        assertEquals(40.0, (double) campo(main, "selectedDriverPriceKm"), 1e-9);
        assertEquals(Color.parseColor("#101828"), ((TextView) main.findViewById(R.id.tv_title_main_carro)).getCurrentTextColor());
    }

    @Test
    public void cartoesMostramPrecosEODesconto() throws Exception {
        // With no route yet, the cards show the per-km fares in MT.
        assertEquals("20 MT", texto(R.id.tv_price_main_txopela));
        assertEquals("40 MT", texto(R.id.tv_price_main_carro));

        // A 10 km route gives fare times distance: 20 × 10 = 200 and 30 × 10 = 300, now labelled
        // MZN, with no discount banner.
        mapa.onRouteCalculated(10);
        assertEquals("200 MZN", texto(R.id.tv_price_main_txopela));
        assertEquals("300 MZN", texto(R.id.tv_price_main_mototaxi));
        assertEquals(View.GONE, main.findViewById(R.id.container_desconto).getVisibility());

        // Turning on desconto reprices at 90 percent: 200 becomes 180 and 40 × 10 = 400 becomes
        // 360, and the banner shows.
        DB.child("passageiro").child(Ambiente.uid()).child("desconto").setValue(true);
        shadowOf(getMainLooper()).idle();
        assertEquals("180 MZN", texto(R.id.tv_price_main_txopela));
        assertEquals("360 MZN", texto(R.id.tv_price_main_carro));
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_desconto).getVisibility());

        // The banner opens the discount sheet, found by its tag.
        clicar(main, R.id.container_desconto);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("desconto_modal_bottom_sheet"));
    }

    @Test
    public void pedidoComMotoristaEEnviado() throws Exception {
        // 12.5 km at the txopela fare of 20 gives the valorTotal of 250 checked below, not d1's
        // own precoKm of 25.
        mapa.onRouteCalculated(12.5);
        String pedidoId = pedir();
        assertNotNull(pedidoId);
        assertEquals("pendente", Ambiente.ler("drivers/d1/pedidos/" + pedidoId + "/status"));
        assertEquals(250.0, ((Number) Ambiente.ler("drivers/d1/pedidos/" + pedidoId + "/valorTotal")).doubleValue(), 1e-9);
        assertEquals("Mercado Municipal", Ambiente.ler("drivers/d1/pedidos/" + pedidoId + "/origem"));
        // Once the order is written the pedido screen starts, with the order id in PEDIDO_ID.
        Intent enviado = shadowOf(main).getNextStartedActivity();
        assertEquals(pedido.class.getName(), enviado.getComponent().getClassName());
        assertEquals(pedidoId, enviado.getStringExtra("PEDIDO_ID"));
    }

    @Test
    public void pedidoSemMotoristaOuSemLocal() throws Exception {
        // With no points chosen, booking shows the error dialog.
        clicar(main, R.id.btn_book_now);
        assertNotNull(vista(ShadowDialog.getLatestDialog(), R.id.tv_error_message));

        // A Mototaxi driver does not match the starting filter, so booking shows the no-driver
        // dialog and writes no order.
        motorista("d1", "Mototaxi", 25);
        escolherPontos();
        clicar(main, R.id.btn_book_now);
        assertNotNull(vista(ShadowDialog.getLatestDialog(), R.id.tv_nodriver_title));
        assertNull(Ambiente.ler("drivers/d1/pedidos"));
    }

    @Test
    public void estadoDoPedidoMoveOEcra() throws Exception {
        String pedidoId = pedir();
        // aceite turns the button to Concluir and shows the alert button; pendente and then aceito
        // must leave it there.
        estado(pedidoId, "aceite");
        assertEquals("Concluir", texto(R.id.tv_book_now));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_header_alert).getVisibility());
        estado(pedidoId, "pendente");
        estado(pedidoId, "aceito");
        assertEquals("Concluir", texto(R.id.tv_book_now));

        // recusado shows Recusado; pressing it resets the screen and clears the destination.
        estado(pedidoId, "recusado");
        assertEquals("Recusado", texto(R.id.tv_book_now));
        clicar(main, R.id.btn_book_now);
        assertEquals("Pedir", texto(R.id.tv_book_now));
        assertEquals("", texto(R.id.et_destino));

        pedidoId = pedir();
        // concluido resets at once and hides the driver card.
        estado(pedidoId, "concluido");
        assertEquals("Pedir", texto(R.id.tv_book_now));
        assertEquals(View.GONE, main.findViewById(R.id.container_driver_profile).getVisibility());
        // The finished order's points are not drawn again on the cleared map.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ultimoScript().contains("setPointFromNative"));

        pedidoId = pedir();
        estado(pedidoId, "cancelado");
        assertEquals("Pedir", texto(R.id.tv_book_now));
        assertEquals(View.GONE, main.findViewById(R.id.container_driver_profile).getVisibility());
        // cancelado also clears the order id saved by PedidoRepository.
        assertNull(new PedidoRepository(main).getSavedPedidoId());
    }

    @Test
    public void cancelarPedidoPendente() throws Exception {
        String pedidoId = pedir();
        // While pending, the button opens a dialog whose cancel button marks the order cancelado
        // and clears the origin.
        clicar(main, R.id.btn_book_now);
        tocar(vista(ShadowDialog.getLatestDialog(), R.id.btn_cancelar_modal));
        assertEquals("cancelado", Ambiente.ler("drivers/d1/pedidos/" + pedidoId + "/status"));
        assertEquals("Pedir", texto(R.id.tv_book_now));
        assertEquals("", texto(R.id.et_origem));
    }

    @Test
    public void avaliarMotoristaConcluiAViagem() throws Exception {
        // desconto starts true so the test can see rating the trip clear it.
        DB.child("passageiro").child(Ambiente.uid()).child("desconto").setValue(true);
        String pedidoId = pedir();
        estado(pedidoId, "aceite");
        // Earlier starts, including the pedido screen, are dropped so the next one read is the one
        // after rating.
        shadowOf(main).clearNextStartedActivities();

        clicar(main, R.id.btn_book_now);
        Dialog avaliacao = ShadowDialog.getLatestDialog();
        // Four stars go on the order and under avaliacoes; with no earlier ratings, totalRatings
        // becomes 1 and the average is stored as the string 4.0.
        tocar(vista(avaliacao, R.id.star4));
        tocar(vista(avaliacao, R.id.btn_modal_avaliar));

        assertEquals(4L, Ambiente.ler("drivers/d1/pedidos/" + pedidoId + "/rating"));
        assertEquals("concluido", Ambiente.ler("drivers/d1/pedidos/" + pedidoId + "/status"));
        assertEquals(4L, Ambiente.ler("drivers/d1/avaliacoes/" + pedidoId + "/rating"));
        assertEquals(1L, Ambiente.ler("drivers/d1/totalRatings"));
        assertEquals("4.0", Ambiente.ler("drivers/d1/rating"));
        assertEquals(false, Ambiente.ler("passageiro/" + Ambiente.uid() + "/desconto"));
        assertEquals(concluido.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Pedir", texto(R.id.tv_book_now));
    }

    @Test
    public void cartaoEDetalhesDoMotorista() throws Exception {
        String pedidoId = pedir();
        estado(pedidoId, "aceite");
        // The 15-character name is cut to its first 10 characters followed by three dots.
        assertEquals("Carlos Mon...", texto(R.id.tv_driver_name));
        assertEquals("4.7", texto(R.id.tv_driver_rating));
        shadowOf(main).clearNextStartedActivities();

        clicar(main, R.id.btn_driver_call);
        Intent ligar = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, ligar.getAction());
        assertEquals("tel:840000002", ligar.getDataString());

        // The rate is stored as a number and as a numeric string; both print with two decimals, so
        // 25 gives 25.00 and 30.5 gives 30.50.
        for (Object preco : new Object[]{25, "30.5"}) {
            DB.child("drivers/d1/precoKm").setValue(preco);
            clicar(main, R.id.btn_driver_message);
            Dialog detalhes = ShadowDialog.getLatestDialog();
            assertEquals(preco instanceof String ? "30.50 MZN" : "25.00 MZN",
                    ((TextView) vista(detalhes, R.id.tv_total_price)).getText().toString());
            assertEquals("Amarelo", ((TextView) vista(detalhes, R.id.tv_vehicle_color)).getText().toString());
            // The details dialog has its own message and call buttons, using sms: and tel: with
            // the driver's phone.
            tocar(vista(detalhes, R.id.btn_driver_message));
            assertEquals("sms:840000002", shadowOf(main).getNextStartedActivity().getDataString());
            tocar(vista(detalhes, R.id.btn_driver_call));
            assertEquals("tel:840000002", shadowOf(main).getNextStartedActivity().getDataString());
            detalhes.dismiss();
        }

        // With no dialer or messaging app the card and the details say so instead of crashing.
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, which the screen must catch and report.
        clicar(main, R.id.btn_driver_call);
        assertEquals("Não foi possível abrir o discador", ShadowToast.getTextOfLatestToast());
        clicar(main, R.id.btn_driver_message);
        tocar(vista(ShadowDialog.getLatestDialog(), R.id.btn_driver_message));
        assertEquals("Não foi possível abrir as mensagens", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pedidoGuardadoERestaurado() throws Exception {
        String pedidoId = pedir();
        estado(pedidoId, "aceite");
        // Destroying the screen while the order is accepted leaves its id saved for the next
        // launch to restore.
        controller.pause().stop().destroy();

        // The order keeps the rate stored with it, not the current filter's 20 MT/km.
        DB.child("drivers/d1/pedidos").child(pedidoId).child("precoKm").setValue(35.0);
        // The restored order brings back Concluir, the destination name and the order's stored
        // rate of 35.
        abrirMain();
        assertEquals("Concluir", texto(R.id.tv_book_now));
        assertEquals("Aeroporto", texto(R.id.et_destino));
        assertEquals(pedidoId, campo(main, "currentPedidoId"));
        assertEquals(35.0, (double) campo(main, "selectedDriverPriceKm"), 1e-9);
        controller.pause().stop().destroy();

        // With the order node deleted, reopening drops the saved id and returns to Pedir.
        DB.child("drivers/d1/pedidos").child(pedidoId).setValue(null);
        abrirMain();
        assertEquals("Pedir", texto(R.id.tv_book_now));
        assertNull(new PedidoRepository(main).getSavedPedidoId());
    }

    @Test
    public void avisoDeAtualizacaoSoComOutraVersao() {
        controller.pause().stop().destroy();
        // The test expects v2.5.0 to count as the running version, so no sheet appears, while
        // v2.6.0 brings one up.
        DB.child("update").setValue("v2.5.0");
        abrirMain();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("update_bottom_sheet"));
        controller.pause().stop().destroy();

        DB.child("update").setValue("v2.6.0");
        abrirMain();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("update_bottom_sheet"));
    }

    @Test
    public void botoesDoCabecalhoAbremAsTelas() {
        // Each header button id is paired with the activity it must start, so one loop checks all
        // four.
        Object[][] botoes = {
                {R.id.btn_settings, conta.class}, {R.id.btn_header_support, SuporteActivity.class},
                {R.id.btn_header_alert, SocorroActivity.class}, {R.id.btn_home, FilterActivity.class},
        };
        for (Object[] botao : botoes) {
            clicar(main, (Integer) botao[0]);
            // getNextStartedActivity removes each start, so every pass reads only the one its own
            // click made.
            assertEquals(((Class<?>) botao[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
