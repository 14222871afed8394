/*
 * Drives a driver profile strip inside a larger screen. It looks up its views under a given root,
 * styles the message and call buttons, wires their clicks and starts hidden. exibirPerfil shows
 * the strip and records the driver id and phone number that the click handlers read later.
 * ocultarPerfil hides it and resets both values to empty strings. The message button opens a
 * detalhes modal with whatever fonts aplicarFontes last stored, which are null if it was never
 * called. The call button opens the dialer with the stored number.
 */
package com.privevan.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.privevan.app.driver.detalhes;

public class DriverController {

    private Context context;

    private LinearLayout containerProfile;
    private ShapeableImageView imgUser;
    private TextView tvDriverName;
    private TextView tvDriverRating;
    private ImageView iconStar;
    private ImageView iconPerson;
    private ImageView iconCall;
    private LinearLayout btnMessage;
    private LinearLayout btnCall;

    private Typeface fontBold;
    private Typeface fontRegular;
    private Typeface fontSemiBold;

    /**
     * The listeners read these at click time, and empty means no profile is shown. The constructor
     * and ocultarPerfil set them to empty strings, while exibirPerfil stores whatever it is given.
     */
    private String currentDriverId = "";
    private String currentPhoneNumber = "";

    /**
     * Order matters: views must be found before styling and listeners touch them.
     * ocultarPerfil(false) runs last to clear state and hide the container without animation.
     */
    public DriverController(Context context, View viewRoot) {
        this.context = context;
        inicializarViews(viewRoot);
        estilizarBotoes();
        configurarListeners();
        ocultarPerfil(false);
    }

    /**
     * Any id missing under view leaves its field null. Every later use checks for null, so a
     * partial layout degrades rather than crashes.
     */
    private void inicializarViews(View view) {
        containerProfile = view.findViewById(R.id.container_driver_profile);
        imgUser      = view.findViewById(R.id.img_driver_user);
        tvDriverName = view.findViewById(R.id.tv_driver_name);
        tvDriverRating = view.findViewById(R.id.tv_driver_rating);
        iconStar   = view.findViewById(R.id.icon_star);
        iconPerson = view.findViewById(R.id.icon_person);
        iconCall   = view.findViewById(R.id.icon_call);
        btnMessage = view.findViewById(R.id.btn_driver_message);
        btnCall    = view.findViewById(R.id.btn_driver_call);

        if (imgUser != null) {
            imgUser.setImageResource(R.drawable.user);
            imgUser.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (iconStar != null) iconStar.setImageResource(R.drawable.star);
        if (iconPerson != null) iconPerson.setImageResource(R.drawable.person);
        if (iconCall != null) iconCall.setImageResource(R.drawable.call);
    }

    /**
     * Each button gets its own rounded GradientDrawable, so changing one background never affects
     * the other. The corner radius is in pixels.
     */
    private void estilizarBotoes() {
        GradientDrawable btnMessageBg = new GradientDrawable();
        btnMessageBg.setCornerRadius(32f);
        btnMessageBg.setColor(Color.parseColor("#26282B"));
        if (btnMessage != null) btnMessage.setBackground(btnMessageBg);

        GradientDrawable btnCallBg = new GradientDrawable();
        btnCallBg.setCornerRadius(32f);
        btnCallBg.setColor(Color.parseColor("#E4E7EC"));
        if (btnCall != null) btnCall.setBackground(btnCallBg);

        if (iconStar != null)   iconStar.setColorFilter(Color.parseColor("#FFC107"));
        if (iconPerson != null) iconPerson.setColorFilter(Color.parseColor("#FFFFFF"));
        if (iconCall != null)   iconCall.setColorFilter(Color.parseColor("#101828"));
    }

    private void configurarListeners() {
        if (btnMessage != null) {
            btnMessage.setOnClickListener(v -> {
                // A new modal is built on each tap, loaded with the id current at tap time. After
                // ocultarPerfil that id is the empty string.
                detalhes detail = new detalhes(context);
                detail.aplicarFontes(fontBold, fontRegular, fontSemiBold);
                detail.carregarDadosDoMotorista(currentDriverId);
                detail.exibirModal();
            });
        }

        if (btnCall != null) {
            btnCall.setOnClickListener(v -> {
                // A null or whitespace-only number shows a toast instead of dialing. The number is
                // trimmed so stray spaces do not enter the tel: URI.
                if (currentPhoneNumber != null && !currentPhoneNumber.trim().isEmpty()) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed. The catch covers a failure to start it, such as no
                        // app handling the intent.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + currentPhoneNumber.trim()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "Não foi possível abrir o discador", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Número de telefone indisponível", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fonts are stored even when null, for later use by the message modal. Only non-null ones are
     * applied to the name and rating views.
     */
    public void aplicarFontes(Typeface bold, Typeface regular, Typeface semiBold) {
        fontBold = bold;
        fontRegular = regular;
        fontSemiBold = semiBold;

        if (tvDriverName != null && bold != null) tvDriverName.setTypeface(bold);
        if (tvDriverRating != null && regular != null) tvDriverRating.setTypeface(regular);
    }

    /**
     * A null name keeps the previous text, and the rating falls back to "5.0" when null or empty.
     * The fade-in runs only on a change from hidden to visible, so repeated calls while shown
     * update text without flashing.
     */
    public void exibirPerfil(String driverId, String name, String rating, String phone) {
        this.currentDriverId = driverId;
        this.currentPhoneNumber = phone;

        if (tvDriverName != null && name != null) {
            tvDriverName.setText(formatarNomeCurto(name));
        }

        if (tvDriverRating != null) {
            tvDriverRating.setText(rating == null || rating.isEmpty() ? "5.0" : rating);
        }

        if (containerProfile != null && containerProfile.getVisibility() != View.VISIBLE) {
            containerProfile.setVisibility(View.VISIBLE);
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            containerProfile.startAnimation(fadeIn);
        }
    }

    public void ocultarPerfil(boolean animate) {
        // State is cleared before the visibility check, so the call button reports no number even
        // if the container was already hidden.
        currentDriverId   = "";
        currentPhoneNumber = "";

        if (containerProfile != null && containerProfile.getVisibility() == View.VISIBLE) {
            if(animate) {
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(200);
                containerProfile.startAnimation(fadeOut);
            }
            containerProfile.setVisibility(View.GONE);
        } else if (containerProfile != null) {
            containerProfile.setVisibility(View.GONE);
        }
    }

    /**
     * A name longer than 12 characters after trimming keeps its first 10 characters plus three
     * dots. For example, "ABCDEFGHIJKLMN" (14 characters) becomes "ABCDEFGHIJ...", while a
     * 12-character name stays whole. Expects non-null input, which exibirPerfil checks before
     * calling.
     */
    private String formatarNomeCurto(String fullName) {
        String name = fullName.trim();
        if (name.length() > 12) {
            return name.substring(0, 10) + "...";
        }
        return name;
    }
}
