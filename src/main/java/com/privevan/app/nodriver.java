/*
 * Builds, once in the constructor, a fully expanded bottom sheet that tells the user no driver is
 * available, with a single outlined button that closes it. Construction inflates and attaches the
 * layout, clears the container background and sets the sheet behavior. It then finds the views,
 * styles the button and wires its press feedback and click. Typefaces can be injected afterwards
 * and take effect at once, and exibirModal and fecharModal reuse the same dialog.
 */
package com.privevan.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class nodriver {

    private static final String COLOR_PRIMARY = "#E65100";

    private final Context context;
    private BottomSheetDialog dialog;

    private ImageView imgNodriver;
    private TextView tvTitle, tvDesc;
    private TextView tvBtnEntendido;
    private LinearLayout btnEntendido;

    private Typeface fontBold;
    private Typeface fontRegular;

    public nodriver(@NonNull Context context) {
        this.context = context;
        inicializarDialog();
    }

    private void inicializarDialog() {
        dialog = new BottomSheetDialog(context, R.style.Theme_Design_BottomSheetDialog);
        View view = View.inflate(context, R.layout.dialog_nodriver, null);
        // Attached before the behavior lookup below, because view.getParent() is only the sheet
        // container once the view has been added to the dialog.
        dialog.setContentView(view);

        // Deixar o layout base do dialog transparente para aparecer a base customizada com cantos arredondados
        if (dialog.getWindow() != null) {
            dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
        }

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // Opens fully expanded. Skipping the collapsed state means a downward drag hides the sheet
        // instead of stopping at a peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);

        imgNodriver = view.findViewById(R.id.img_nodriver);
        tvTitle = view.findViewById(R.id.tv_nodriver_title);
        tvDesc = view.findViewById(R.id.tv_nodriver_desc);
        tvBtnEntendido = view.findViewById(R.id.tv_btn_entendido);
        btnEntendido = view.findViewById(R.id.btn_entendido);

        estilizarBotaoEntendido();
        configurarAnimacaoEToque();
    }

    public void aplicarFontes(Typeface bold, Typeface regular) {
        this.fontBold = bold;
        this.fontRegular = regular;

        if (tvTitle != null && fontBold != null) tvTitle.setTypeface(fontBold);
        if (tvDesc != null && fontRegular != null) tvDesc.setTypeface(fontRegular);
        // The button label uses bold when available and falls back to regular; if both are null,
        // the view gets the default typeface.
        if (tvBtnEntendido != null) tvBtnEntendido.setTypeface(fontBold != null ? fontBold : fontRegular);
    }

    private void estilizarBotaoEntendido() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * context.getResources().getDisplayMetrics().density);

        // Fundo transparente com contorno laranja
        bg.setColor(Color.TRANSPARENT);
        bg.setStroke((int)(2 * context.getResources().getDisplayMetrics().density), Color.parseColor(COLOR_PRIMARY));
        btnEntendido.setBackground(bg);
    }

    private void configurarAnimacaoEToque() {
        // Swaps in a pressed background on press and rebuilds the normal one on release or cancel
        // through estilizarBotaoEntendido. Returning false keeps the event unconsumed, so the
        // click listener below still receives the tap and closes the sheet.
        btnEntendido.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Animação leve de clique
                    view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100).start();

                    // Destaque do estado pressionado
                    GradientDrawable pressedBg = new GradientDrawable();
                    pressedBg.setCornerRadius(28 * context.getResources().getDisplayMetrics().density);
                    // Prefixing the alpha byte 1A to the six hex digits gives an ARGB color at
                    // 26/255 opacity in the same hue.
                    pressedBg.setColor(Color.parseColor("#1A" + COLOR_PRIMARY.replace("#", ""))); // Fundo laranja transparente 10%
                    pressedBg.setStroke((int)(2 * context.getResources().getDisplayMetrics().density), Color.parseColor(COLOR_PRIMARY));
                    view.setBackground(pressedBg);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    estilizarBotaoEntendido(); // Volta para a borda original
                    break;
            }
            return false;
        });

        // Fecha o modal ao clicar
        btnEntendido.setOnClickListener(view -> fecharModal());
    }

    public void exibirModal() {
        // Showing and closing are both guarded by isShowing, so repeated calls do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void fecharModal() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
