/*
 * Binds the dialog_indisponivel layout, an image, two texts and a button card with its label, to
 * public final fields under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up each id once and throws if any is missing, so a successfully built instance
 * has all five child views.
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

public final class DialogIndisponivelBinding {
  /**
   * Obtained by casting the root passed to bind, not found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageview10;

  @NonNull
  public final TextView textview16;

  @NonNull
  public final TextView textview17;

  /**
   * Here btn_entendido must be a CardView. Layouts whose btn_entendido is a LinearLayout would
   * fail the cast in bind.
   */
  @NonNull
  public final CardView btnEntendido;

  @NonNull
  public final TextView textview18;

  private DialogIndisponivelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview10,
      @NonNull TextView textview16, @NonNull TextView textview17, @NonNull CardView btnEntendido,
      @NonNull TextView textview18) {
    this.rootView = rootView;
    this.imageview10 = imageview10;
    this.textview16 = textview16;
    this.textview17 = textview17;
    this.btnEntendido = btnEntendido;
    this.textview18 = textview18;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndisponivelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndisponivelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value handed to bind is this layout's root and not
    // parent. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_indisponivel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndisponivelBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the layout's root is anything other than a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    ImageView imageview10 = findChildViewById(rootView, R.id.imageview10);
    TextView textview16 = findChildViewById(rootView, R.id.textview16);
    TextView textview17 = findChildViewById(rootView, R.id.textview17);
    // The CardView type is enforced at this assignment; a different widget with this id throws
    // ClassCastException.
    CardView btnEntendido = findChildViewById(rootView, R.id.btn_entendido);
    TextView textview18 = findChildViewById(rootView, R.id.textview18);
    // Every one of the five ids must resolve, or no binding is returned.
    if (imageview10 == null || textview16 == null || textview17 == null || btnEntendido == null
        || textview18 == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new DialogIndisponivelBinding(root, imageview10, textview16,
        textview17, btnEntendido, textview18);
  }

  // Searches the root's children (not the root itself) for the given id.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // Each child is searched together with its descendants, in child order, and the first
        // match is returned.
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
