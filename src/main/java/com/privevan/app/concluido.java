/*
 * Shows the completion screen. It colors the system bars, loads bundled typefaces, finds the text
 * views and the return button, and styles that button with an outline whose click closes the
 * screen. Fonts are loaded before the views are found, but they are only applied at the end of
 * onCreate, after both steps have run.
 */
package com.privevan.app;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class concluido extends AppCompatActivity {

    // Fontes
    private Typeface fontRegular, fontSemiBold, fontBold;

    // Componentes de UI do Layout
    private TextView tvTitleConcluido, tvDescConcluido, tvBtnTelaInicial, tvFooterSeguro;
    private LinearLayout btnTelaInicial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_concluido);

        // Ajustes visuais das barras do sistema
        configurarBarrasSistema();

        // Carregar tipografias integradas
        carregarFontes();

        // Mapear IDs da UI
        tvTitleConcluido = findViewById(R.id.tv_title_concluido);
        tvDescConcluido = findViewById(R.id.tv_desc_concluido);
        btnTelaInicial = findViewById(R.id.btn_tela_inicial);
        tvBtnTelaInicial = findViewById(R.id.tv_btn_tela_inicial);
        tvFooterSeguro = findViewById(R.id.tv_footer_seguro);

        // Botão com contorno #E65100 e fundo transparente
        if (btnTelaInicial != null) {
            GradientDrawable bg = new GradientDrawable();
            // These values are raw pixels, not scaled by density, so the 28 px radius and 4 px
            // stroke look thinner on denser screens.
            bg.setCornerRadius(28f);
            bg.setColor(Color.TRANSPARENT);
            bg.setStroke(4, Color.parseColor("#E65100"));
            btnTelaInicial.setBackground(bg);

            btnTelaInicial.setOnClickListener(v -> {
                // Chains a 120 ms shrink and a 120 ms restore. finish runs only from the second
                // end action, so the activity closes about 240 ms after the tap.
                btnTelaInicial.animate().scaleX(0.92f).scaleY(0.92f).setDuration(120).withEndAction(() -> {
                    btnTelaInicial.animate().scaleX(1f).scaleY(1f).setDuration(120).withEndAction(this::finish).start();
                }).start();
            });
        }

        aplicarFontes();
    }

    private void configurarBarrasSistema() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#E65100"));
        window.setNavigationBarColor(Color.WHITE);

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsController != null) {
            // Ícones claros na status bar laranja e ícones escuros na barra de navegação branca
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
    }

    private void carregarFontes() {
        // Tries the fonts subfolder first. Any exception there, even after one or two fonts were
        // already set, falls through to the asset root, which reassigns all three.
        try {
            fontRegular = Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                // Fallback para as fontes na raiz dos assets
                fontRegular = Typeface.createFromAsset(getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(getAssets(), "poppins_bold.ttf");
            } catch (Exception ex) {
                // If both paths fail, fonts not yet loaded stay null and aplicarFontes skips those
                // views.
                ex.printStackTrace();
            }
        }
    }

    private void aplicarFontes() {
        // Each view gets its font only when both the typeface and the view are non-null, so a
        // missing font or id leaves the layout's default.
        if (fontBold != null && tvTitleConcluido != null) tvTitleConcluido.setTypeface(fontBold);
        if (fontBold != null && tvBtnTelaInicial != null) tvBtnTelaInicial.setTypeface(fontBold);
        if (fontRegular != null && tvDescConcluido != null) tvDescConcluido.setTypeface(fontRegular);
        if (fontSemiBold != null && tvFooterSeguro != null) tvFooterSeguro.setTypeface(fontSemiBold);
    }
}
