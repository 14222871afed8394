/*
 * Builds a bottom-sheet confirmation dialog once, in the constructor, and reports the user's
 * choice through OnCancelarListener. Construction inflates the layout, looks up its views, styles
 * the two buttons, wires the press animations and clicks, then attaches the view and clears the
 * sheet container's background. Callers may inject typefaces afterwards, and these are applied at
 * once to the views already found. The same dialog instance is reused, so exibirModal and
 * fecharModal can be called as often as needed.
 */
package com.privevan.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class cancelar {

    private final Context context;
    /**
     * May be null; both click handlers check it, and with no listener a click only dismisses the
     * dialog.
     */
    private final OnCancelarListener listener;
    /**
     * Created once in criarDialog and reused by exibirModal and fecharModal, so the views and
     * handlers are set up a single time.
     */
    private BottomSheetDialog bottomSheetDialog;

    private ImageView imgCancelar;
    private TextView tvTitle;
    private TextView tvDescription;
    private LinearLayout btnCancelar;
    private LinearLayout btnContinuar;
    private TextView tvBtnCancelar;
    private TextView tvBtnContinuar;

    private ImageView iconCancel;
    private ImageView iconDireita;

    // Variáveis para armazenar as fontes
    private Typeface fontBold, fontRegular, fontSemiBold;

    // Interface para comunicação entre a Modal e a Activity
    public interface OnCancelarListener {
        void onConfirmarCancelamento(); // Chamado ao clicar no botão de cancelar
        void onContinuarPedido();       // Chamado ao clicar no botão de continuar
    }

    /**
     * The dialog is fully built before the constructor returns, so aplicarFontes and exibirModal
     * can be called right after it.
     */
    public cancelar(@NonNull Context context, OnCancelarListener listener) {
        this.context = context;
        this.listener = listener;
        criarDialog();
    }

    // Método para injetar as Typefaces
    public void aplicarFontes(Typeface bold, Typeface regular, Typeface semiBold) {
        this.fontBold = bold;
        this.fontRegular = regular;
        this.fontSemiBold = semiBold;

        // The views already exist because the constructor ran, so the fonts take effect
        // immediately; a null typeface leaves that view's current font in place.
        if (tvTitle != null && fontBold != null) tvTitle.setTypeface(fontBold);
        if (tvDescription != null && fontRegular != null) tvDescription.setTypeface(fontRegular);
        if (tvBtnCancelar != null && fontSemiBold != null) tvBtnCancelar.setTypeface(fontSemiBold);
        if (tvBtnContinuar != null && fontSemiBold != null) tvBtnContinuar.setTypeface(fontSemiBold);
    }

    private void criarDialog() {
        bottomSheetDialog = new BottomSheetDialog(context);
        // Inflated with no parent; the view is attached to the dialog by setContentView further
        // down.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancelar, null);

        // Mapear IDs do XML dialog_cancelar.xml
        imgCancelar = view.findViewById(R.id.img_cancelar);
        tvTitle = view.findViewById(R.id.tv_cancel_title);
        tvDescription = view.findViewById(R.id.tv_cancel_description);
        btnCancelar = view.findViewById(R.id.btn_cancelar_modal);
        btnContinuar = view.findViewById(R.id.btn_continuar_modal);
        tvBtnCancelar = view.findViewById(R.id.tv_btn_cancelar);
        tvBtnContinuar = view.findViewById(R.id.tv_btn_continuar);

        iconCancel = view.findViewById(R.id.icon_cancel);
        iconDireita = view.findViewById(R.id.icon_direita);

        // Styling and listeners need the views looked up above, so these calls must come after the
        // findViewById lines.
        estilizarBotoes();
        configurarEfeitosEInteracoes();

        bottomSheetDialog.setContentView(view);

        // Deixar o fundo padrão transparente para as bordas arredondadas aparecerem
        if (bottomSheetDialog.getWindow() != null) {
            View bottomSheet = bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private void estilizarBotoes() {
        // Sizes below are dp converted to pixels. For example, at density 2.75 the 8 dp radius is
        // 22 px, and the 1.5 dp stroke is (int) 4.125 = 4 px because the cast truncates.
        float density = context.getResources().getDisplayMetrics().density;

        // 1. Botão de cancelar - fundo branco com borda fina vermelha #EF4444
        GradientDrawable bgCancel = new GradientDrawable();
        bgCancel.setCornerRadius(8 * density);
        bgCancel.setColor(Color.parseColor("#FFFFFF"));
        bgCancel.setStroke((int) (1.5 * density), Color.parseColor("#EF4444"));
        btnCancelar.setBackground(bgCancel);

        // 2. Botão de continuar - sólido #E65100
        GradientDrawable bgContinue = new GradientDrawable();
        bgContinue.setCornerRadius(8 * density);
        bgContinue.setColor(Color.parseColor("#E65100"));
        btnContinuar.setBackground(bgContinue);
    }

    private void configurarEfeitosEInteracoes() {
        // Feedback visual ao pressionar/soltar botões
        aplicarEfeitosInteracao(btnCancelar, true);
        aplicarEfeitosInteracao(btnContinuar, false);

        // Ações de clique
        btnCancelar.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (listener != null) {
                listener.onConfirmarCancelamento();
            }
        });

        btnContinuar.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (listener != null) {
                listener.onContinuarPedido();
            }
        });
    }

    private void aplicarEfeitosInteracao(View view, boolean isDestrutivo) {
        // Shrinks and dims the button on press and restores it on release or cancel. Returning
        // false leaves the event unconsumed, so the click listeners set in
        // configurarEfeitosEInteracoes still fire.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.94f).scaleY(0.94f).alpha(0.85f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).start();
                    break;
            }
            return false;
        });

        // On API 26 and later, a pointer hovering over the button enlarges it by 4 percent and
        // restores it on exit; this listener also returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setOnHoverListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        v.animate().scaleX(1.04f).scaleY(1.04f).setDuration(150).start();
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
                        break;
                }
                return false;
            });
        }
    }

    public void exibirModal() {
        // The isShowing check makes repeated calls harmless; fecharModal uses the opposite check.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    public void fecharModal() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }
}
