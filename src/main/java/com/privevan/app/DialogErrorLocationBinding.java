/*
 * Holds the four child views of the dialog_error_location layout, an illustration, a message text,
 * and a button row with its label, plus the LinearLayout root. inflate creates the tree and calls
 * bind. bind resolves every id below the root and throws unless all are present, so the fields are
 * never null.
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

public final class DialogErrorLocationBinding {
  /**
   * Obtained by casting bind's argument, not by id, because the lookup helper skips the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgErrorIllustration;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final LinearLayout btnEntendido;

  @NonNull
  public final TextView tvBtnEntendido;

  private DialogErrorLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgErrorIllustration, @NonNull TextView tvErrorMessage,
      @NonNull LinearLayout btnEntendido, @NonNull TextView tvBtnEntendido) {
    this.rootView = rootView;
    this.imgErrorIllustration = imgErrorIllustration;
    this.tvErrorMessage = tvErrorMessage;
    this.btnEntendido = btnEntendido;
    this.tvBtnEntendido = tvBtnEntendido;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflating unattached.
   */
  @NonNull
  public static DialogErrorLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorLocationBinding bind(@NonNull View rootView) {
    // Requires the layout's top element to be a LinearLayout, or ClassCastException is thrown.
    LinearLayout root = (LinearLayout) rootView;
    ImageView imgErrorIllustration = findChildViewById(rootView, R.id.img_error_illustration);
    TextView tvErrorMessage = findChildViewById(rootView, R.id.tv_error_message);
    LinearLayout btnEntendido = findChildViewById(rootView, R.id.btn_entendido);
    TextView tvBtnEntendido = findChildViewById(rootView, R.id.tv_btn_entendido);
    // Any absent id among the four aborts binding with IllegalStateException.
    if (imgErrorIllustration == null || tvErrorMessage == null || btnEntendido == null
        || tvBtnEntendido == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new DialogErrorLocationBinding(root, imgErrorIllustration,
        tvErrorMessage, btnEntendido, tvBtnEntendido);
  }

  // Searches the root's children (not the root itself) for the given id.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // The first child whose subtree contains the id supplies the result, so a repeated id
        // deeper in a later child is ignored.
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
