/*
 * Shows a ride's fare and payment options, then always hands "Dinheiro" (cash) back to the calling
 * screen. onCreate reads the per-km price and distance from the launching Intent and computes the
 * total. It then sets up the window, finds the views, and styles and wires them. The order
 * matters: inicializarViews fills the fields that every later helper dereferences. Card and wallet
 * options only show a toast. The back arrow, the pay button and the system back key all end in
 * concluirEGuardarFormaPagamento, which sets RESULT_OK with the cash method and finishes.
 */
package com.privevan.app.driver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.privevan.app.R;

import java.util.Locale;

public class pagamentos extends AppCompatActivity {

    /**
     * Accent colour used for the selected item's stroke and for the cash arrow tint in
     * atualizarMetodoSelecionado and obterBackgroundItem.
     */
    private static final String COLOR_PRIMARY = "#E65100";

    private RelativeLayout headerBar;
    private ImageView btnBack, imgLogoHeader, iconCadeado;
    private LinearLayout containerContent;
    private TextView tvTitleFormaPagamento, tvPayCard, tvPayCarteira, tvPayDinheiro;
    private TextView lblValorCorrida, tvValorCorrida, tvBtnPagar, tvPoliticasPagamento;
    private LinearLayout itemPayCard, itemPayCarteira, itemPayDinheiro;
    private ImageView arrowPayCard, arrowPayCarteira, arrowPayDinheiro;
    private CardView btnPagarAgora;

    // Variáveis de estado da forma de pagamento
    private int metodoSelecionado = 2; // 2 = Pagar na Entrega (Dinheiro - Definido como Padrão)

    // ============================================================
    // VARIÁVEIS DE CÁLCULO DE TARIFA
    // ============================================================
    private double precoKm = 0.0;        // Preço do km do motorista
    private double distanciaKm = 0.0;    // Distância total da corrida recebida
    /**
     * Computed once in onCreate and used only for display; it is not put into the result Intent.
     */
    private double valorTotalCalculado = 0.0;

    // Tipografias
    private Typeface fontRegular, fontSemiBold, fontBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagamentos);

        // ============================================================
        // 1. CAPTURA OS DADOS ENVIADOS PELO INTENT
        // ============================================================
        precoKm = getIntent().getDoubleExtra("PRECO_KM", 0.0);
        distanciaKm = getIntent().getDoubleExtra("DISTANCIA_KM", 0.0);

        // Calcula o valor total da viagem com base na distância x preço por km do motorista
        if (distanciaKm > 0) {
            // Example: 12.5 km at 30.0 MT/km gives 375.0. A zero or negative distance takes the
            // else branch, which shows just the per-km price.
            valorTotalCalculado = distanciaKm * precoKm;
        } else {
            // Sem distância, exibe apenas o preço de 1 km
            valorTotalCalculado = precoKm;
        }

        // The window is configured before views are looked up. inicializarViews must precede
        // ajustarPosicaoHeader, estilizarContainers, configurarPoliticasTexto and
        // configurarSelecaoMetodos, because they use the fields it assigns.
        configurarStatusBarLaranja();
        carregarFontes();
        inicializarViews();
        ajustarPosicaoHeader();

        estilizarContainers();
        configurarPoliticasTexto();
        configurarSelecaoMetodos();

        // ============================================================
        // 2. EXIBE O VALOR CALCULADO NA TELA DE FORMA DINÂMICA
        // ============================================================
        if (lblValorCorrida != null) {
            if (distanciaKm > 0) {
                // Locale.US forces a dot decimal separator whatever the device locale, e.g. "Valor
                // da corrida (12.50 km x 30.00 MT/km)".
                lblValorCorrida.setText(String.format(Locale.US, "Valor da corrida (%.2f km x %.2f MT/km)", distanciaKm, precoKm));
            } else {
                lblValorCorrida.setText(String.format(Locale.US, "Valor base do motorista (1 km = %.2f MT)", precoKm));
            }
        }

        if (tvValorCorrida != null) {
            tvValorCorrida.setText(String.format(Locale.US, "%.2f MT", valorTotalCalculado));
        }

        // Voltar
        btnBack.setOnClickListener(v -> {
            // Both exits share one helper, so the caller receives the same RESULT_OK and
            // "Dinheiro" whichever button is tapped.
            concluirEGuardarFormaPagamento();
        });

        // Botão Pagar Agora
        btnPagarAgora.setOnClickListener(v -> {
            concluirEGuardarFormaPagamento();
        });

        // Fonts are applied last, after every text has been set; aplicarFontes skips any typeface
        // that failed to load.
        aplicarFontes();
    }

    /**
     * Método auxiliar para salvar a escolha e devolver RESULT_OK para a classe anterior.
     */
    private void concluirEGuardarFormaPagamento() {
        // The extra is always the literal "Dinheiro", so the caller cannot distinguish which
        // button was used.
        Intent intent = new Intent();
        // Por padrão, como a função do aplicativo é "Pagar na Entrega", enviamos como "Dinheiro"
        intent.putExtra("METODO_PAGAMENTO_SELECIONADO", "Dinheiro");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * findViewById returns null for an id absent from activity_pagamentos. Only headerBar,
     * lblValorCorrida and tvValorCorrida are null-checked later; the rest are dereferenced
     * directly.
     */
    private void inicializarViews() {
        headerBar           = findViewById(R.id.header_bar);
        btnBack             = findViewById(R.id.btn_back);
        imgLogoHeader       = findViewById(R.id.img_logo_header);
        containerContent    = findViewById(R.id.container_content);
        tvTitleFormaPagamento = findViewById(R.id.tv_title_forma_pagamento);

        itemPayCard         = findViewById(R.id.item_pay_card);
        itemPayCarteira     = findViewById(R.id.item_pay_carteira);
        itemPayDinheiro     = findViewById(R.id.item_pay_dinheiro);

        tvPayCard           = findViewById(R.id.tv_pay_card);
        tvPayCarteira       = findViewById(R.id.tv_pay_carteira);
        tvPayDinheiro       = findViewById(R.id.tv_pay_dinheiro);

        arrowPayCard        = findViewById(R.id.arrow_pay_card);
        arrowPayCarteira    = findViewById(R.id.arrow_pay_carteira);
        arrowPayDinheiro    = findViewById(R.id.arrow_pay_dinheiro);

        lblValorCorrida     = findViewById(R.id.lbl_valor_corrida);
        tvValorCorrida      = findViewById(R.id.tv_valor_corrida);

        btnPagarAgora       = findViewById(R.id.btn_pagar_agora);
        iconCadeado         = findViewById(R.id.icon_cadeado);
        tvBtnPagar          = findViewById(R.id.tv_btn_pagar);

        tvPoliticasPagamento = findViewById(R.id.tv_politicas_pagamento);
    }

    private void estilizarContainers() {
        // Container branco curvado na parte superior
        GradientDrawable bgWhiteCorners = new GradientDrawable();
        bgWhiteCorners.setColor(Color.WHITE);
        // The radii are four x/y pairs: top-left, top-right, bottom-right, bottom-left. Here 60px
        // rounds only the top two corners and leaves the bottom square.
        bgWhiteCorners.setCornerRadii(new float[]{
                60f, 60f, 60f, 60f, 0f, 0f, 0f, 0f
        });
        containerContent.setBackground(bgWhiteCorners);
    }

    private void configurarPoliticasTexto() {
        SpannableString ss = new SpannableString("Ao efectuar o pagamento você concorda com as Políticas de pagamentos");
        // Character 45 is where "Políticas" starts, and 68 is the full length of the text. The
        // underline therefore covers exactly "Políticas de pagamentos" (23 characters).
        ss.setSpan(new UnderlineSpan(), 45, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPoliticasPagamento.setText(ss);
    }

    /**
     * Applies the cash-selected styling once at start-up, then attaches tap handlers to the three
     * option rows.
     */
    private void configurarSelecaoMetodos() {
        // Define o estado inicial (Dinheiro selecionado)
        atualizarMetodoSelecionado(2);

        // Listener do Cartão (Opções futuras bloqueadas)
        itemPayCard.setOnClickListener(v -> {
            // Tapping the card or wallet row only shows a toast; styling and metodoSelecionado
            // stay as they are.
            Toast.makeText(this, "Cartão de Crédito/Débito ainda não está disponível", Toast.LENGTH_SHORT).show();
        });

        // Listener da Carteira Digital (Opções futuras bloqueadas)
        itemPayCarteira.setOnClickListener(v -> {
            Toast.makeText(this, "Carteira Digital ainda não está disponível", Toast.LENGTH_SHORT).show();
        });

        // Listener Principal de Dinheiro (Ativo)
        itemPayDinheiro.setOnClickListener(v -> {
            // Re-tapping cash rebuilds the same styling, so repeated taps are harmless.
            atualizarMetodoSelecionado(2);
        });
    }

    /**
     * Each call creates new background drawables for all three rows. Every call leaves cash
     * highlighted at full opacity and card and wallet dimmed to 45% alpha with grey arrows.
     */
    private void atualizarMetodoSelecionado(int tipo) {
        // Força o método de pagamento para 2 (Pagar na Entrega / Dinheiro)
        metodoSelecionado = 2;

        // 1. Estilização do Cartão (Bloqueado)
        itemPayCard.setBackground(obterBackgroundDesabilitado());
        itemPayCard.setAlpha(0.45f);
        arrowPayCard.setColorFilter(Color.parseColor("#D0D5DD"));

        // 2. Estilização da Carteira (Bloqueado)
        itemPayCarteira.setBackground(obterBackgroundDesabilitado());
        itemPayCarteira.setAlpha(0.45f);
        arrowPayCarteira.setColorFilter(Color.parseColor("#D0D5DD"));

        // 3. Estilização do Dinheiro (Selecionado/Ativo)
        itemPayDinheiro.setBackground(obterBackgroundItem(true));
        itemPayDinheiro.setAlpha(1.0f);
        arrowPayDinheiro.setColorFilter(Color.parseColor(COLOR_PRIMARY));

        // Botão de pagamento sempre avisa sobre a entrega em dinheiro
        tvBtnPagar.setText("Pagar na Entrega");
    }

    /**
     * true gives the light-orange fill with a 4px accent stroke; false gives white with a 3px grey
     * stroke. Both have a 32px corner radius.
     */
    private GradientDrawable obterBackgroundItem(boolean isSelected) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(32f);
        if (isSelected) {
            bg.setColor(Color.parseColor("#FFF3E0")); // Laranja muito claro
            bg.setStroke(4, Color.parseColor(COLOR_PRIMARY));
        } else {
            bg.setColor(Color.parseColor("#FFFFFF"));
            bg.setStroke(3, Color.parseColor("#D0D5DD"));
        }
        return bg;
    }

    private GradientDrawable obterBackgroundDesabilitado() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(32f);
        bg.setColor(Color.parseColor("#F8F9FA")); // Cinza ultra claro
        bg.setStroke(2, Color.parseColor("#EAECF0")); // Borda cinza bem leve
        return bg;
    }

    // =======================================================================
    // MÉTODOS DE APOIO (STATUS BAR E FONTES)
    // =======================================================================

    private void configurarStatusBarLaranja() {
        Window window = getWindow();
        // Turning off decor fitting lets the layout draw under the status bar. That is why
        // ajustarPosicaoHeader adds the status-bar height to the header's top padding.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);

        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(window, window.getDecorView());

        if (wic != null) {
            // false requests light icons for the dark status-bar area behind the header; true
            // keeps the navigation icons dark against the white navigation bar.
            wic.setAppearanceLightStatusBars(false); // Ícones da barra brancos
            wic.setAppearanceLightNavigationBars(true); // Ícones inferiores pretos
        }
    }

    private void ajustarPosicaoHeader() {
        if (headerBar == null) return;
        // Insets arrive asynchronously and may be re-dispatched; each time, the top padding is
        // recomputed from scratch rather than added to.
        ViewCompat.setOnApplyWindowInsetsListener(headerBar, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            int statusBarHeight = systemBars.top;
            // Some devices report a zero top inset. The platform's "status_bar_height" dimen is
            // used instead when it exists; otherwise the height stays 0.
            if (statusBarHeight == 0) {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Example: at density 2.75, 8dp becomes 22px, so a 63px status bar yields 85px of top
            // padding.
            int paddingExtra = (int) (8 * getResources().getDisplayMetrics().density);
            v.setPadding(v.getPaddingLeft(), statusBarHeight + paddingExtra, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    private void carregarFontes() {
        // Looks for the fonts under "fonts/" first and retries at the asset root if any load
        // throws. If both attempts fail, the fields not loaded stay null.
        try {
            fontRegular  = Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");
            fontBold     = Typeface.createFromAsset(getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                fontRegular  = Typeface.createFromAsset(getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(getAssets(), "poppins_semibold.ttf");
                fontBold     = Typeface.createFromAsset(getAssets(), "poppins_bold.ttf");
            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }

    private void aplicarFontes() {
        // Each group is skipped when its typeface is null, so a missing font leaves the layout's
        // default typeface on those views.
        if (fontBold != null) {
            tvTitleFormaPagamento.setTypeface(fontBold);
            tvValorCorrida.setTypeface(fontBold);
            tvBtnPagar.setTypeface(fontBold);
        }
        if (fontSemiBold != null) {
            tvPayCard.setTypeface(fontSemiBold);
            tvPayCarteira.setTypeface(fontSemiBold);
            tvPayDinheiro.setTypeface(fontSemiBold);
        }
        if (fontRegular != null) {
            lblValorCorrida.setTypeface(fontRegular);
            tvPoliticasPagamento.setTypeface(fontRegular);
        }
    }

    // Suporte para interceptar voltar físico do celular
    @Override
    public void onBackPressed() {
        // The result is set through the helper before the superclass handles the key.
        concluirEGuardarFormaPagamento();
        super.onBackPressed();
    }
}
