/*
 * Holds typed references to the views of R.layout.main, including mapWebView, the header buttons,
 * the etOrigem and etDestino fields with their icons, the driver views, and btnBookNow with its
 * ProgressBar and label. inflate builds the tree from that layout and hands it to bind. bind casts
 * the root to CoordinatorLayout and looks up each of the 46 ids below it. If any id is missing,
 * bind throws; otherwise it passes the root and all found views to the private constructor.
 * getRoot returns that root for the caller to place on screen, and the fields never change
 * afterwards.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Objects come only from bind, so every public field refers to a view that existed in the tree
 * when bind ran.
 */
public final class MainBinding {
    /**
     * This is the CoordinatorLayout that bind casts from its argument. Every other field was found
     * strictly beneath it, never the root itself.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final LinearLayout btnBookNow;

    @NonNull
    public final LinearLayout btnCar;

    @NonNull
    public final LinearLayout btnDriverCall;

    @NonNull
    public final LinearLayout btnDriverMessage;

    @NonNull
    public final LinearLayout btnHeaderAlert;

    @NonNull
    public final LinearLayout btnHeaderSupport;

    @NonNull
    public final LinearLayout btnHome;

    @NonNull
    public final LinearLayout btnSettings;

    @NonNull
    public final LinearLayout containerBusca;

    @NonNull
    public final LinearLayout containerDesconto;

    @NonNull
    public final LinearLayout containerDriverInfo;

    @NonNull
    public final LinearLayout containerDriverProfile;

    @NonNull
    public final LinearLayout containerDriverRating;

    @NonNull
    public final LinearLayout containerHeaderRight;

    /**
     * LocationSkeletonHelper.showSkeleton works on an EditText like this one. Loading clears its
     * text and hint, disables it, and pulses its alpha; loading false re-enables it, clears its
     * background, and restores the hint only when one is given.
     */
    @NonNull
    public final EditText etDestino;

    @NonNull
    public final EditText etOrigem;

    /**
     * Typed only as View, so bind accepts any view class the layout uses for this id. No narrower
     * cast can fail for it.
     */
    @NonNull
    public final View dotDestino;

    @NonNull
    public final View dotOrigem;

    @NonNull
    public final ImageView iconAlert;

    @NonNull
    public final ImageView iconCall;

    @NonNull
    public final ImageView iconCar;

    @NonNull
    public final ImageView iconHome;

    @NonNull
    public final ImageView iconPerson;

    @NonNull
    public final ImageView iconPresente;

    @NonNull
    public final ImageView iconRightDestino;

    @NonNull
    public final ImageView iconRightOrigem;

    @NonNull
    public final ImageView iconSettings;

    @NonNull
    public final ImageView iconStar;

    @NonNull
    public final ImageView iconSupport;

    @NonNull
    public final LinearLayout linear3;

    @NonNull
    public final LinearLayout linear4;

    @NonNull
    public final LinearLayout linear83;

    @NonNull
    public final LinearLayout linear85;

    @NonNull
    public final LinearLayout linear88;

    /**
     * For narrower types such as this WebView, the checked cast happens at the local assignment in
     * bind. An id whose view has a different class therefore throws ClassCastException there
     * rather than yielding null.
     */
    @NonNull
    public final WebView mapWebView;

    @NonNull
    public final ShapeableImageView imgDriverUser;

    /**
     * pbBookNow, tvBookNow and btnBookNow are held as three separate views. Nothing here shows or
     * hides one against another; that is left to callers.
     */
    @NonNull
    public final ProgressBar pbBookNow;

    @NonNull
    public final RelativeLayout headerToolbar;

    @NonNull
    public final RelativeLayout relativelayout2;

    @NonNull
    public final TextView tvBookNow;

    @NonNull
    public final TextView tvDescontoTitulo;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvDriverRating;

    @NonNull
    public final View view84;

    @NonNull
    public final View view86;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order. bind
     * passes all 47 arguments positionally, and many share a type (LinearLayout, ImageView,
     * TextView, View), so a swapped pair compiles silently but binds the wrong view.
     */
    private MainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout relativelayout2,
            @NonNull WebView mapWebView,
            @NonNull RelativeLayout headerToolbar,
            @NonNull LinearLayout btnSettings,
            @NonNull ImageView iconSettings,
            @NonNull LinearLayout containerHeaderRight,
            @NonNull LinearLayout btnHeaderAlert,
            @NonNull ImageView iconAlert,
            @NonNull LinearLayout btnHeaderSupport,
            @NonNull ImageView iconSupport,
            @NonNull LinearLayout containerDesconto,
            @NonNull ImageView iconPresente,
            @NonNull TextView tvDescontoTitulo,
            @NonNull LinearLayout bottomSheet,
            @NonNull LinearLayout containerBusca,
            @NonNull LinearLayout linear83,
            @NonNull View dotOrigem,
            @NonNull View view84,
            @NonNull View dotDestino,
            @NonNull LinearLayout linear85,
            @NonNull LinearLayout linear3,
            @NonNull EditText etOrigem,
            @NonNull ImageView iconRightOrigem,
            @NonNull View view86,
            @NonNull LinearLayout linear4,
            @NonNull EditText etDestino,
            @NonNull ImageView iconRightDestino,
            @NonNull LinearLayout containerDriverProfile,
            @NonNull ShapeableImageView imgDriverUser,
            @NonNull LinearLayout containerDriverInfo,
            @NonNull TextView tvDriverName,
            @NonNull LinearLayout containerDriverRating,
            @NonNull ImageView iconStar,
            @NonNull TextView tvDriverRating,
            @NonNull LinearLayout btnDriverMessage,
            @NonNull ImageView iconPerson,
            @NonNull LinearLayout btnDriverCall,
            @NonNull ImageView iconCall,
            @NonNull LinearLayout linear88,
            @NonNull LinearLayout btnHome,
            @NonNull ImageView iconHome,
            @NonNull LinearLayout btnBookNow,
            @NonNull ProgressBar pbBookNow,
            @NonNull TextView tvBookNow,
            @NonNull LinearLayout btnCar,
            @NonNull ImageView iconCar) {
        // Each argument is stored as given. The binding and the view tree share the same view
        // objects.
        this.rootView = rootView;
        this.relativelayout2 = relativelayout2;
        this.mapWebView = mapWebView;
        this.headerToolbar = headerToolbar;
        this.btnSettings = btnSettings;
        this.iconSettings = iconSettings;
        this.containerHeaderRight = containerHeaderRight;
        this.btnHeaderAlert = btnHeaderAlert;
        this.iconAlert = iconAlert;
        this.btnHeaderSupport = btnHeaderSupport;
        this.iconSupport = iconSupport;
        this.containerDesconto = containerDesconto;
        this.iconPresente = iconPresente;
        this.tvDescontoTitulo = tvDescontoTitulo;
        this.bottomSheet = bottomSheet;
        this.containerBusca = containerBusca;
        this.linear83 = linear83;
        this.dotOrigem = dotOrigem;
        this.view84 = view84;
        this.dotDestino = dotDestino;
        this.linear85 = linear85;
        this.linear3 = linear3;
        this.etOrigem = etOrigem;
        this.iconRightOrigem = iconRightOrigem;
        this.view86 = view86;
        this.linear4 = linear4;
        this.etDestino = etDestino;
        this.iconRightDestino = iconRightDestino;
        this.containerDriverProfile = containerDriverProfile;
        this.imgDriverUser = imgDriverUser;
        this.containerDriverInfo = containerDriverInfo;
        this.tvDriverName = tvDriverName;
        this.containerDriverRating = containerDriverRating;
        this.iconStar = iconStar;
        this.tvDriverRating = tvDriverRating;
        this.btnDriverMessage = btnDriverMessage;
        this.iconPerson = iconPerson;
        this.btnDriverCall = btnDriverCall;
        this.iconCall = iconCall;
        this.linear88 = linear88;
        this.btnHome = btnHome;
        this.iconHome = iconHome;
        this.btnBookNow = btnBookNow;
        this.pbBookNow = pbBookNow;
        this.tvBookNow = tvBookNow;
        this.btnCar = btnCar;
        this.iconCar = iconCar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML produce no layout params until
     * the root is added to a container.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself, which
        // is what bind's CoordinatorLayout cast needs.
        View root = inflater.inflate(R.layout.main, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a CoordinatorLayout and that holds all 46 ids below that
     * root, whether it was inflated here or elsewhere.
     */
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Because the cast comes first, a root of another class throws ClassCastException before
        // any lookup runs.
        CoordinatorLayout root = (CoordinatorLayout) rootView;

        // Each lookup walks the root's children again from index 0, so binding performs 46
        // separate searches. If an id occurs twice, the copy under the lower-indexed child wins.
        RelativeLayout relativelayout2 = findChildViewById(rootView, R.id.relativelayout2);
        WebView mapWebView = findChildViewById(rootView, R.id.mapWebView);
        RelativeLayout headerToolbar = findChildViewById(rootView, R.id.header_toolbar);
        LinearLayout btnSettings = findChildViewById(rootView, R.id.btn_settings);
        ImageView iconSettings = findChildViewById(rootView, R.id.icon_settings);
        LinearLayout containerHeaderRight = findChildViewById(rootView, R.id.container_header_right);
        LinearLayout btnHeaderAlert = findChildViewById(rootView, R.id.btn_header_alert);
        ImageView iconAlert = findChildViewById(rootView, R.id.icon_alert);
        LinearLayout btnHeaderSupport = findChildViewById(rootView, R.id.btn_header_support);
        ImageView iconSupport = findChildViewById(rootView, R.id.icon_support);
        LinearLayout containerDesconto = findChildViewById(rootView, R.id.container_desconto);
        ImageView iconPresente = findChildViewById(rootView, R.id.icon_presente);
        TextView tvDescontoTitulo = findChildViewById(rootView, R.id.tv_desconto_titulo);
        LinearLayout bottomSheet = findChildViewById(rootView, R.id.bottom_sheet);
        LinearLayout containerBusca = findChildViewById(rootView, R.id.container_busca);
        LinearLayout linear83 = findChildViewById(rootView, R.id.linear83);
        View dotOrigem = findChildViewById(rootView, R.id.dot_origem);
        View view84 = findChildViewById(rootView, R.id.view84);
        View dotDestino = findChildViewById(rootView, R.id.dot_destino);
        LinearLayout linear85 = findChildViewById(rootView, R.id.linear85);
        LinearLayout linear3 = findChildViewById(rootView, R.id.linear3);
        EditText etOrigem = findChildViewById(rootView, R.id.et_origem);
        ImageView iconRightOrigem = findChildViewById(rootView, R.id.icon_right_origem);
        View view86 = findChildViewById(rootView, R.id.view86);
        LinearLayout linear4 = findChildViewById(rootView, R.id.linear4);
        EditText etDestino = findChildViewById(rootView, R.id.et_destino);
        ImageView iconRightDestino = findChildViewById(rootView, R.id.icon_right_destino);
        LinearLayout containerDriverProfile = findChildViewById(rootView, R.id.container_driver_profile);
        ShapeableImageView imgDriverUser = findChildViewById(rootView, R.id.img_driver_user);
        LinearLayout containerDriverInfo = findChildViewById(rootView, R.id.container_driver_info);
        TextView tvDriverName = findChildViewById(rootView, R.id.tv_driver_name);
        LinearLayout containerDriverRating = findChildViewById(rootView, R.id.container_driver_rating);
        ImageView iconStar = findChildViewById(rootView, R.id.icon_star);
        TextView tvDriverRating = findChildViewById(rootView, R.id.tv_driver_rating);
        LinearLayout btnDriverMessage = findChildViewById(rootView, R.id.btn_driver_message);
        ImageView iconPerson = findChildViewById(rootView, R.id.icon_person);
        LinearLayout btnDriverCall = findChildViewById(rootView, R.id.btn_driver_call);
        ImageView iconCall = findChildViewById(rootView, R.id.icon_call);
        LinearLayout linear88 = findChildViewById(rootView, R.id.linear88);
        LinearLayout btnHome = findChildViewById(rootView, R.id.btn_home);
        ImageView iconHome = findChildViewById(rootView, R.id.icon_home);
        LinearLayout btnBookNow = findChildViewById(rootView, R.id.btn_book_now);
        ProgressBar pbBookNow = findChildViewById(rootView, R.id.pb_book_now);
        TextView tvBookNow = findChildViewById(rootView, R.id.tv_book_now);
        LinearLayout btnCar = findChildViewById(rootView, R.id.btn_car);
        ImageView iconCar = findChildViewById(rootView, R.id.icon_car);

        // Every id is required. If even one lookup returned null, the check fails and no partial
        // binding is produced.
        if (relativelayout2 == null || mapWebView == null || headerToolbar == null ||
            btnSettings == null || iconSettings == null || containerHeaderRight == null ||
            btnHeaderAlert == null || iconAlert == null || btnHeaderSupport == null ||
            iconSupport == null || containerDesconto == null || iconPresente == null ||
            tvDescontoTitulo == null || bottomSheet == null || containerBusca == null ||
            linear83 == null || dotOrigem == null || view84 == null || dotDestino == null ||
            linear85 == null || linear3 == null || etOrigem == null || iconRightOrigem == null ||
            view86 == null || linear4 == null || etDestino == null || iconRightDestino == null ||
            containerDriverProfile == null || imgDriverUser == null || containerDriverInfo == null ||
            tvDriverName == null || containerDriverRating == null || iconStar == null ||
            tvDriverRating == null || btnDriverMessage == null || iconPerson == null ||
            btnDriverCall == null || iconCall == null || linear88 == null || btnHome == null ||
            iconHome == null || btnBookNow == null || pbBookNow == null || tvBookNow == null ||
            btnCar == null || iconCar == null) {
            // The exception is thrown after all 46 lookups have run, because the nulls are only
            // tested together here.
            throw new IllegalStateException("Required views are missing");
        }

        // Arguments must stay in exactly the constructor's parameter order, starting with the cast
        // root.
        return new MainBinding(root, relativelayout2, mapWebView, headerToolbar, btnSettings, iconSettings,
                containerHeaderRight, btnHeaderAlert, iconAlert, btnHeaderSupport, iconSupport, containerDesconto,
                iconPresente, tvDescontoTitulo, bottomSheet, containerBusca, linear83, dotOrigem, view84,
                dotDestino, linear85, linear3, etOrigem, iconRightOrigem, view86, linear4, etDestino,
                iconRightDestino, containerDriverProfile, imgDriverUser, containerDriverInfo, tvDriverName,
                containerDriverRating, iconStar, tvDriverRating, btnDriverMessage, iconPerson, btnDriverCall,
                iconCall, linear88, btnHome, iconHome, btnBookNow, pbBookNow, tvBookNow, btnCar, iconCar);
    }

    /**
     * T is inferred from the variable the result is assigned to. The cast inside is unchecked, so
     * a wrong view class surfaces only at that assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        // A root that is not a ViewGroup has no children, so the lookup returns null. In practice
        // bind's cast already rejects such a root first.
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // findViewById on a child matches the child itself or any of its descendants. A
                // hit under an earlier child ends the loop before later children are searched.
                View result = child.findViewById(id);
                if (result != null) {
                    return (T) result;
                }
            }
        }
        // Reached when no child subtree holds the id. Because the root's own id is never checked,
        // an id set only on the root also yields null, and bind then throws.
        return null;
    }
}
