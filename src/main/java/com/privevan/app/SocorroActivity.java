/*
 * Builds a help screen of emergency contacts. It draws edge-to-edge under transparent system bars
 * and keeps the header clear of the status bar through an insets listener. It also colours the top
 * buttons and contact cards in code, and applies fonts loaded from assets. Each card opens the
 * dialer with its own fixed number. onCreate must inflate the layout, load fonts and assign the
 * view fields before styling and font code runs, because those steps read the fields directly.
 */
package com.privevan.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SocorroActivity extends AppCompatActivity {

    // UI Components
    private LinearLayout btnBack, btnInfo;
    /**
     * Contact cards; each is clickable and passes its own hard-coded number to fazerChamada.
     */
    private LinearLayout btnCallPolicia, btnCallBombeiros, btnCallAmbulancia, btnCallPrivevan;

    private RelativeLayout headerToolbar;

    private ImageView iconBack, iconInfo, imgSocorro;

    private TextView tvHeaderTitle, tvDescription, tvPolicyLink;
    private TextView tvLabelPolicia, tvLabelBombeiros, tvLabelAmbulancia, tvLabelPrivevan;

    /**
     * Each font stays null when neither asset path loads it, and aplicarFontes skips null fonts,
     * so those labels keep the typeface from the layout.
     */
    private Typeface fontRegular, fontSemiBold, fontBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation has to happen first; every findViewById below would return null otherwise.
        setContentView(R.layout.activity_socorro);

        // Configurar StatusBar Transparente e Edge-to-Edge
        configurarStatusBarTransparente();

        // Carregar Fontes dos assets
        carregarFontes();

        // Inicializar Componentes
        headerToolbar = findViewById(R.id.header_toolbar);
        // headerToolbar must already be assigned, since the listener is attached to it; the margin
        // itself is only set later, when insets are dispatched to the view.
        ajustarPosicaoHeaderToolbar();

        btnBack = findViewById(R.id.btn_back);
        btnInfo = findViewById(R.id.btn_info);
        iconBack = findViewById(R.id.icon_back);
        iconInfo = findViewById(R.id.icon_info);
        imgSocorro = findViewById(R.id.img_socorro);

        tvHeaderTitle = findViewById(R.id.tv_header_title);
        tvDescription = findViewById(R.id.tv_description);
        tvPolicyLink = findViewById(R.id.tv_policy_link);

        btnCallPolicia = findViewById(R.id.btn_call_policia);
        btnCallBombeiros = findViewById(R.id.btn_call_bombeiros);
        btnCallAmbulancia = findViewById(R.id.btn_call_ambulancia);
        btnCallPrivevan = findViewById(R.id.btn_call_privevan);

        tvLabelPolicia = findViewById(R.id.tv_label_policia);
        tvLabelBombeiros = findViewById(R.id.tv_label_bombeiros);
        tvLabelAmbulancia = findViewById(R.id.tv_label_ambulancia);
        tvLabelPrivevan = findViewById(R.id.tv_label_privevan);

        // Estilizar
        estilizarComponentes();
        // Runs after carregarFontes and after the label lookups because it reads both the Typeface
        // fields and the TextView fields.
        aplicarFontes();

        // Listeners de navegação
        btnBack.setOnClickListener(v -> finish());
        btnInfo.setOnClickListener(v ->
                Toast.makeText(this, "Centro de Apoio e Emergências PriveVan", Toast.LENGTH_SHORT).show());

        // Listeners de chamada direta (ACTION_DIAL abre o discador com o número preenchido)
        btnCallPolicia.setOnClickListener(v -> fazerChamada("112"));
        btnCallBombeiros.setOnClickListener(v -> fazerChamada("198"));
        btnCallAmbulancia.setOnClickListener(v -> fazerChamada("117"));
        btnCallPrivevan.setOnClickListener(v -> fazerChamada("+258840000001"));

        tvPolicyLink.setOnClickListener(v ->
                Toast.makeText(this, "A abrir Política de Segurança...", Toast.LENGTH_SHORT).show());
    }

    /**
     * Builds a tel: URI by plain concatenation, for example "112" gives tel:112. If no installed
     * app handles the intent, startActivity throws, and the catch turns that into a toast rather
     * than a crash.
     */
    private void fazerChamada(String numero) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + numero));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Não foi possível abrir o discador", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the fonts/ subfolder first, then the assets root. A failure on any of the three files
     * sends all three to the second attempt. If that attempt also fails part-way, fonts loaded
     * before the failure keep their values and the rest stay null.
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
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Bold goes to the title and the four card labels, semi-bold to the policy link, and regular
     * to the description.
     */
    private void aplicarFontes() {
        if (fontBold != null) {
            tvHeaderTitle.setTypeface(fontBold);
            tvLabelPolicia.setTypeface(fontBold);
            tvLabelBombeiros.setTypeface(fontBold);
            tvLabelAmbulancia.setTypeface(fontBold);
            tvLabelPrivevan.setTypeface(fontBold);
        }
        if (fontSemiBold != null) {
            tvPolicyLink.setTypeface(fontSemiBold);
        }
        if (fontRegular != null) {
            tvDescription.setTypeface(fontRegular);
        }
    }

    /**
     * Dereferences the button fields, so it must run after the view lookups in onCreate.
     */
    private void estilizarComponentes() {
        // Botões do topo circulares brancos
        GradientDrawable btnCircle = new GradientDrawable();
        btnCircle.setShape(GradientDrawable.OVAL);
        btnCircle.setColor(Color.parseColor("#FFFFFF"));
        btnBack.setBackground(btnCircle);
        btnInfo.setBackground(btnCircle);
        // Elevation is given in pixels; the round header buttons cast a deeper shadow (6) than the
        // cards (2).
        btnBack.setElevation(6f);
        btnInfo.setElevation(6f);

        // Cartões de Contacto arredondados brancos
        GradientDrawable cardDrawable = new GradientDrawable();
        // Radius is in pixels, not dp, so corners look smaller on denser screens.
        cardDrawable.setCornerRadius(16f);
        cardDrawable.setColor(Color.parseColor("#FFFFFF"));

        btnCallPolicia.setBackground(cardDrawable);
        btnCallBombeiros.setBackground(cardDrawable);
        btnCallAmbulancia.setBackground(cardDrawable);
        btnCallPrivevan.setBackground(cardDrawable);

        btnCallPolicia.setElevation(2f);
        btnCallBombeiros.setElevation(2f);
        btnCallAmbulancia.setElevation(2f);
        btnCallPrivevan.setElevation(2f);
    }

    private void configurarStatusBarTransparente() {
        Window window = getWindow();
        // Content now extends behind both system bars; the header offset below makes up for the
        // status bar at the top.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (insetsController != null) {
            // A light appearance draws dark bar icons, which stay visible over light content
            // showing through the transparent bars.
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        }
    }

    private void ajustarPosicaoHeaderToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(headerToolbar, (v, insets) -> {
            androidx.core.graphics.Insets statusBars =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars());

            int statusBarHeight = statusBars.top;

            // When the reported top inset is 0, the platform status_bar_height dimension is used
            // instead. If that identifier is not found (id 0), the height stays 0 and only the
            // 12dp gap applies.
            if (statusBarHeight == 0) {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
            }

            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Status bar height plus 12dp converted to pixels. For example, a 24px bar at density
            // 2.0 gives 24 + 24 = 48px. The cast requires the parent to supply MarginLayoutParams.
            params.topMargin = statusBarHeight + (int) (12 * getResources().getDisplayMetrics().density);
            v.setLayoutParams(params);

            // Returns the insets unconsumed so other views in the hierarchy still receive them.
            return insets;
        });
    }
}
