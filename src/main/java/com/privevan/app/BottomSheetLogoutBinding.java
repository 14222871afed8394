/*
 * Binds the bottom_sheet_logout layout's views to typed final fields. Both inflate overloads end
 * in bind, which searches the root's descendants for each of thirteen ids. It stops at the first
 * missing id and throws IllegalStateException; otherwise it passes all the views plus the root to
 * the private constructor. Callers therefore never see a binding with a null field, and getRoot
 * gives the root LinearLayout to install as a content view.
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
import androidx.cardview.widget.CardView;

public final class BottomSheetLogoutBinding {
  /**
   * The layout root passed to bind, cast to LinearLayout; it is not found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView btnCancelLogout;

  @NonNull
  public final CardView btnConfirmLogout;

  @NonNull
  public final ImageView imageview6;

  @NonNull
  public final ImageView imageview7;

  @NonNull
  public final ImageView imageview8;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final TextView tvCancelLogout;

  @NonNull
  public final TextView tvConfirmLogout;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View view11;

  /**
   * Several parameters share a type: three ImageViews, four LinearLayouts including the root, and
   * four TextViews. The argument order in bind must therefore match this list, because a swap
   * compiles but binds the wrong view.
   */
  private BottomSheetLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCancelLogout, @NonNull CardView btnConfirmLogout,
      @NonNull ImageView imageview6, @NonNull ImageView imageview7, @NonNull ImageView imageview8,
      @NonNull LinearLayout linear12, @NonNull LinearLayout linear13,
      @NonNull LinearLayout linear14, @NonNull TextView tvCancelLogout,
      @NonNull TextView tvConfirmLogout, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle, @NonNull View view11) {
    this.rootView = rootView;
    this.btnCancelLogout = btnCancelLogout;
    this.btnConfirmLogout = btnConfirmLogout;
    this.imageview6 = imageview6;
    this.imageview7 = imageview7;
    this.imageview8 = imageview8;
    this.linear12 = linear12;
    this.linear13 = linear13;
    this.linear14 = linear14;
    this.tvCancelLogout = tvCancelLogout;
    this.tvConfirmLogout = tvConfirmLogout;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.view11 = view11;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no parent layout params are generated for the root and nothing
   * is attached.
   */
  @NonNull
  public static BottomSheetLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the layout's root rather than parent.
   * addView then attaches the root manually, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static BottomSheetLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either succeeds or exits the labelled block to the throw. For example, a layout
   * lacking tv_dialog_title skips only the final view11 lookup before the exception.
   */
  @NonNull
  public static BottomSheetLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel_logout;
      CardView btnCancelLogout = (CardView) findChildViewById(rootView, id);
      if (btnCancelLogout == null) {
        break missingId;
      }

      // btn_confirm_logout must be a CardView; another widget type under that id raises
      // ClassCastException here instead of the missing-views exception.
      id = R.id.btn_confirm_logout;
      CardView btnConfirmLogout = (CardView) findChildViewById(rootView, id);
      if (btnConfirmLogout == null) {
        break missingId;
      }

      id = R.id.imageview6;
      ImageView imageview6 = (ImageView) findChildViewById(rootView, id);
      if (imageview6 == null) {
        break missingId;
      }

      id = R.id.imageview7;
      ImageView imageview7 = (ImageView) findChildViewById(rootView, id);
      if (imageview7 == null) {
        break missingId;
      }

      id = R.id.imageview8;
      ImageView imageview8 = (ImageView) findChildViewById(rootView, id);
      if (imageview8 == null) {
        break missingId;
      }

      id = R.id.linear12;
      LinearLayout linear12 = (LinearLayout) findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.linear13;
      LinearLayout linear13 = (LinearLayout) findChildViewById(rootView, id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.linear14;
      LinearLayout linear14 = (LinearLayout) findChildViewById(rootView, id);
      if (linear14 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_logout;
      TextView tvCancelLogout = (TextView) findChildViewById(rootView, id);
      if (tvCancelLogout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_logout;
      TextView tvConfirmLogout = (TextView) findChildViewById(rootView, id);
      if (tvConfirmLogout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = (TextView) findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view11;
      // Kept as a plain View, so any widget type under this id is accepted without a cast.
      View view11 = findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root is cast only now. A root that is not a ViewGroup never reaches here, because
      // every child search returns null for it.
      return new BottomSheetLogoutBinding((LinearLayout) rootView, btnCancelLogout,
          btnConfirmLogout, imageview6, imageview7, imageview8, linear12, linear13, linear14,
          tvCancelLogout, tvConfirmLogout, tvDialogMessage, tvDialogTitle, view11);
    }
    // At this point id holds the resource id whose lookup failed, which a debugger can show; the
    // message itself is generic.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the direct children of the root (and their descendants) for the given id.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup rootGroup = (ViewGroup) rootView;
      // Each child's findViewById checks that child and its whole subtree, so the first child in
      // index order that contains the id supplies the result.
      for (int index = 0; index < rootGroup.getChildCount(); index++) {
        View found = rootGroup.getChildAt(index).findViewById(id);
        if (found != null) {
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
