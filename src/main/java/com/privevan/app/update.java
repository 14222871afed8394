/*
 * Shows an update prompt as a bottom sheet. The static verificarAtualizacao reads the "update"
 * node once from Firebase Realtime Database and reduces both versions to digits and dots. It adds
 * the sheet only when the two versions differ, neither is empty, and no sheet with the same tag is
 * already attached. Once the sheet is shown, onCreateView inflates the layout, loads fonts, rounds
 * the banner and builds ripple backgrounds for two buttons. Its touch handlers animate and then
 * open a download link or an info link with ACTION_VIEW. onViewCreated clears the Material
 * container's background, so only the inflated layout's own background is drawn.
 */
package com.privevan.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class update extends BottomSheetDialogFragment {

    private static final String URL_DOWNLOAD = "https://app.example/download/";
    private static final String URL_INFO = "https://app.example/updates";
    private static final String FIREBASE_DB_URL = "https://your-project-default-rtdb.europe-west1.firebasedatabase.app";


    /**
     * The factory takes no arguments, so the sheet carries no Bundle and all its content comes
     * from the layout and the constants.
     */
    public static update newInstance() {
        return new update();
    }

    /**
     * The code trims the text and removes every character that is not a digit or a dot. For
     * example "v1.2.3-beta" becomes "1.2.3", and null becomes "".
     */
    private static String normalizarVersao(String versao) {
        if (versao == null) return "";
        return versao.trim().replaceAll("[^0-9.]", "");
    }

    // Compara a versão publicada no Firebase com a atual e mostra o aviso se forem diferentes
    public static void verificarAtualizacao(FragmentManager fragmentManager, String versaoAppAtual) {
        FirebaseDatabase.getInstance(FIREBASE_DB_URL).getReference("update")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists() && snapshot.getValue() != null) {
                            // String.valueOf turns a numeric node into text, so a Long 2 becomes
                            // "2". The comparison below is plain string equality, so "1.2" and
                            // "1.2.0" count as different.
                            String versaoBanco = normalizarVersao(String.valueOf(snapshot.getValue()));
                            String atual = normalizarVersao(versaoAppAtual);

                            if (!versaoBanco.equals(atual)) {
                                // A value with no digits normalizes to "", so a malformed version
                                // on either side never shows the sheet.
                                if (!versaoBanco.isEmpty() && !atual.isEmpty()) {
                                    // The tag lookup stops a second copy from being added when the
                                    // check runs again while a sheet is attached.
                                    if (fragmentManager.findFragmentByTag("update_bottom_sheet") == null) {
                                        update sheet = update.newInstance();
                                        FragmentTransaction ft = fragmentManager.beginTransaction();
                                        ft.add(sheet, "update_bottom_sheet");
                                        // The callback arrives asynchronously, possibly after the
                                        // host has saved its state, where commit() would throw
                                        // IllegalStateException. The cost is that this add may not
                                        // survive state restoration.
                                        ft.commitAllowingStateLoss();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            View designBottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (designBottomSheet != null) {
                designBottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_update, container, false);
        // Fonts load here, before they are applied below; getContext() is non-null while the view
        // is being created.
        carregarFontes();

        ShapeableImageView imgBanner = view.findViewById(R.id.img_update_banner);
        TextView tvTitle = view.findViewById(R.id.tv_update_title);
        TextView tvDesc = view.findViewById(R.id.tv_update_description);
        TextView tvBtnDownload = view.findViewById(R.id.tv_btn_download);
        TextView tvBtnLearnMore = view.findViewById(R.id.tv_btn_learn_more);
        LinearLayout btnDownload = view.findViewById(R.id.btn_download_update);
        LinearLayout btnSaberMais = view.findViewById(R.id.btn_learn_more);

        float density = getResources().getDisplayMetrics().density;

        // Recorte suave da imagem de topo
        if (imgBanner != null) {
            // The 14 dp radius is converted to pixels, for example 14 × 3.0 = 42 px on a density-3
            // screen.
            ShapeAppearanceModel appearanceModel = imgBanner.getShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, 14.0f * density)
                    .build();
            imgBanner.setShapeAppearanceModel(appearanceModel);
        }

        // Atribuição de fontes
        if (fontBold != null) {
            tvTitle.setTypeface(fontBold);
            tvBtnDownload.setTypeface(fontBold);
            tvBtnLearnMore.setTypeface(fontBold);
        }
        if (fontRegular != null) {
            tvDesc.setTypeface(fontRegular);
        }

        // Parâmetros de borda
        float cornerRadiusPx = 12.0f * density;

        // Paleta: Txopela Bold Orange #E65100
        int triColorLaranja = Color.parseColor("#E65100");

        // ---------------------------------------------------------
        // 1. BOTÃO DESCARREGAR (Fundo Laranja, Texto Branco)
        // ---------------------------------------------------------
        GradientDrawable gdDownload = new GradientDrawable();
        gdDownload.setCornerRadius(cornerRadiusPx);
        gdDownload.setColor(triColorLaranja);

        // Máscara branca para o Ripple
        GradientDrawable gdDownloadMask = new GradientDrawable();
        gdDownloadMask.setCornerRadius(cornerRadiusPx);
        gdDownloadMask.setColor(Color.WHITE);

        // Cor do respingo suave por cima no texto branco (Translúcido natural)
        ColorStateList downloadRippleColor = ColorStateList.valueOf(Color.parseColor("#33FFFFFF"));
        // The mask's opaque area limits the ripple to the same rounded rectangle, so it does not
        // spread past the corners.
        RippleDrawable rippleDownload = new RippleDrawable(downloadRippleColor, gdDownload, gdDownloadMask);
        btnDownload.setBackground(rippleDownload);

        // ---------------------------------------------------------
        // 2. BOTÃO SABER MAIS (Texto Laranja, Fundo TRANSPARENTE, Borda LARANJA)
        // ---------------------------------------------------------
        GradientDrawable gdSaberMais = new GradientDrawable();
        gdSaberMais.setCornerRadius(cornerRadiusPx);
        gdSaberMais.setColor(Color.TRANSPARENT);
        // Traço/Borda laranja bold de 1.5dp
        gdSaberMais.setStroke((int) (1.5f * density), triColorLaranja);

        // Máscara branca do ripple
        GradientDrawable gdSaberMaisMask = new GradientDrawable();
        gdSaberMaisMask.setCornerRadius(cornerRadiusPx);
        gdSaberMaisMask.setColor(Color.WHITE);

        // Cor do respingo laranja ultraleve para feedback de clique em toda a área clicável
        ColorStateList saberMaisRippleColor = ColorStateList.valueOf(Color.parseColor("#20E65100"));
        RippleDrawable rippleSaberMais = new RippleDrawable(saberMaisRippleColor, gdSaberMais, gdSaberMaisMask);
        btnSaberMais.setBackground(rippleSaberMais);

        // Anexar interações
        aplicarEfeitoToqueUI(btnDownload, () -> abrirLink(URL_DOWNLOAD));
        aplicarEfeitoToqueUI(btnSaberMais, () -> abrirLink(URL_INFO));

        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void aplicarEfeitoToqueUI(View view, Runnable acao) {
        // Returning true consumes every event, so the view's own onTouchEvent never runs. The
        // action fires on any ACTION_UP, once the 100 ms restore animation ends.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(acao).start();
                    break;
                // A cancel, for example when a parent takes over the gesture, restores the scale
                // without running the action.
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                    break;
            }
            return true;
        });
    }

    /**
     * Errors such as having no app to handle the link are caught and logged, and the sheet stays
     * open.
     */
    private void abrirLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void carregarFontes() {
        // If the fragment is detached, the fonts stay null and the views keep their default
        // typeface. Otherwise the same two asset locations are tried as in the order screen.
        if (getContext() == null) return;
        try {
            fontRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                fontRegular = Typeface.createFromAsset(getContext().getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(getContext().getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(getContext().getAssets(), "poppins_bold.ttf");
            } catch (Exception erro) {
                erro.printStackTrace();
            }
        }
    }

    private Typeface fontRegular, fontSemiBold, fontBold;
}
