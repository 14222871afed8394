/*
 * Collects a one-to-five star rating for a driver in a bottom sheet and hands it back through a
 * callback. The constructor inflates the layout, maps every view, styles the buttons and wires the
 * star and button listeners, so the sheet is ready before exibirModal is called and aplicarFontes
 * can be applied at any point after construction. Tapping a star stores the rating and its
 * matching message. Avaliar refuses to close until a star is chosen, then dismisses and reports
 * the rating and message, while Voltar only dismisses. The same dialog is reused across shows, so
 * a chosen rating survives closing and reopening.
 */
package com.privevan.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;

public class ModalAvaliacao {
    private Context context;
    private BottomSheetDialog bottomSheetDialog;
    private String driverId;
    private String driverName;
    private OnAvaliacaoListener listener;

    // Views
    private TextView tvTitle;
    private ShapeableImageView imgDriver;
    private TextView tvDriverName;
    private TextView tvDriverId;
    private TextView tvQuestion;
    /**
     * Slot 0 holds star1 and slot 4 holds star5; configurarEstrelas and atribuirEstrelas both loop
     * over exactly five slots.
     */
    private ImageView[] stars = new ImageView[5];
    private TextView tvFeedback;
    private TextView tvBtnVoltar;
    private TextView tvBtnAvaliar;
    private LinearLayout btnVoltar;
    private LinearLayout btnAvaliar;
    private ImageView iconCancelBtn;
    private ImageView iconDireitaBtn;

    // Estado interno
    private int currentRating = 0;
    /**
     * Stays empty, as currentRating stays 0, until a star is tapped; 0 is what the Avaliar button
     * reads as no choice made.
     */
    private String currentFeedbackMsg = "";
    /**
     * Indexed by rating minus one, so a rating of 4 reads index 3, "Muito Bom - Boa experiência".
     */
    private final String[] starMessages = {
        "Péssimo - Viagem insatisfatória",
        "Ruim - Precisa melhorar",
        "Razoável - Serviço mediano",
        "Muito Bom - Boa experiência",
        "Excelente! - Serviço impecável"
    };

    public interface OnAvaliacaoListener {
        void onAvaliarConcluido(int avaliacao, String mensagem);
    }

    public ModalAvaliacao(Context context, String driverId, String driverName, OnAvaliacaoListener listener) {
        this.context = context;
        this.driverId = driverId;
        this.driverName = driverName;
        this.listener = listener;
        inicializarDialog();
    }

    private void inicializarDialog() {
        bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_avaliacao_motorista, null);
        bottomSheetDialog.setContentView(view);

        // Runs on every show, not once, so the transparent background is reapplied each time the
        // sheet opens.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT); // Remove o fundo branco do Material para os cantos arredondados aparecerem
            }
        });

        // Mapeamento
        tvTitle = view.findViewById(R.id.tv_modal_title);
        imgDriver = view.findViewById(R.id.img_driver_photo);
        tvDriverName = view.findViewById(R.id.tv_driver_name_modal);
        tvDriverId = view.findViewById(R.id.tv_driver_id_modal);
        tvQuestion = view.findViewById(R.id.tv_rating_question);
        tvFeedback = view.findViewById(R.id.tv_star_feedback);
        tvBtnVoltar = view.findViewById(R.id.tv_btn_voltar);
        tvBtnAvaliar = view.findViewById(R.id.tv_btn_avaliar);
        btnVoltar = view.findViewById(R.id.btn_modal_voltar);
        btnAvaliar = view.findViewById(R.id.btn_modal_avaliar);
        iconCancelBtn = view.findViewById(R.id.icon_cancel_btn);
        iconDireitaBtn = view.findViewById(R.id.icon_direita_btn);

        stars[0] = view.findViewById(R.id.star1);
        stars[1] = view.findViewById(R.id.star2);
        stars[2] = view.findViewById(R.id.star3);
        stars[3] = view.findViewById(R.id.star4);
        stars[4] = view.findViewById(R.id.star5);

        // Inicializar texts
        if (driverName != null && !driverName.trim().isEmpty()) {
            // With a null or blank name, and likewise a blank ID below, the text set in the layout
            // is left as it is.
            tvDriverName.setText(driverName);
        }
        if (driverId != null && !driverId.trim().isEmpty()) {
            tvDriverId.setText("ID: " + driverId);
        }

        estilizarBotoes();
        configurarEstrelas();
        configurarListeners();
    }

    /**
     * Each null typeface is skipped, leaving its group of views in their current font, and views
     * absent from the layout are skipped too.
     */
    public void aplicarFontes(Typeface bold, Typeface regular, Typeface semiBold) {
        if (bold != null) {
            if (tvTitle != null) tvTitle.setTypeface(bold);
            if (tvDriverName != null) tvDriverName.setTypeface(bold);
            if (tvBtnAvaliar != null) tvBtnAvaliar.setTypeface(bold);
        }
        if (semiBold != null) {
            if (tvQuestion != null) tvQuestion.setTypeface(semiBold);
            if (tvBtnVoltar != null) tvBtnVoltar.setTypeface(semiBold);
        }
        if (regular != null) {
            if (tvDriverId != null) tvDriverId.setTypeface(regular);
            if (tvFeedback != null) tvFeedback.setTypeface(regular);
        }
    }

    private void estilizarBotoes() {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 8 dp to pixels; at density 2.0 the radius is 16 px and the 1 dp stroke below
        // becomes 2 px.
        float radius = 8 * density;

        // Botão Voltar (Fundo branco, borda #E3E8EE)
        GradientDrawable shapeBack = new GradientDrawable();
        shapeBack.setCornerRadius(radius);
        shapeBack.setColor(Color.parseColor("#FFFFFF"));
        shapeBack.setStroke((int) (1 * density), Color.parseColor("#E3E8EE"));
        btnVoltar.setBackground(shapeBack);

        // Botão Avaliar (Fundo #E65100)
        GradientDrawable shapeAvaliar = new GradientDrawable();
        shapeAvaliar.setCornerRadius(radius);
        shapeAvaliar.setColor(Color.parseColor("#E65100"));
        btnAvaliar.setBackground(shapeAvaliar);

        if (iconCancelBtn != null) {
            iconCancelBtn.setColorFilter(Color.parseColor("#344054"));
        }
        if (iconDireitaBtn != null) {
            iconDireitaBtn.setColorFilter(Color.WHITE);
        }
    }

    private void configurarEstrelas() {
        for (int i = 0; i < 5; i++) {
            // A fresh final copy per iteration lets each lambda keep its own rating, so the first
            // star reports 1 and the fifth reports 5.
            final int index = i + 1;
            stars[i].setOnClickListener(v -> atribuirEstrelas(index));
        }
    }

    /**
     * Rating 3 colours slots 0 to 2 gold and slots 3 and 4 grey; every star is repainted each
     * time, so tapping a lower star after a higher one clears the extra gold.
     */
    private void atribuirEstrelas(int index) {
        currentRating = index;
        currentFeedbackMsg = starMessages[index - 1];

        for (int i = 0; i < 5; i++) {
            if (i < index) {
                // Estrela dourada
                stars[i].setColorFilter(Color.parseColor("#FFC107"));
            } else {
                // Estrela cinza
                stars[i].setColorFilter(Color.parseColor("#D0D5DD"));
            }
        }

        tvFeedback.setText(currentFeedbackMsg);
        tvFeedback.setTextColor(Color.parseColor("#E65100"));
    }

    private void configurarListeners() {
        btnVoltar.setOnClickListener(v -> bottomSheetDialog.dismiss());

        btnAvaliar.setOnClickListener(v -> {
            // Zero means no star has been tapped yet; the toast asks for one and the sheet stays
            // open.
            if (currentRating == 0) {
                Toast.makeText(context, "Por favor, selecione as estrelas de avaliação", Toast.LENGTH_SHORT).show();
                return;
            }
            // The sheet closes before the listener runs, and with a null listener the rating goes
            // nowhere.
            bottomSheetDialog.dismiss();
            if (listener != null) {
                listener.onAvaliarConcluido(currentRating, currentFeedbackMsg);
            }
        });
    }

    public void exibirModal() {
        // The showing check stops a second call from re-showing a sheet already on screen.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }
}
