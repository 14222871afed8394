/*
 * Shows a discount notice as a bottom-sheet fragment with two buttons: one closes it, and the
 * other opens a promotions page in a browser and then closes it. Typefaces are held in fields and
 * applied only while the view is created, so aplicarFontes must be called before the fragment is
 * shown.
 */
package com.privevan.app;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class descontoModal extends BottomSheetDialogFragment {

    private Typeface fontRegular, fontSemiBold, fontBold;

    public static descontoModal newInstance() {
        return new descontoModal();
    }

    // Injetar as fontes carregadas na Activity
    public void aplicarFontes(Typeface bold, Typeface regular, Typeface semiBold) {
        this.fontBold = bold;
        this.fontRegular = regular;
        this.fontSemiBold = semiBold;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_desconto, container, false);

        // Mapeamento das IDs do XML
        TextView tvMensagem = view.findViewById(R.id.tv_desconto_mensagem);
        LinearLayout btnEntendido = view.findViewById(R.id.btn_entendido);
        TextView tvEntendido = view.findViewById(R.id.tv_entendido);
        LinearLayout btnSaberMais = view.findViewById(R.id.btn_saber_mais);
        TextView tvSaberMais = view.findViewById(R.id.tv_saber_mais);

        // Aplicação imediata da tipografia
        if (fontBold != null) {
            if (tvEntendido != null) tvEntendido.setTypeface(fontBold);
            if (tvSaberMais != null) tvSaberMais.setTypeface(fontBold);
        }
        if (fontRegular != null && tvMensagem != null) {
            tvMensagem.setTypeface(fontRegular);
        }

        // Fecha a modal ao clicar em "Entendido"
        btnEntendido.setOnClickListener(v -> dismiss());

        // Ao clicar em "Saber mais", abre o site no navegador e fecha a modal
        btnSaberMais.setOnClickListener(v -> {
            // If the browser cannot start, for example because no app can handle the link, the
            // error is printed and ignored; dismiss below runs either way.
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/promocoes/"));
                startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });

        return view;
    }
}
