/*
 * Displays a location error in a bottom sheet that is built anew on every exibirModal call and not
 * kept afterwards, so the button is the only way this code closes it. Fonts set through
 * aplicarFontes are read when the sheet is built, so they must be injected before showing.
 */
package com.privevan.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class errorlocation {

    private final Context context;
    private static final String COLOR_PRIMARY = "#E65100";

    // Fontes injetadas da Activity principal
    private Typeface fontBold, fontRegular;

    public errorlocation(Context context) {
        this.context = context;
    }

    public void aplicarFontes(Typeface bold, Typeface regular) {
        this.fontBold = bold;
        this.fontRegular = regular;
    }

    public void exibirModal() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_error_location, null);

        TextView tvErrorMessage = view.findViewById(R.id.tv_error_message);
        LinearLayout btnEntendido = view.findViewById(R.id.btn_entendido);
        TextView tvBtnEntendido = view.findViewById(R.id.tv_btn_entendido);

        // Aplicando as tipografias injetadas
        if (fontRegular != null && tvErrorMessage != null) tvErrorMessage.setTypeface(fontRegular);
        if (fontBold != null && tvBtnEntendido != null) tvBtnEntendido.setTypeface(fontBold);

        // Converts dp to pixels. At density 3.0 the 14 dp radius becomes 42 px and the 1.5 dp
        // stroke becomes 4 px; at density 1.0 the stroke truncates to 1 px.
        float density = context.getResources().getDisplayMetrics().density;

        // Estilo vazado do botão (outline) na cor laranja primária
        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setCornerRadius(14f * density);
        strokeDrawable.setColor(Color.TRANSPARENT);
        strokeDrawable.setStroke((int)(1.5f * density), Color.parseColor(COLOR_PRIMARY));

        if (btnEntendido != null) {
            btnEntendido.setBackground(strokeDrawable);

            // Animação de clique suave ao confirmar
            btnEntendido.setOnClickListener(v -> {
                // The dialog is dismissed only after the 90 ms shrink and the 90 ms restore
                // finish, about 180 ms after the tap.
                v.animate().scaleX(0.94f).scaleY(0.94f).setDuration(90).withEndAction(() -> {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(90).withEndAction(dialog::dismiss).start();
                }).start();
            });
        }

        dialog.setContentView(view);

        // Deixa transparente o fundo padrão do bottom sheet
        if (dialog.getWindow() != null) {
            View bottomSheet = dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        dialog.show();
    }
}
