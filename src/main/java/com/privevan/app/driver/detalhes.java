/*
 * Builds and fills a bottom-sheet dialog that shows a driver's vehicle, name, pickup coordinates,
 * colour, address and per-km price, with buttons to text or dial the driver. The constructor
 * inflates modal_detalhes, looks up the views, styles their backgrounds and wires the share-info
 * toggle and the footer buttons. carregarDadosDoMotorista reads drivers/<id> once from Firebase
 * Realtime Database and passes the fields to atualizarUI, which fills the views and rebinds the
 * contact buttons to the fetched phone number. aplicarFontes can run at any point after
 * construction, and exibirModal puts the sheet on screen.
 */
package com.privevan.app.driver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.privevan.app.R;

import java.util.Locale;

/**
 * One instance owns one dialog and one inflated view tree. findViewById returns null when an id is
 * absent from the layout, so each view field is null-checked before use.
 */
public class detalhes {

    /**
     * Inflates the layout, shows every toast and starts the SMS and dial intents for the whole
     * life of the dialog.
     */
    private Context context;
    /**
     * Created once in inicializarModal; dismissing it keeps the instance, so exibirModal can show
     * the same views again.
     */
    private BottomSheetDialog bottomSheetDialog;

    // Referências locais (conforme os IDs do modal_detalhes.xml)
    private View handle; // View com o id bottom_sheet_handle
    /**
     * tvCarTitle and tvDriverName are filled by atualizarUI; tvEta, tvPlateNumber and
     * tvDriverRating only receive styling and fonts here, so they keep the text the layout gives
     * them.
     */
    private TextView tvCarTitle, tvEta, tvPlateNumber, tvDriverName, tvDriverRating;
    /**
     * All but tvShareInfoDesc are filled by atualizarUI; tvShareInfoDesc is the explanation that
     * the info icon shows and hides.
     */
    private TextView tvPickupCoords, tvVehicleColor, tvAddressDestination, tvTotalPrice, tvShareInfoDesc;
    
    // Referências para os textos das labels
    private TextView tvLabelPickup, tvLabelColor, tvLabelAddress, tvLabelShare;
    private TextView tvLabelTotalPrice; // Legenda do preço total
    
    /**
     * Styled in the constructor, but this class gives them click listeners only when atualizarUI
     * runs configurarBotoesContacto.
     */
    private LinearLayout btnDriverMessage, btnDriverCall;
    private SwitchCompat switchShareCoords;
    private ShapeableImageView imgDriverUser;
    private ImageView iconInfoShare;

    // Referências para o Rodapé
    private LinearLayout btnCancelar, btnContinuar;
    /**
     * Kept only so aplicarFontes can set the typeface of the footer button text.
     */
    private TextView tvBtnCancelar, tvBtnContinuar;

    /**
     * Everything is built eagerly, so the instance is ready for aplicarFontes, atualizarUI and
     * exibirModal once constructed; loading data is a separate call.
     */
    public detalhes(Context context) {
        this.context = context;
        inicializarModal();
    }

    private void inicializarModal() {
        // Inicializa o Dialog
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.modal_detalhes, null);
        bottomSheetDialog.setContentView(view);

        // Ajuste para telas Edge-to-Edge: Configura o Behavior e Padding
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // Material's container that wraps the content view; if it isn't found, the sheet opens
            // with its default state and padding.
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Força o modal a expandir ao abrir
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
                // collapsed height, so it is either fully open or gone.
                behavior.setSkipCollapsed(true);

                // Aplica o padding dinâmico baseado na barra de navegação do sistema
                ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, (v, insets) -> {
                    // The bottom inset is the navigation bar height in pixels and the padding is
                    // recomputed on every inset dispatch: a 48 px bar gives 64 px of bottom
                    // padding, while the other three sides keep their current padding.
                    androidx.core.graphics.Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), nav.bottom + 16); // +16 para respiro extra
                    // Returning the insets unchanged lets child views still receive them.
                    return insets;
                });
            }
        });

        // Mapeamento dos componentes do XML
        handle = view.findViewById(R.id.bottom_sheet_handle);
        tvCarTitle = view.findViewById(R.id.tv_car_title);
        tvEta = view.findViewById(R.id.tv_eta);
        tvPlateNumber = view.findViewById(R.id.tv_plate_number);

        imgDriverUser = view.findViewById(R.id.img_driver_user);
        tvDriverName = view.findViewById(R.id.tv_driver_name);
        tvDriverRating = view.findViewById(R.id.tv_driver_rating);

        btnDriverMessage = view.findViewById(R.id.btn_driver_message);
        btnDriverCall = view.findViewById(R.id.btn_driver_call);

        tvPickupCoords = view.findViewById(R.id.tv_pickup_coords);
        tvVehicleColor = view.findViewById(R.id.tv_vehicle_color);
        tvAddressDestination = view.findViewById(R.id.tv_address_destination);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        tvShareInfoDesc = view.findViewById(R.id.tv_share_info_desc);

        // Mapeia as legendas através dos IDs do XML
        tvLabelPickup = view.findViewById(R.id.textview16);
        tvLabelColor = view.findViewById(R.id.textview17);
        tvLabelAddress = view.findViewById(R.id.textview18);
        tvLabelShare = view.findViewById(R.id.textview19);
        
        // Mapeia a legenda de Total Final do XML
        tvLabelTotalPrice = view.findViewById(R.id.tv_label_total_price);

        iconInfoShare = view.findViewById(R.id.icon_info_share);
        switchShareCoords = view.findViewById(R.id.switch_share_coords);

        btnCancelar = view.findViewById(R.id.btn_cancelar);
        btnContinuar = view.findViewById(R.id.btn_continuar);
        tvBtnCancelar = view.findViewById(R.id.tv_btn_cancelar);
        tvBtnContinuar = view.findViewById(R.id.tv_btn_continuar);

        // Both calls read the fields assigned above, so they must come after the lookups.
        estilizarComponentes();
        configurarListenersBase();
    }

    /**
     * Gives each styled view its own rounded, solid GradientDrawable, so no two views share a
     * mutable drawable. Corner radii are in pixels, not dp.
     */
    private void estilizarComponentes() {
        // Estiliza a barra indicadora (Cinza suave)
        if (handle != null) {
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(10f);
            gd.setColor(Color.parseColor("#D0D5DD"));
            handle.setBackground(gd);
        }

        // Estiliza a Placa com fundo cinza (#F2F4F7)
        if (tvPlateNumber != null) {
            GradientDrawable plateBg = new GradientDrawable();
            plateBg.setCornerRadius(12f);
            plateBg.setColor(Color.parseColor("#F2F4F7"));
            // The stroke width of 2 is in pixels and is drawn around the plate's fill.
            plateBg.setStroke(2, Color.parseColor("#E4E7EC"));
            tvPlateNumber.setBackground(plateBg);
        }

        // Botão de Mensagem (Escuro)
        if (btnDriverMessage != null) {
            GradientDrawable gdMess = new GradientDrawable();
            gdMess.setCornerRadius(32f);
            gdMess.setColor(Color.parseColor("#26282B"));
            btnDriverMessage.setBackground(gdMess);
        }

        // Botão de Ligação (Cinza Claro)
        if (btnDriverCall != null) {
            GradientDrawable gdCall = new GradientDrawable();
            gdCall.setCornerRadius(32f);
            gdCall.setColor(Color.parseColor("#E4E7EC"));
            btnDriverCall.setBackground(gdCall);
        }

        // Estiliza o texto de informação da partilha
        if (tvShareInfoDesc != null) {
            GradientDrawable gdDesc = new GradientDrawable();
            gdDesc.setCornerRadius(16f);
            gdDesc.setColor(Color.parseColor("#F2F4F7"));
            tvShareInfoDesc.setBackground(gdDesc);
        }

        if (btnCancelar != null) {
            GradientDrawable gdCancel = new GradientDrawable();
            gdCancel.setCornerRadius(28f);
            gdCancel.setColor(Color.parseColor("#F2F4F7"));
            btnCancelar.setBackground(gdCancel);
        }

        if (btnContinuar != null) {
            GradientDrawable gdContinue = new GradientDrawable();
            gdContinue.setCornerRadius(28f);
            gdContinue.setColor(Color.parseColor("#E65100"));
            btnContinuar.setBackground(gdContinue);
        }
    }

    private void configurarListenersBase() {
        // Only VISIBLE counts as shown; a description that starts GONE or INVISIBLE becomes
        // VISIBLE on the first tap.
        if (iconInfoShare != null && tvShareInfoDesc != null) {
            iconInfoShare.setOnClickListener(v -> {
                if (tvShareInfoDesc.getVisibility() == View.VISIBLE) {
                    tvShareInfoDesc.setVisibility(View.GONE);
                } else {
                    tvShareInfoDesc.setVisibility(View.VISIBLE);
                }
            });
        }

        if (btnCancelar != null) {
            // Cancel shows a toast and dismisses the sheet; the dialog instance remains, so it can
            // be shown again with its current content.
            btnCancelar.setOnClickListener(v -> {
                Toast.makeText(context, "Corrida cancelada", Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();
            });
        }

        if (btnContinuar != null) {
            btnContinuar.setOnClickListener(v -> {
                Toast.makeText(context, "A continuar corrida...", Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();
            });
        }
    }

    // Método que busca os dados reais no Firebase
    public void carregarDadosDoMotorista(String driverId) {
        // A null or blank id returns before any database access and leaves the views as they were.
        if (driverId == null || driverId.trim().isEmpty()) return;

        FirebaseDatabase database = FirebaseDatabase.getInstance(
                "https://driver-db.example");

        // Reads the node once with no lasting listener. The callback arrives later on the main
        // thread, so the views are filled after this method returns, whether or not the sheet is
        // already showing.
        database.getReference("drivers").child(driverId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing node leaves every view untouched; if atualizarUI has never run, the
                // contact buttons still have no listener from this class.
                if (snapshot.exists()) {
                    String tipoViatura = snapshot.child("tipoTransporte").getValue(String.class);
                    
                    String nomeMotorista = snapshot.child("nome").getValue(String.class);
                    // Falls back to the name key when nome is missing or empty; if both are
                    // absent, nomeMotorista stays null and atualizarUI leaves the name view
                    // unchanged.
                    if (nomeMotorista == null || nomeMotorista.isEmpty()) {
                        nomeMotorista = snapshot.child("name").getValue(String.class);
                    }
                    
                    String telefone = snapshot.child("telefone").getValue(String.class);
                    String cor = snapshot.child("corVeiculo").getValue(String.class);
                    String morada = snapshot.child("morada").getValue(String.class);
                    // If either coordinate is null, atualizarUI skips the pickup text.
                    Double lat = snapshot.child("latitude").getValue(Double.class);
                    Double lng = snapshot.child("longitude").getValue(Double.class);

                    // precoKm may be stored as a string or a number, so the raw value is read
                    // once and turned into text, e.g. 25 or 25.5, before being parsed again in
                    // atualizarUI.
                    Object precoObj = snapshot.child("precoKm").getValue();
                    String precoKmRaw = precoObj != null ? String.valueOf(precoObj) : null;

                    atualizarUI(tipoViatura, nomeMotorista, telefone, lat, lng, cor, morada, precoKmRaw);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        });
    }

    /**
     * Each view is written only when its value is non-null and non-empty, so partial data
     * overwrites only what it provides and earlier text stays. It can also be called directly with
     * values from another source.
     */
    public void atualizarUI(String tipo, String nome, String telefone, Double lat, Double lng, String cor, String morada, String precoKmRaw) {
        if (tvCarTitle != null && tipo != null && !tipo.isEmpty()) {
            tvCarTitle.setText(tipo);
        }
        if (tvDriverName != null && nome != null && !nome.isEmpty()) {
            tvDriverName.setText(formatarNomeComCorte(nome));
        }
        if (tvPickupCoords != null && lat != null && lng != null) {
            // Locale.US keeps a dot as the decimal separator on any device locale: lat -25.96532
            // and lng 32.58322 give "-25.9653, 32.5832".
            tvPickupCoords.setText(String.format(Locale.US, "%.4f, %.4f", lat, lng));
        }
        if (tvVehicleColor != null && cor != null && !cor.isEmpty()) {
            tvVehicleColor.setText(cor);
        }
        if (tvAddressDestination != null && morada != null && !morada.isEmpty()) {
            tvAddressDestination.setText(morada);
        }
        
        if (tvTotalPrice != null && precoKmRaw != null && !precoKmRaw.trim().isEmpty()) {
            // Strips a currency code in any case and a /km suffix before parsing. "25 MZN/km"
            // becomes "25 /km", then "25 ", then "25", and is shown as "25.00 MZN".
            String valorNumericoStr = precoKmRaw
                    .replaceAll("(?i)mzn", "")
                    .replaceAll("/\\s*km", "")
                    .trim();
            try {
                double valor = Double.parseDouble(valorNumericoStr);
                tvTotalPrice.setText(String.format(Locale.US, "%.2f MZN", valor));
            } catch (Exception e) {
                // A leftover that doesn't parse is shown as it is with the currency appended:
                // "vinte" becomes "vinte MZN".
                tvTotalPrice.setText(valorNumericoStr + " MZN");
            }
        }
        
        // Runs even when telefone is null. After any update both contact buttons have listeners,
        // which then report that no number is available.
        configurarBotoesContacto(telefone);
    }

    /**
     * Trims the name, then cuts one longer than 12 characters to its first 10 plus "...": a
     * 15-character name becomes 13 characters, while names of 11 or 12 characters are shown whole.
     */
    private String formatarNomeComCorte(String nome) {
        if (nome == null) return "";
        String nomeLimpo = nome.trim();
        final int LIMITE = 12;
        if (nomeLimpo.length() > LIMITE) {
            return nomeLimpo.substring(0, 10) + "...";
        }
        return nomeLimpo;
    }

    private void configurarBotoesContacto(String telefone) {
        // Each listener captures this value, and every atualizarUI call replaces both listeners,
        // so the buttons use the latest number.
        final String numeroFinal = (telefone != null) ? telefone.trim() : "";

        if (btnDriverMessage != null) {
            btnDriverMessage.setOnClickListener(v -> {
                if (!numeroFinal.isEmpty()) {
                    try {
                        // ACTION_VIEW with an sms: URI opens a messaging app with the number
                        // filled in; if no activity handles it, startActivity throws and the catch
                        // shows a toast instead.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setData(Uri.parse("sms:" + numeroFinal));
                        context.startActivity(smsIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "Não foi possível abrir as mensagens", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Número de telefone não disponível", Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (btnDriverCall != null) {
            btnDriverCall.setOnClickListener(v -> {
                if (!numeroFinal.isEmpty()) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is involved.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + numeroFinal));
                        context.startActivity(callIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "Não foi possível abrir o discador", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Número de telefone não disponível", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Each typeface is optional, and a null one leaves its group of views on their current font.
     * The main font covers the title, name, labels, price and footer text; the secondary font
     * covers ETA, rating and the detail values.
     */
    public void aplicarFontes(Typeface fontePrincipal, Typeface fonteSecundaria, Typeface fontePlaca) {
        if (fontePrincipal != null) {
            if (tvCarTitle != null) tvCarTitle.setTypeface(fontePrincipal);
            if (tvDriverName != null) tvDriverName.setTypeface(fontePrincipal);
            if (tvBtnCancelar != null) tvBtnCancelar.setTypeface(fontePrincipal);
            if (tvBtnContinuar != null) tvBtnContinuar.setTypeface(fontePrincipal);
            if (tvLabelPickup != null) tvLabelPickup.setTypeface(fontePrincipal);
            if (tvLabelColor != null) tvLabelColor.setTypeface(fontePrincipal);
            if (tvLabelAddress != null) tvLabelAddress.setTypeface(fontePrincipal);
            if (tvLabelShare != null) tvLabelShare.setTypeface(fontePrincipal);
            if (tvLabelTotalPrice != null) tvLabelTotalPrice.setTypeface(fontePrincipal);
            if (tvTotalPrice != null) tvTotalPrice.setTypeface(fontePrincipal);
        }
        
        if (fonteSecundaria != null) {
            if (tvEta != null) tvEta.setTypeface(fonteSecundaria);
            if (tvDriverRating != null) tvDriverRating.setTypeface(fonteSecundaria);
            if (tvPickupCoords != null) tvPickupCoords.setTypeface(fonteSecundaria);
            if (tvVehicleColor != null) tvVehicleColor.setTypeface(fonteSecundaria);
            if (tvAddressDestination != null) tvAddressDestination.setTypeface(fonteSecundaria);
            if (tvShareInfoDesc != null) tvShareInfoDesc.setTypeface(fonteSecundaria);
        }

        if (fontePlaca != null && tvPlateNumber != null) {
            tvPlateNumber.setTypeface(fontePlaca);
        }
    }

    public void exibirModal() {
        // Shows the dialog only when it exists and isn't already on screen.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }
}
