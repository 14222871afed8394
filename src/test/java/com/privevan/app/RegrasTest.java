/*
 * Robolectric tests of the price table and of PedidoRepository against the database of this test
 * build. They cover reading per-km prices by vehicle type, writing a new order under its driver,
 * and adding a rating to the driver's average. Each test clears state with Ambiente.limpar and
 * gets a new repository on the test application. Values are read back from their database paths
 * after the main looper is idled, since database callbacks run there.
 */
package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static com.privevan.app.Ambiente.DB;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The pricing and order rules that the main screen's jobs rest on, on their other branches. */
@RunWith(RobolectricTestRunner.class)
public class RegrasTest {
    private PedidoRepository repositorio;

    @Before
    public void limpar() throws Exception {
        Ambiente.limpar();
        repositorio = new PedidoRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void precoPorTipoEDistancia() {
        Map<String, Object> precos = new HashMap<>();
        // The database stub stores integers as Long, so the price lookup has to turn both Long and
        // Double into double.
        precos.put("Txopela", 20);
        precos.put("carro_eco", 40.5);
        precos.put("Mototaxi", 30);
        DB.child("preco").setValue(precos);
        // Delivery of the price node is posted to the main thread, so no price is read until idle
        // runs it.
        price.inicializarListener(null);
        shadowOf(getMainLooper()).idle();

        // Carro Eco must find carro_eco, and MOTOTAXI with spaces must find Mototaxi; null and an
        // unknown type both get 20.0, the same as Txopela; 2 km of Carro Eco is 2 × 40.5 = 81.0,
        // and 0 km costs 0.
        assertEquals(40.5, price.getPrecoPorKm("Carro Eco"), 1e-9);
        assertEquals(30.0, price.getPrecoPorKm(" MOTOTAXI "), 1e-9);
        assertEquals(20.0, price.getPrecoPorKm(null), 1e-9);
        assertEquals(20.0, price.getPrecoPorKm("Bicicleta"), 1e-9);
        assertEquals(0.0, price.calcularPrecoTotal(0, "Carro Eco"), 1e-9);
        assertEquals(81.0, price.calcularPrecoTotal(2, "Carro Eco"), 1e-9);
    }

    @Test
    public void pedidoSemDistanciaCobraUmKmEGuardaParagens() {
        // A one-element array lets the anonymous listener hand back the id.
        String[] criado = new String[1];
        List<pesquisar.ParagemItem> paragens = new ArrayList<>(Collections.singletonList(
                new pesquisar.ParagemItem("Bazar Central", 35.3178, -22.0022)));
        repositorio.agendarPedido("d9", "p1", "A", "B", -22.0, 35.3, -22.01, 35.31, paragens, 0, 8.0, "Dinheiro",
                new PedidoRepository.OnPedidoCreatedListener() {
                    @Override
                    public void onSuccess(String pedidoId) {
                        criado[0] = pedidoId;
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
        shadowOf(getMainLooper()).idle();

        String caminho = "drivers/d9/pedidos/" + criado[0];
        // With 0 and 8.0 passed, the stored total is 8.0 rather than 0, and the single stop is
        // stored as list item 0.
        assertEquals(8.0, (double) Ambiente.ler(caminho + "/valorTotal"), 1e-9);
        assertEquals("Bazar Central", Ambiente.ler(caminho + "/paragens/0/nome"));
        assertEquals(criado[0], repositorio.getSavedPedidoId());
        assertEquals("d9", repositorio.getSavedDriverId());
    }

    @Test
    public void avaliacaoEntraNaMediaDoMotorista() {
        Map<String, Object> motorista = new HashMap<>();
        motorista.put("totalRatings", 3);
        motorista.put("sumRatings", 12);
        DB.child("drivers/d9").setValue(motorista);
        // Saves x1 as the current order, and completing it must clear it, as the last assertion
        // checks.
        repositorio.salvarPedidoSalvo("d9", "x1");

        repositorio.concluirPedidoComAvaliacao("d9", "x1", null, 5, "Boa viagem", null);
        shadowOf(getMainLooper()).idle();

        // 3 ratings that sum to 12, plus a 5, give 4 ratings that sum to 17; 17 / 4 = 4.25 is
        // stored as the text 4.3. No sign-in happens in this test and the passenger argument is
        // null, so the review is filed as anonimo.
        assertEquals(4L, Ambiente.ler("drivers/d9/totalRatings"));
        assertEquals("4.3", Ambiente.ler("drivers/d9/rating"));
        assertEquals("anonimo", Ambiente.ler("drivers/d9/avaliacoes/x1/passengerId"));
        assertEquals(null, repositorio.getSavedPedidoId());
    }
}
