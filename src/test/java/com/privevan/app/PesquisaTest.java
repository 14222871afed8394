/*
 * Robolectric tests of MainActivity's address search: a field click opens the pesquisar bottom
 * sheet, typed text fills its suggestion list, and a tapped suggestion writes the address into the
 * field and the coordinates into MainActivity's fields and the map. Other tests cover a search
 * with no results, naming the origin from a device location, and the plain coordinates a field
 * keeps when the address service can't be reached. Each test signs in and opens a fresh
 * MainActivity through Ambiente, and the controller takes it through pause, stop and destroy
 * afterwards. Results come from a search thread, so checks that wait on them poll with esperar.
 */
package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static com.privevan.app.Ambiente.clicar;
import static com.privevan.app.Ambiente.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ExecutorService;

/** The address search sheet and reverse geocoding, against the address stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PesquisaTest {
    /**
     * Kept so that fechar can end the activity's lifecycle after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void abrir() throws Exception {
        Ambiente.limpar();
        Ambiente.entrar();
        controller = Ambiente.abrirMain();
        main = controller.get();
    }

    @After
    public void fechar() {
        controller.pause().stop().destroy();
    }

    private pesquisar abrirPesquisa(int campo) {
        clicar(main, campo);
        // The sheet is looked up by its tag; if the click didn't add it, this returns null and the
        // caller fails with NullPointerException.
        return (pesquisar) main.getSupportFragmentManager().findFragmentByTag("pesquisar_bottom_sheet");
    }

    /** Types into the sheet opened from a field and picks the first of the expected suggestions. */
    private void escolher(int campo, int pesquisa, String texto, int sugestoes) throws Exception {
        pesquisar folha = abrirPesquisa(campo);
        ((EditText) folha.requireView().findViewById(pesquisa)).setText(texto);
        RecyclerView lista = folha.requireView().findViewById(R.id.recycler_sugestoes);
        // Waits until exactly the expected number of rows is laid out, so a list that is still
        // filling in isn't tapped too early.
        esperar(() -> lista.getChildCount() == sugestoes);
        Ambiente.tocar(lista.getChildAt(0));
    }

    @Test
    public void sugestaoEscolhidaPreencheOrigemEDestino() throws Exception {
        // Lower-case mercado gives two matches and upper-case AEROPORTO gives one, so the search
        // is expected to ignore case.
        escolher(R.id.et_origem, R.id.et_pesquisa_origem, "mercado", 2);
        assertEquals("Mercado Municipal de Vilankulos, Avenida Eduardo Mondlane, Vilankulos, Moçambique",
                ((EditText) main.findViewById(R.id.et_origem)).getText().toString());
        // The delta of 1e-9 means the coordinate must come through unrounded.
        assertEquals(-22.0001, (double) Ambiente.campo(main, "origemLat"), 1e-9);
        assertEquals(35.3152, (double) Ambiente.campo(main, "origemLng"), 1e-9);

        escolher(R.id.et_destino, R.id.et_pesquisa_destino, "AEROPORTO", 1);
        assertEquals("Aeroporto de Vilankulos, Estrada do Aeroporto, Vilankulos, Moçambique",
                ((EditText) main.findViewById(R.id.et_destino)).getText().toString());
        assertEquals(-22.0184, (double) Ambiente.campo(main, "destinoLat"), 1e-9);
        WebView mapa = main.findViewById(R.id.mapWebView);
        // The map is given longitude and then latitude, each with six decimals, so -22.0184
        // becomes -22.018400.
        assertTrue(shadowOf(mapa).getLastEvaluatedJavascript().contains("setPointFromNative('destino', 35.313300, -22.018400"));
    }

    @Test
    public void pesquisaSemResultadosMostraIndisponivel() throws Exception {
        pesquisar folha = abrirPesquisa(R.id.et_destino);
        ((EditText) folha.requireView().findViewById(R.id.et_pesquisa_destino)).setText("Maputo");
        View erro = folha.requireView().findViewById(R.id.container_erro_indisponivel);
        esperar(() -> erro.getVisibility() == View.VISIBLE);
        RecyclerView lista = folha.requireView().findViewById(R.id.recycler_sugestoes);
        // The adapter must be empty, not only the rows that are visible.
        assertEquals(0, lista.getAdapter().getItemCount());

        // Closing the sheet ends its search thread.
        folha.dismiss();
        // Dismissal finishes on the main looper, so idle runs it before the executor is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(((ExecutorService) Ambiente.campo(folha, "executor")).isShutdown());
    }

    @Test
    public void posicaoDoAparelhoDaNomeAOrigem() throws Exception {
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location aqui = new Location(LocationManager.GPS_PROVIDER);
        aqui.setLatitude(-22.0155);
        aqui.setLongitude(35.3285);
        // simulateLocation hands the fix to the app's registered location listeners, and the
        // origin field is then expected to show the place's name.
        shadowOf(lm).simulateLocation(aqui);
        EditText origem = main.findViewById(R.id.et_origem);
        esperar(() -> origem.getText().toString().equals("Porto de Pesca de Vilankulos"));
    }

    @Test
    public void semServicoDeEnderecosOCampoFicaComAsCoordenadas() throws Exception {
        String servico = System.getProperty("geoapify.url");
        // Points the service at a local port where the test expects the request to fail, and the
        // finally block puts the old URL back for later tests.
        System.setProperty("geoapify.url", "http://127.0.0.1:9");
        try {
            // Calls the map's bridge directly with longitude 35.3140 and latitude -22.0062, as the
            // page would on a tap.
            main.new AndroidBridge().onPointSelected("destino", 35.3140, -22.0062, "Local Selecionado");
            EditText destino = main.findViewById(R.id.et_destino);
            // When the lookup fails, the field shows latitude and then longitude with five
            // decimals, so -22.0062 becomes -22.00620, and the field must be editable again.
            esperar(() -> destino.getText().toString().equals("-22.00620, 35.31400"));
            assertTrue(destino.isEnabled());
        } finally {
            System.setProperty("geoapify.url", servico);
        }
    }
}
