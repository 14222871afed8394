/*
 * Builds a customer-support screen that offers three ways to reach one number: a prefilled dialer,
 * an SMS draft, or a WhatsApp link. Like the emergency screen, it draws under transparent system
 * bars and pushes its header down by the status bar height when insets arrive. The option tiles
 * get a flat rounded grey background in code, and the font assets load once before they are
 * applied to the titles. Each contact action catches the failure to start an activity and shows a
 * toast instead.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SuporteActivity extends AppCompatActivity {

    /**
     * Shared by the call and SMS options; the WhatsApp URL below writes the same digits
     * separately, without the leading plus.
     */
    private static final String SUPPORT_PHONE_NUMBER = "+258840000001";

    // UI Components
    private LinearLayout btnBack, btnInfo;

    private RelativeLayout headerSuporte;

    private LinearLayout btnOptionCall, btnOptionChat, btnOptionWhatsapp;

    private TextView tvHeaderTitle, tvDescription;
    private TextView tvCallTitle;
    private TextView tvChatTitle, tvWhatsappTitle, tvPolicyText;

    private Typeface fontRegular, fontSemiBold, fontBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or they return null.
        setContentView(R.layout.activity_suporte);

        // Configurar StatusBar Transparente (Edge-to-Edge)
        configurarStatusBarTransparente();

        // Carregar Fontes Poppins dos assets
        carregarFontes();

        // Inicializar Views
        headerSuporte = findViewById(R.id.header_suporte);
        btnBack = findViewById(R.id.btn_back);
        btnInfo = findViewById(R.id.btn_info);
        btnOptionCall = findViewById(R.id.btn_option_call);
        btnOptionChat = findViewById(R.id.btn_option_chat);
        btnOptionWhatsapp = findViewById(R.id.btn_option_whatsapp);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        tvDescription = findViewById(R.id.tv_description);
        tvCallTitle = findViewById(R.id.tv_call_title);
        tvChatTitle = findViewById(R.id.tv_chat_title);
        tvWhatsappTitle = findViewById(R.id.tv_whatsapp_title);
        // All view fields are assigned by this point. The header listener, the styling and the
        // font code after this step all dereference them.
        tvPolicyText = findViewById(R.id.tv_policy_text);

        // Ajustar posição dinâmica do cabeçalho (Nunca ocultado pela status bar)
        ajustarPosicaoHeaderToolbar();

        // Estilizar componentes sem sombra
        estilizarComponentesSemSombra();

        // Aplicar fontes aos textos
        aplicarFontes();

        // Logica de Botões
        btnBack.setOnClickListener(v -> finish());
        btnInfo.setOnClickListener(v ->
                Toast.makeText(this, "Linha de Atendimento ao Cliente 24/7", Toast.LENGTH_SHORT).show());

        // Opção 1: Ligação Direta
        btnOptionCall.setOnClickListener(v -> {
            // ACTION_DIAL only fills in the number, so no call permission is required; the user
            // confirms the call. With no dialer a toast is shown instead of crashing.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + SUPPORT_PHONE_NUMBER));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Não foi possível abrir o discador", Toast.LENGTH_SHORT).show();
            }
        });

        // Opção 2: Mensagem SMS
        btnOptionChat.setOnClickListener(v -> {
            try {
                // ACTION_SENDTO with an smsto: URI is answered only by messaging apps. The
                // recipient is prefilled and the message body is left for the user to write.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + SUPPORT_PHONE_NUMBER));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Não foi possível abrir as mensagens", Toast.LENGTH_SHORT).show();
            }
        });

        // Opção 3: WhatsApp
        btnOptionWhatsapp.setOnClickListener(v -> {
            try {
                // The phone query parameter takes digits with no plus sign. ACTION_VIEW on this
                // https link can be opened by any app registered for it, or else by a browser.
                String url = "https://api.whatsapp.com/send?phone=258840000001";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                // Reached when no app at all can open the link, for example when no browser is
                // installed.
                Toast.makeText(this, "Não foi possível abrir o WhatsApp", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void configurarStatusBarTransparente() {
        Window window = getWindow();
        // Turns off system-window fitting so the layout draws under the bars; the header margin
        // set in ajustarPosicaoHeaderToolbar compensates at the top.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (insetsController != null) {
            // Requests dark status and navigation icons so they stay legible over the light screen
            // behind the transparent bars.
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        }
    }

    private void ajustarPosicaoHeaderToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(headerSuporte, (v, insets) -> {
            androidx.core.graphics.Insets statusBars =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars());
            int statusBarHeight = statusBars.top;
            // Some devices report a zero top inset, so the system status_bar_height resource
            // serves as a fallback. A missing resource leaves the height at 0.
            if (statusBarHeight == 0) {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // For example, with an 80px status bar at density 3.0, the margin is 80 + 36 = 116px.
            // It is recomputed each time insets are dispatched, so it is replaced rather than
            // added to.
            params.topMargin = statusBarHeight + (int) (12 * getResources().getDisplayMetrics().density);
            v.setLayoutParams(params);
            // Insets are passed on unconsumed so child views can still react to them.
            return insets;
        });
    }

    /**
     * A single drawable is set on all three tiles, so changing its colour or radius changes every
     * tile at once.
     */
    private void estilizarComponentesSemSombra() {
        GradientDrawable optionDrawable = new GradientDrawable();
        optionDrawable.setCornerRadius(20f);
        optionDrawable.setColor(Color.parseColor("#F2F4F7")); // Cor cinza-azulado sem border

        btnOptionCall.setBackground(optionDrawable);
        btnOptionChat.setBackground(optionDrawable);
        btnOptionWhatsapp.setBackground(optionDrawable);

        // Setting 0 explicitly removes any elevation, and thus any shadow, the layout XML might
        // give these tiles.
        btnOptionCall.setElevation(0f);
        btnOptionChat.setElevation(0f);
        btnOptionWhatsapp.setElevation(0f);
    }

    /**
     * Same two-step lookup as the emergency screen: the fonts/ folder first, then the asset root.
     * The second attempt runs if any of the first three loads throws.
     */
    private void carregarFontes() {
        try {
            fontRegular = Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            // Fallback caso as fontes estejam na raiz dos assets
            try {
                fontRegular = Typeface.createFromAsset(getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(getAssets(), "poppins_bold.ttf");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Every view is null-checked as well as every font, so a layout lacking one of these ids
     * simply skips that view.
     */
    private void aplicarFontes() {
        if (fontBold != null) {
            if (tvHeaderTitle != null) tvHeaderTitle.setTypeface(fontBold);
        }
        if (fontSemiBold != null) {
            if (tvCallTitle != null) tvCallTitle.setTypeface(fontSemiBold);
            if (tvChatTitle != null) tvChatTitle.setTypeface(fontSemiBold);
            if (tvWhatsappTitle != null) tvWhatsappTitle.setTypeface(fontSemiBold);
        }
        if (fontRegular != null) {
            if (tvDescription != null) tvDescription.setTypeface(fontRegular);
            if (tvPolicyText != null) tvPolicyText.setTypeface(fontRegular);
        }
    }
}
