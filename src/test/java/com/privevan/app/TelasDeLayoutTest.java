/*
 * Robolectric test that builds every layout-only screen in TELAS through create, start and resume
 * and checks that each put a view in its content frame. A binding that fails in onCreate throws
 * out of setup, so the loop stops at the first broken screen.
 */
package com.privevan.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens that only show a layout: each binds its layout in onCreate, which throws when a
 * view that the binding looks up is missing or of another class.
 */
@RunWith(RobolectricTestRunner.class)
public class TelasDeLayoutTest {

    /**
     * Every entry must be an Activity subclass, since the loop casts without checking; adding a
     * screen to this list is enough to test it.
     */
    private static final Class<?>[] TELAS = {
            ActivitySplashActivity.class, ActivityConcluidoActivity.class, ActivityContaActivity.class,
            ActivityPagamentosActivity.class, ActivityPedidoActivity.class, ActivitySocorroActivity.class,
            ActivitySuporteActivity.class, BottomSheetCarteiraDigitalActivity.class, BottomSheetFilterActivity.class,
            BottomSheetLogoutActivity.class, DialogAvaliacaoMotoristaActivity.class, DialogCancelarActivity.class,
            DialogErrorLocationActivity.class, DialogIndisponivelActivity.class, DialogNodriverActivity.class,
            DialogPedidoActivity.class, DialogPesquisarActivity.class, ModalCarActivity.class,
            ModalDescontoActivity.class, ModalDetalhesActivity.class, FilterActivity.class,
    };

    @Test
    public void cadaTelaLigaOSeuLayout() {
        for (Class<?> tela : TELAS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) tela).setup().get();
            // The first child of android.R.id.content is the root of the layout the screen set,
            // and the class name labels a failure.
            View conteudo = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertNotNull(tela.getSimpleName(), conteudo);
        }
    }
}
