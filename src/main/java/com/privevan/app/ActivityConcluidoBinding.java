/*
 * Gives typed access to the views of the activity_concluido layout. inflate builds the tree
 * unattached and hands its root to bind, which casts it to LinearLayout, resolves each required
 * child id through findChildViewById, and constructs the binding only when none came back null,
 * throwing IllegalStateException otherwise; getRoot then returns the view to install.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityConcluidoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeito;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout btnTelaInicial;

  @NonNull
  public final TextView tvBtnTelaInicial;

  @NonNull
  public final TextView tvDescConcluido;

  @NonNull
  public final TextView tvFooterSeguro;

  @NonNull
  public final TextView tvTitleConcluido;

  @NonNull
  public final ScrollView vscrollConcluido;

  /**
   * Private, so bind is the sole creator; parameters follow lookup order rather than field order,
   * and same-typed ones could be swapped without the compiler noticing.
   */
  private ActivityConcluidoBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView vscrollConcluido, @NonNull LinearLayout linear2,
      @NonNull ImageView imgFeito, @NonNull TextView tvTitleConcluido,
      @NonNull TextView tvDescConcluido, @NonNull LinearLayout btnTelaInicial,
      @NonNull TextView tvBtnTelaInicial, @NonNull TextView tvFooterSeguro) {
    this.rootView = rootView;
    this.vscrollConcluido = vscrollConcluido;
    this.linear2 = linear2;
    this.imgFeito = imgFeito;
    this.tvTitleConcluido = tvTitleConcluido;
    this.tvDescConcluido = tvDescConcluido;
    this.btnTelaInicial = btnTelaInicial;
    this.tvBtnTelaInicial = tvBtnTelaInicial;
    this.tvFooterSeguro = tvFooterSeguro;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConcluidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConcluidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only supplies the root's layout params;
    // attaching is done by hand below and needs parent to be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_concluido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConcluidoBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout rootView_ = (LinearLayout) rootView;
    ScrollView vscrollConcluido = findChildViewById(rootView, R.id.vscroll_concluido);
    LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
    ImageView imgFeito = findChildViewById(rootView, R.id.img_feito);
    TextView tvTitleConcluido = findChildViewById(rootView, R.id.tv_title_concluido);
    TextView tvDescConcluido = findChildViewById(rootView, R.id.tv_desc_concluido);
    LinearLayout btnTelaInicial = findChildViewById(rootView, R.id.btn_tela_inicial);
    TextView tvBtnTelaInicial = findChildViewById(rootView, R.id.tv_btn_tela_inicial);
    TextView tvFooterSeguro = findChildViewById(rootView, R.id.tv_footer_seguro);
    // Every lookup runs before this single check, and any one null aborts the bind with a message
    // that does not say which id was missing.
    if (vscrollConcluido == null || linear2 == null || imgFeito == null || tvTitleConcluido == null
        || tvDescConcluido == null || btnTelaInicial == null || tvBtnTelaInicial == null
        || tvFooterSeguro == null) {
      throw new IllegalStateException("Required views are missing");
    }

    return new ActivityConcluidoBinding(rootView_, vscrollConcluido, linear2, imgFeito,
        tvTitleConcluido, tvDescConcluido, btnTelaInicial, tvBtnTelaInicial, tvFooterSeguro);
  }

  // Searches the root's children only, not the root itself.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) rootView;
      int cCount = vg.getChildCount();
      for (int i = 0; i < cCount; i++) {
        // Searching each child's subtree in index order means the first child containing the id
        // wins, and findViewById also matches the child itself.
        View v = vg.getChildAt(i).findViewById(id);
        if (v != null) {
          // Erased unchecked cast: a view of the wrong class fails at the assignment in bind, not
          // here.
          return (T) v;
        }
      }
    }
    return null;
  }
}
