/*
 * Shows an order confirmation screen. It reads an order id from the launching Intent, makes sure
 * the id starts with "#", and writes it into a text view. It also gives the button an outlined
 * background and a press animation that closes the activity, then applies fonts loaded from
 * assets. onCreate sets up the system bars and loads fonts before it looks up views, and
 * aplicarFontes runs last because it needs both the fonts and the view references.
 */
package com.privevan.app;

import android.content.Intent;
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

public class pedido extends AppCompatActivity {

    private TextView tvPedidoTitle;
    private TextView tvPedidoId;
    private TextView tvPedidoDescription;
    private LinearLayout btnEntendido;
    private TextView tvBtnEntendido;

    /**
     * These stay null when both asset locations fail; aplicarFontes skips any null font, so those
     * views keep the layout's default typeface.
     */
    private Typeface fontRegular, fontSemiBold, fontBold;

    // Variável para guardar o número do pedido recebido via Intent
    private String pedidoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido);

        configurarBarrasSistema();
        carregarFontes();

        // 1. Captura o ID do pedido enviado via Intent
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent or not a String, so the null check
        // below covers both cases.
        if (intent != null && intent.hasExtra("PEDIDO_ID")) {
            String idRecebido = intent.getStringExtra("PEDIDO_ID");
            // A blank or whitespace-only id leaves pedidoId as "", so the text view keeps the text
            // the layout gives it. The trim is used only for this test, and the stored value keeps
            // its spaces.
            if (idRecebido != null && !idRecebido.trim().isEmpty()) {
                pedidoId = idRecebido;
                // For example "1234" becomes "#1234", while "#1234" stays as it is, so the prefix
                // is never doubled.
                if (!pedidoId.startsWith("#")) {
                    pedidoId = "#" + pedidoId;
                }
            }
        }

        // 2. Mapear elementos e ligar
        tvPedidoTitle = findViewById(R.id.tv_pedido_title);
        tvPedidoId = findViewById(R.id.tv_pedido_id);
        tvPedidoDescription = findViewById(R.id.tv_pedido_description);
        btnEntendido = findViewById(R.id.btn_entendido);
        tvBtnEntendido = findViewById(R.id.tv_btn_entendido);

        // 3. Injeta o código do pedido dinamicamente no ecrã
        if (pedidoId != null && !pedidoId.isEmpty() && tvPedidoId != null) {
            tvPedidoId.setText(pedidoId);
        }

        // 4. Desenhar o fundo do botão clássico
        if (btnEntendido != null) {
            GradientDrawable drawable = new GradientDrawable();
            // The radius of 28 and the stroke width of 4 are raw pixels, not density-scaled units.
            drawable.setCornerRadius(28f);
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(4, Color.parseColor("#E65100"));
            btnEntendido.setBackground(drawable);

            // Animação de clique nativa para fechar a Activity
            btnEntendido.setOnClickListener(v -> {
                // The view shrinks to 92% over 120 ms and then grows back over another 120 ms.
                // finish() runs only when the second animation ends, so the screen closes about
                // 240 ms after the tap.
                v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(120).withEndAction(() -> {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(120).withEndAction(() -> finish()).start();
                }).start();
            });
        }

        // This must come after both carregarFontes and the findViewById calls, since it reads the
        // fonts and the views together.
        aplicarFontes();
    }

    private void configurarBarrasSistema() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#E65100"));
        window.setNavigationBarColor(Color.WHITE);
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsController != null) {
            // false asks for light status bar icons against the coloured bar, and true asks for
            // dark navigation icons against the white bar.
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
    }

    /**
     * The code tries the "fonts/" folder first and then the asset root. If one file fails in the
     * first block, all three are retried from the root. A font loaded before the failure keeps its
     * value when its own root load also fails.
     */
    private void carregarFontes() {
        try {
            fontRegular = Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                fontRegular = Typeface.createFromAsset(getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(getAssets(), "poppins_bold.ttf");
            } catch (Exception erro) {
                erro.printStackTrace();
            }
        }
    }

    private void aplicarFontes() {
        // Each view gets its font only when both the font and the view are non-null.
        if (fontBold != null && tvPedidoTitle != null) tvPedidoTitle.setTypeface(fontBold);
        if (fontSemiBold != null && tvPedidoId != null) tvPedidoId.setTypeface(fontSemiBold);
        if (fontBold != null && tvBtnEntendido != null) tvBtnEntendido.setTypeface(fontBold);
        if (fontRegular != null && tvPedidoDescription != null) tvPedidoDescription.setTypeface(fontRegular);
    }
}
