/*
 * Profile screen for the signed-in user, plus shortcuts to community links, the store listing and
 * logout. onCreate sets up Firebase Auth and the Realtime Database root. It then shows the name
 * and email from Auth and uses a single database read to fill any that Auth lacked. Every tappable
 * card goes through aplicarEfeitoToque, which plays a press-scale animation and runs its action
 * only after the release animation ends. Logout asks for confirmation in a bottom sheet, then
 * signs out and restarts the task at the join screen. Fonts come from assets and are applied by
 * view id, skipping any that failed to load.
 */
package com.privevan.app.perfil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.privevan.app.R;
import com.privevan.app.auth.join;

public class conta extends AppCompatActivity {

    private RelativeLayout headerLayout;
    private TextView tvUserName;
    private TextView tvUserEmail;
    private LinearLayout btnLogout;

    // Firebase
    private FirebaseAuth mAuth;
    /**
     * Root of the Realtime Database; profile data is read from passageiro/<uid> beneath it.
     */
    private DatabaseReference mDatabase;

    // Tipografias
    private Typeface fontRegular, fontSemiBold, fontBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conta);

        mAuth = FirebaseAuth.getInstance();
        // Window setup and font loading come before the view lookups. ajustarPosicaoHeader needs
        // headerLayout assigned, and carregarDadosUsuario writes into tvUserName and tvUserEmail.
        mDatabase = FirebaseDatabase.getInstance("https://realtime-db.example").getReference();

        configurarStatusBarTransparente();
        carregarFontes();

        headerLayout = findViewById(R.id.header);
        // textview19 shows the name and textview21 the email; both ids also appear in regularIds
        // in aplicarFontes.
        tvUserName = findViewById(R.id.textview19);
        tvUserEmail = findViewById(R.id.textview21);
        btnLogout = findViewById(R.id.linear24);

        ajustarPosicaoHeader();
        carregarDadosUsuario();

        // ============================================================
        // BOTÕES USANDO IDS EXCLUSIVOS DO CARDVIEW
        // ============================================================
        CardView cardBack = findViewById(R.id.btn_back);
        // Cards use a touch listener instead of setOnClickListener; a missing card id simply
        // leaves that shortcut inactive.
        if (cardBack != null) aplicarEfeitoToque(cardBack, this::finish);

        CardView cardWhatsappBanner = findViewById(R.id.card_whatsapp_banner);
        if (cardWhatsappBanner != null) aplicarEfeitoToque(cardWhatsappBanner, () -> abrirLink("https://chat.whatsapp.com/"));

        CardView cardAvaliar = findViewById(R.id.cardview9);
        if (cardAvaliar != null) aplicarEfeitoToque(cardAvaliar, this::abrirPlayStore);

        CardView cardGrupoWhatsapp = findViewById(R.id.cardview10);
        if (cardGrupoWhatsapp != null) {
            aplicarEfeitoToque(cardGrupoWhatsapp, () -> abrirLink("https://chat.whatsapp.com/GROUP_INVITE_CODE"));
        }

        // Logout does not sign out directly; it only opens the confirmation sheet.
        if (btnLogout != null) aplicarEfeitoToque(btnLogout, this::exibirModalLogout);

        aplicarFontes();
    }

    /**
     * Auth values are shown immediately. The database read is asynchronous and fills only the
     * fields that Auth left null or blank.
     */
    private void carregarDadosUsuario() {
        FirebaseUser currentUser = mAuth.getCurrentUser();

        if (currentUser != null) {
            String email = currentUser.getEmail();
            // A blank email from Auth leaves the view's existing text until the database callback
            // runs.
            if (email != null && !email.trim().isEmpty()) tvUserEmail.setText(email);

            String displayName = currentUser.getDisplayName();
            if (displayName != null && !displayName.trim().isEmpty()) tvUserName.setText(displayName);

            String uid = currentUser.getUid();
            // Reads the node once and does not keep listening; later database changes do not
            // update this screen.
            mDatabase.child("passageiro").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // When passageiro/<uid> does not exist, nothing is changed, so any field Auth
                    // left empty keeps its layout text.
                    if (snapshot.exists()) {
                        // Se o nome não veio do displayName, tenta puxar do Firebase
                        if (displayName == null || displayName.trim().isEmpty()) {
                            // A null "nome" in the database falls back to the generic "Usuário
                            // PriveVan" label.
                            String nome = snapshot.child("nome").getValue(String.class);
                            if (nome != null) tvUserName.setText(nome);
                            else tvUserName.setText("Usuário PriveVan");
                        }

                        // Se o email não veio do Auth, tenta puxar do Firebase
                        if (email == null || email.trim().isEmpty()) {
                            String emailDb = snapshot.child("email").getValue(String.class);
                            if (emailDb != null) tvUserEmail.setText(emailDb);
                            else tvUserEmail.setText("Sem e-mail cadastrado");
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // Caso ainda esteja com "A carregar..." e caia um erro
                    if (tvUserName.getText().toString().equals("A carregar...")) {
                        // The label is replaced only if it still shows the loading text, so a name
                        // already set from Auth survives a failed read.
                        tvUserName.setText("Usuário PriveVan");
                    }
                }
            });

        } else {
            // Without a signed-in user no database read is attempted and fixed placeholder texts
            // are shown.
            tvUserName.setText("Usuário Não Logado");
            tvUserEmail.setText("Sem sessão ativa");
        }
    }

    // ============================================================
    // FUNÇÕES DE REDIRECIONAMENTO DE LINKS E PLAY STORE
    // ============================================================
    private void abrirPlayStore() {
        String appPackageName = getPackageName();
        try {
            // The market: scheme opens the store app for this package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // When no app handles market:, the same listing is opened through its web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void abrirLink(String urlString) {
        // Any exception from parsing or starting the view Intent, including no matching app, is
        // turned into a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Não foi possível abrir o link", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // Função disparadora de animação e clique nos cards/botões
    private void aplicarEfeitoToque(View view, Runnable acaoClique) {
        // The view is made clickable and focusable so it receives the touch stream the listener
        // below handles.
        view.setClickable(true);
        view.setFocusable(true);
        // Returning true consumes every event, so an OnClickListener on these views would never
        // fire; the action runs only from ACTION_UP below.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.97f).scaleY(0.97f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                    // The action waits until the 100ms scale-back finishes, so the press animation
                    // completes before the screen changes or the sheet opens.
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(() -> {
                        if (acaoClique != null) acaoClique.run();
                    }).start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture restores the scale without running the action.
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                    break;
            }
            return true;
        });
    }

    // ============================================================
    // MODAL LOGOUT BOTTOM SHEET
    // ============================================================
    private void exibirModalLogout() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null root, so the sheet's root layout params come from the dialog once
        // setContentView is called.
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_logout, null);

        GradientDrawable rounded = new GradientDrawable();
        rounded.setShape(GradientDrawable.RECTANGLE);
        rounded.setColor(Color.WHITE);
        // Rounds only the top-left and top-right corners by 48px, keeping the bottom edge square
        // against the screen edge.
        rounded.setCornerRadii(new float[]{48f, 48f, 48f, 48f, 0f, 0f, 0f, 0f});
        sheetView.setBackground(rounded);

        TextView tvDialogTitle   = sheetView.findViewById(R.id.tv_dialog_title);
        TextView tvDialogMessage = sheetView.findViewById(R.id.tv_dialog_message);
        TextView tvCancelLogout  = sheetView.findViewById(R.id.tv_cancel_logout);
        TextView tvConfirmLogout = sheetView.findViewById(R.id.tv_confirm_logout);

        if (fontBold != null) {
            tvDialogTitle.setTypeface(fontBold);
            tvCancelLogout.setTypeface(fontBold);
            tvConfirmLogout.setTypeface(fontBold);
        }
        if (fontRegular != null) {
            tvDialogMessage.setTypeface(fontRegular);
        }

        // Either button may be missing from bottom_sheet_logout; each listener is attached only
        // when its view was found.
        CardView btnCancelLogout  = sheetView.findViewById(R.id.btn_cancel_logout);
        CardView btnConfirmLogout = sheetView.findViewById(R.id.btn_confirm_logout);

        // Ações dos botões do modal
        if (btnCancelLogout != null) btnCancelLogout.setOnClickListener(v -> bottomSheetDialog.dismiss());

        if (btnConfirmLogout != null) {
            btnConfirmLogout.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                // Signing out before join starts means the new screen sees no current user.
                mAuth.signOut();
                Intent intent = new Intent(conta.this, join.class);
                // NEW_TASK with CLEAR_TASK discards the existing back stack, so Back from join
                // cannot return to this profile screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            });
        }

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    private void configurarStatusBarTransparente() {
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.parseColor("#FFFFFF"));
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(window, window.getDecorView());
        if (wic != null) {
            // Dark status-bar icons here, since the content under the transparent bar is light.
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
        }
    }

    private void ajustarPosicaoHeader() {
        if (headerLayout == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(headerLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            int statusBarHeight = systemBars.top;
            if (statusBarHeight == 0) {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Unlike the payment screen, a top margin is used instead of padding. The cast
            // requires the header's parent to supply MarginLayoutParams. Example: a 63px status
            // bar plus 16dp at density 2.75 (44px) gives a 107px margin.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int paddingExtra = (int) (16 * getResources().getDisplayMetrics().density);
            params.topMargin = statusBarHeight + paddingExtra;
            v.setLayoutParams(params);
            return insets;
        });
    }

    /**
     * Same two-location lookup as the payment screen: "fonts/" first, then the asset root; fonts
     * that never load stay null.
     */
    private void carregarFontes() {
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
        TextView tvTitulo = findViewById(R.id.textview16);
        if (tvTitulo != null && fontBold != null) tvTitulo.setTypeface(fontBold);

        TextView tvCardTitulo = findViewById(R.id.textview17);
        TextView tvBtnSair = findViewById(R.id.textview24);
        if (fontSemiBold != null) {
            if (tvCardTitulo != null) tvCardTitulo.setTypeface(fontSemiBold);
            if (tvBtnSair != null) tvBtnSair.setTypeface(fontSemiBold);
        }

        // These labels use semibold, or bold when semibold is unavailable.
        int[] semiBoldIds = {R.id.textview18, R.id.textview20, R.id.textview22, R.id.textview25, R.id.textview27, R.id.textview29};
        for (int id : semiBoldIds) {
            TextView tv = findViewById(id);
            if (tv != null && fontSemiBold != null) tv.setTypeface(fontSemiBold);
            else if (tv != null && fontBold != null) tv.setTypeface(fontBold);
        }

        // Regular weight for the value lines, including the name and email views filled by
        // carregarDadosUsuario.
        int[] regularIds = {R.id.textview19, R.id.textview21, R.id.textview23, R.id.textview26, R.id.textview28, R.id.textview30};
        for (int id : regularIds) {
            TextView tv = findViewById(id);
            if (tv != null && fontRegular != null) tv.setTypeface(fontRegular);
        }
    }
}
