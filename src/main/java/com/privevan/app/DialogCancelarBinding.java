/*
 * Binds the dialog_cancelar layout, an image, a title, a description and a row with two buttons,
 * each holding an icon and a label, to typed public fields. inflate builds the view tree and
 * delegates to bind. bind resolves each id below the LinearLayout root and refuses to build an
 * instance unless all eleven are found. The fields are final, so an instance always refers to the
 * views of the single tree it was bound to.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogCancelarBinding {
  /**
   * Not looked up by id; bind takes it from the cast of the view it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget class with this id passes the type check in bind.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final ImageView imgCancelar;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvCancelDescription;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout btnCancelarModal;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final TextView tvBtnCancelar;

  @NonNull
  public final LinearLayout btnContinuarModal;

  @NonNull
  public final TextView tvBtnContinuar;

  @NonNull
  public final ImageView iconDireita;

  private DialogCancelarBinding(@NonNull LinearLayout rootView, @NonNull View view7,
      @NonNull ImageView imgCancelar, @NonNull TextView tvCancelTitle,
      @NonNull TextView tvCancelDescription, @NonNull LinearLayout linear8,
      @NonNull LinearLayout btnCancelarModal, @NonNull ImageView iconCancel,
      @NonNull TextView tvBtnCancelar, @NonNull LinearLayout btnContinuarModal,
      @NonNull TextView tvBtnContinuar, @NonNull ImageView iconDireita) {
    this.rootView = rootView;
    this.view7 = view7;
    this.imgCancelar = imgCancelar;
    this.tvCancelTitle = tvCancelTitle;
    this.tvCancelDescription = tvCancelDescription;
    this.linear8 = linear8;
    this.btnCancelarModal = btnCancelarModal;
    this.iconCancel = iconCancel;
    this.tvBtnCancelar = tvBtnCancelar;
    this.btnContinuarModal = btnContinuarModal;
    this.tvBtnContinuar = tvBtnContinuar;
    this.iconDireita = iconDireita;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps bind's argument the layout root even when attaching. The
   * manual addView then requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogCancelarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancelar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelarBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if dialog_cancelar's top element is not a
    // LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    // Each lookup is typed by its local variable. A mismatched widget class in the layout throws
    // ClassCastException on that line.
    View view7 = findChildViewById(rootView, R.id.view7);
    ImageView imgCancelar = findChildViewById(rootView, R.id.img_cancelar);
    TextView tvCancelTitle = findChildViewById(rootView, R.id.tv_cancel_title);
    TextView tvCancelDescription = findChildViewById(rootView, R.id.tv_cancel_description);
    LinearLayout linear8 = findChildViewById(rootView, R.id.linear8);
    LinearLayout btnCancelarModal = findChildViewById(rootView, R.id.btn_cancelar_modal);
    ImageView iconCancel = findChildViewById(rootView, R.id.icon_cancel);
    TextView tvBtnCancelar = findChildViewById(rootView, R.id.tv_btn_cancelar);
    LinearLayout btnContinuarModal = findChildViewById(rootView, R.id.btn_continuar_modal);
    TextView tvBtnContinuar = findChildViewById(rootView, R.id.tv_btn_continuar);
    ImageView iconDireita = findChildViewById(rootView, R.id.icon_direita);
    // All eleven child lookups must succeed. Missing even one, for example icon_direita, throws
    // before any instance exists.
    if (view7 == null || imgCancelar == null || tvCancelTitle == null
        || tvCancelDescription == null || linear8 == null || btnCancelarModal == null
        || iconCancel == null || tvBtnCancelar == null || btnContinuarModal == null
        || tvBtnContinuar == null || iconDireita == null) {
      throw new IllegalStateException("Required views are missing");
    }
    // Positional arguments: tvBtnCancelar and tvBtnContinuar are both TextViews, as are iconCancel
    // and iconDireita, so reordering them would compile but cross the bindings.
    return new DialogCancelarBinding(root, view7, imgCancelar, tvCancelTitle,
        tvCancelDescription, linear8, btnCancelarModal, iconCancel, tvBtnCancelar,
        btnContinuarModal, tvBtnContinuar, iconDireita);
  }

  // Searches the root's children (not the root itself) for the given id.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // Searches one child's subtree at a time in child order and returns the first hit.
        // Returning null after the loop is what makes bind throw.
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
