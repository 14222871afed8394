/*
 * Shows a bottom sheet for choosing among three transport types, each priced through the price
 * class, and reports the chosen one to a listener. The constructor keeps the current choice, trip
 * distance and ride flag and loads fonts. Each exibirModal call builds a new dialog, maps views,
 * applies fonts, fills prices, then either locks the cards during an active ride or wires their
 * taps, highlights the current choice and shows. A tap stores the new choice, rehighlights,
 * notifies the listener, shows a toast and closes the sheet, so a later exibirModal opens with
 * that choice marked.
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
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

public class ModalCar {
    private final Context context;
    private BottomSheetDialog dialog;
    private OnTransportSelectedListener listener;

    // Views do modal
    private TextView tvTitle;
    private LinearLayout cardTxopela;
    private LinearLayout cardCarro;
    private LinearLayout cardMototaxi;
    private TextView tvTxtTxopela;
    private TextView tvTxtCarro;
    private TextView tvTxtMototaxi;
    private TextView tvDescTxopela;
    private TextView tvDescCarro;
    private TextView tvDescMototaxi;
    private TextView tvPrecoTxopela;
    private TextView tvPrecoCarro;
    private TextView tvPrecoMototaxi;

    // Fonts
    private Typeface fontRegular;
    private Typeface fontSemiBold;
    private Typeface fontBold;

    // Estado
    private String transportesSelecionado = "Txopela";
    /**
     * At zero or below, the cards show per-km rates instead of trip totals.
     */
    private double distanciaKm = 0;
    /**
     * When true the cards are dimmed and get no click listeners, so the choice cannot change; only
     * the selected card is brought back to full opacity.
     */
    private boolean isRideActive = false;

    public interface OnTransportSelectedListener {
        void onTransportSelected(String transporte);
    }

    public ModalCar(Context context, String transportesSelecionado, double distanciaKm, boolean isRideActive, OnTransportSelectedListener listener) {
        this.context = context;
        // A null or blank choice keeps the default "Txopela".
        if (transportesSelecionado != null && !transportesSelecionado.trim().isEmpty()) {
            this.transportesSelecionado = transportesSelecionado;
        }
        this.distanciaKm = distanciaKm;
        this.isRideActive = isRideActive;
        this.listener = listener;

        // Fonts load once per instance here, not per show, so every exibirModal reuses them.
        carregarFontes();
    }

    /**
     * Tries the fonts folder first and the asset root second; a typeface still null after both
     * attempts makes aplicarFontes skip its group, leaving the system font.
     */
    private void carregarFontes() {
        try {
            fontRegular = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                fontRegular = Typeface.createFromAsset(context.getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(context.getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(context.getAssets(), "poppins_bold.ttf");
            } catch (Exception ex) {
                // Utiliza sistema por padrão
            }
        }
    }

    public void exibirModal() {
        // A new dialog and freshly inflated layout on every call repoint all view fields, so only
        // transportesSelecionado carries over between shows.
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.modal_car, null);

        tvTitle = view.findViewById(R.id.tv_modal_title);

        cardTxopela = view.findViewById(R.id.card_modal_txopela);
        cardCarro = view.findViewById(R.id.card_modal_carro);
        cardMototaxi = view.findViewById(R.id.card_modal_mototaxi);

        tvTxtTxopela = view.findViewById(R.id.tv_txt_modal_txopela);
        tvTxtCarro = view.findViewById(R.id.tv_txt_modal_carro);
        tvTxtMototaxi = view.findViewById(R.id.tv_txt_modal_mototaxi);

        tvDescTxopela = view.findViewById(R.id.tv_desc_modal_txopela);
        tvDescCarro = view.findViewById(R.id.tv_desc_modal_carro);
        tvDescMototaxi = view.findViewById(R.id.tv_desc_modal_mototaxi);

        tvPrecoTxopela = view.findViewById(R.id.tv_preco_modal_txopela);
        tvPrecoCarro = view.findViewById(R.id.tv_preco_modal_carro);
        tvPrecoMototaxi = view.findViewById(R.id.tv_preco_modal_mototaxi);

        // Must follow the view lookups, since fonts, prices and highlighting all write to the
        // fields just assigned.
        aplicarFontes();
        atualizarValoresPreco();

        // Locked cards are disabled and left without click listeners, so an active ride keeps its
        // transport.
        if (isRideActive) {
            cardTxopela.setEnabled(false);
            cardCarro.setEnabled(false);
            cardMototaxi.setEnabled(false);
            cardTxopela.setAlpha(0.5f);
            cardCarro.setAlpha(0.5f);
            cardMototaxi.setAlpha(0.5f);
        } else {
            cardTxopela.setOnClickListener(v -> selecionarETitular("Txopela"));
            cardCarro.setOnClickListener(v -> selecionarETitular("Carro Eco"));
            cardMototaxi.setOnClickListener(v -> selecionarETitular("Mototaxi"));
        }

        // Runs after the cards are dimmed so that its alpha of 1 on the selected card is not
        // overwritten.
        marcarOpcaoSelecionada(transportesSelecionado);

        dialog.setContentView(view);
        dialog.show();
    }

    private void atualizarValoresPreco() {
        // Totals come from price.calcularPrecoTotal per type; %.0f with Locale.US rounds to a
        // whole number with no decimals, so 152.6 shows as "153 MZN".
        if (distanciaKm > 0) {
            double precoTxopela = price.calcularPrecoTotal(distanciaKm, "Txopela");
            double precoCarro = price.calcularPrecoTotal(distanciaKm, "Carro Eco");
            double precoMototaxi = price.calcularPrecoTotal(distanciaKm, "Mototaxi");

            tvPrecoTxopela.setText(String.format(Locale.US, "%.0f MZN", precoTxopela));
            tvPrecoCarro.setText(String.format(Locale.US, "%.0f MZN", precoCarro));
            tvPrecoMototaxi.setText(String.format(Locale.US, "%.0f MZN", precoMototaxi));
        } else {
            // Without a distance, each card shows that type's rate read from price, formatted the
            // same way with a MT/km suffix.
            tvPrecoTxopela.setText(String.format(Locale.US, "%.0f MT/km", price.getPrecoTxopela()));
            tvPrecoCarro.setText(String.format(Locale.US, "%.0f MT/km", price.getPrecoCarro()));
            tvPrecoMototaxi.setText(String.format(Locale.US, "%.0f MT/km", price.getPrecoMototaxi()));
        }
    }

    /**
     * Called only from card taps, which are attached only when no ride is active; the listener
     * hears the new choice before the sheet closes.
     */
    private void selecionarETitular(String transporte) {
        transportesSelecionado = transporte;
        marcarOpcaoSelecionada(transporte);
        if (listener != null) {
            listener.onTransportSelected(transporte);
        }
        Toast.makeText(context, transporte + " selecionado", Toast.LENGTH_SHORT).show();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void aplicarFontes() {
        if (fontBold != null) {
            tvTitle.setTypeface(fontBold);
            tvPrecoTxopela.setTypeface(fontBold);
            tvPrecoCarro.setTypeface(fontBold);
            tvPrecoMototaxi.setTypeface(fontBold);
        }
        if (fontSemiBold != null) {
            tvTxtTxopela.setTypeface(fontSemiBold);
            tvTxtCarro.setTypeface(fontSemiBold);
            tvTxtMototaxi.setTypeface(fontSemiBold);
        }
        if (fontRegular != null) {
            tvDescTxopela.setTypeface(fontRegular);
            tvDescCarro.setTypeface(fontRegular);
            tvDescMototaxi.setTypeface(fontRegular);
        }
    }

    /**
     * Shared by marcarOpcaoSelecionada: the primary colour marks the chosen card's border and
     * price text, the inactive border and muted text mark the others.
     */
    private final String COLOR_PRIMARY = "#E65100";
    private final String COLOR_CARD_BORDER_INACTIVE = "#EAECF0";
    private final String COLOR_TEXT_MUTED = "#667085";

    /**
     * Resets all three cards to the inactive look, then picks one by case-insensitive substring:
     * "Carro Eco" lowercases to "carro eco" and takes the car branch, while an unmatched value
     * such as "Bike" falls back to Txopela. Corner radius 20 and stroke 4 are in raw pixels.
     */
    private void marcarOpcaoSelecionada(String transporte) {
        GradientDrawable inactiveGradient = new GradientDrawable();
        inactiveGradient.setCornerRadius(20);
        inactiveGradient.setColor(Color.parseColor("#FFFFFF"));
        inactiveGradient.setStroke(4, Color.parseColor(COLOR_CARD_BORDER_INACTIVE));

        GradientDrawable activeGradient = new GradientDrawable();
        activeGradient.setCornerRadius(20);
        activeGradient.setColor(Color.parseColor("#FFF8F5"));
        activeGradient.setStroke(4, Color.parseColor(COLOR_PRIMARY));

        // Reset background and colors
        cardTxopela.setBackground(inactiveGradient);
        cardCarro.setBackground(inactiveGradient);
        cardMototaxi.setBackground(inactiveGradient);

        tvPrecoTxopela.setTextColor(Color.parseColor(COLOR_TEXT_MUTED));
        tvPrecoCarro.setTextColor(Color.parseColor(COLOR_TEXT_MUTED));
        tvPrecoMototaxi.setTextColor(Color.parseColor(COLOR_TEXT_MUTED));

        String t = transporte != null ? transporte.toLowerCase() : "";
        // Branch order matters: a value containing both "moto" and "eco" would take the car
        // branch.
        if (t.contains("txopela")) {
            cardTxopela.setBackground(activeGradient);
            tvPrecoTxopela.setTextColor(Color.parseColor(COLOR_PRIMARY));
            if (isRideActive) cardTxopela.setAlpha(1f);
        } else if (t.contains("carro") || t.contains("eco")) {
            cardCarro.setBackground(activeGradient);
            tvPrecoCarro.setTextColor(Color.parseColor(COLOR_PRIMARY));
            if (isRideActive) cardCarro.setAlpha(1f);
        } else if (t.contains("moto")) {
            cardMototaxi.setBackground(activeGradient);
            tvPrecoMototaxi.setTextColor(Color.parseColor(COLOR_PRIMARY));
            if (isRideActive) cardMototaxi.setAlpha(1f);
        } else {
            // Default fallback
            cardTxopela.setBackground(activeGradient);
            tvPrecoTxopela.setTextColor(Color.parseColor(COLOR_PRIMARY));
            if (isRideActive) cardTxopela.setAlpha(1f);
        }
    }
}
