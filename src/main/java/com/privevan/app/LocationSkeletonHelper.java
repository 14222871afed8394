package com.privevan.app;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

/**
 * Utilitário que mostra/esconde o efeito de "carregando" (skeleton pulsante)
 * em um EditText de localização.
 */
public class LocationSkeletonHelper {

    /**
     * One animator is shared by all fields. Starting a skeleton on a second EditText cancels the
     * pulse on the first, so only one field pulses at a time.
     */
    private static ObjectAnimator pulseAnimator;

    /**
     * Ativa / desativa o estado de loading (skeleton pulsante) de um EditText.
     *
     * @param editText    campo de origem ou destino
     * @param loading     true = mostra skeleton, false = libera o campo para digitar
     * @param finalHint   hint que deve voltar a aparecer quando loading = false
     *                    (ou null para manter o hint atual)
     */
    public static void showSkeleton(EditText editText, boolean loading, String finalHint) {
        // A null field is ignored in both directions.
        if (editText == null) return;

        if (loading) {
            // Limpa texto e hint enquanto o campo está em loading.
            editText.setText("");
            // An empty hint stays after loading ends unless finalHint is non-null.
            editText.setHint("");
            // Disabled so the user cannot type into a field whose value is still being filled.
            editText.setEnabled(false);

            // Fundo arredondado claro
            GradientDrawable skeletonBg = new GradientDrawable();
            // Corner radius is 8dp in pixels. For example, density 2.0 gives a 16px radius.
            float density = editText.getResources().getDisplayMetrics().density;
            skeletonBg.setCornerRadius(8 * density);
            skeletonBg.setColor(Color.parseColor("#E4E7EC"));
            editText.setBackground(skeletonBg);

            // Animação de pulso (fade in/out contínuo)
            if (pulseAnimator != null && pulseAnimator.isRunning()) {
                pulseAnimator.cancel();
            }
            // Alpha goes 1.0 to 0.35 and back in each 900 ms pass. REVERSE replays it backwards,
            // which is the same curve, so the pulse never jumps.
            pulseAnimator = ObjectAnimator.ofFloat(editText, "alpha", 1.0f, 0.35f, 1.0f);
            pulseAnimator.setDuration(900);
            pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            pulseAnimator.start();

        } else {
            // Para o loading e restaura o campo para o estado normal
            if (pulseAnimator != null) {
                // Cancelling can stop the alpha mid-pulse, which is why it is reset to 1.0 below.
                pulseAnimator.cancel();
                pulseAnimator = null;
            }
            editText.setAlpha(1.0f);
            editText.setEnabled(true);
            // Removes the skeleton background but does not restore any background the field had
            // before loading.
            editText.setBackground(null);
            if (finalHint != null) {
                editText.setHint(finalHint);
            }
        }
    }
}
