/*
 * Binds the activity_pedido layout, whose root is a LinearLayout, to typed fields. inflate
 * inflates it without attaching it, optionally adds it to a parent, and passes it to bind. bind
 * casts the root and resolves each other view by id among its descendants, and throws if any of
 * them is absent.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityPedidoBinding {

  /**
   * Holds the root view itself, which getRoot returns; bind's parameter of the same name is the
   * untyped form of this view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView vscroll2;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final ImageView imgPedido;

  @NonNull
  public final TextView tvPedidoTitle;

  @NonNull
  public final TextView tvPedidoId;

  @NonNull
  public final TextView tvPedidoDescription;

  @NonNull
  public final LinearLayout btnEntendido;

  @NonNull
  public final TextView tvBtnEntendido;

  /**
   * Arguments arrive in field order and bind must pass them in the same order; the several
   * TextView parameters would still compile if swapped.
   */
  private ActivityPedidoBinding(@NonNull LinearLayout rootView, @NonNull ScrollView vscroll2,
      @NonNull LinearLayout linear12, @NonNull ImageView imgPedido,
      @NonNull TextView tvPedidoTitle, @NonNull TextView tvPedidoId,
      @NonNull TextView tvPedidoDescription, @NonNull LinearLayout btnEntendido,
      @NonNull TextView tvBtnEntendido) {
    this.rootView = rootView;
    this.vscroll2 = vscroll2;
    this.linear12 = linear12;
    this.imgPedido = imgPedido;
    this.tvPedidoTitle = tvPedidoTitle;
    this.tvPedidoId = tvPedidoId;
    this.tvPedidoDescription = tvPedidoDescription;
    this.btnEntendido = btnEntendido;
    this.tvBtnEntendido = tvBtnEntendido;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater returns the layout root, not
    // the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout. The root is cast rather than
      // looked up because the child search never matches the root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.vscroll2;
      ScrollView vscroll2 = findChildViewById(rootView, id);
      if (vscroll2 == null) {
        break missingId;
      }

      id = R.id.linear12;
      LinearLayout linear12 = findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.img_pedido;
      ImageView imgPedido = findChildViewById(rootView, id);
      if (imgPedido == null) {
        break missingId;
      }

      id = R.id.tv_pedido_title;
      TextView tvPedidoTitle = findChildViewById(rootView, id);
      if (tvPedidoTitle == null) {
        break missingId;
      }

      id = R.id.tv_pedido_id;
      TextView tvPedidoId = findChildViewById(rootView, id);
      if (tvPedidoId == null) {
        break missingId;
      }

      id = R.id.tv_pedido_description;
      TextView tvPedidoDescription = findChildViewById(rootView, id);
      if (tvPedidoDescription == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view of another class under btn_entendido fails this
      // assignment with ClassCastException.
      id = R.id.btn_entendido;
      LinearLayout btnEntendido = findChildViewById(rootView, id);
      if (btnEntendido == null) {
        break missingId;
      }

      id = R.id.tv_btn_entendido;
      TextView tvBtnEntendido = findChildViewById(rootView, id);
      if (tvBtnEntendido == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityPedidoBinding(rootLayout, vscroll2, linear12, imgPedido,
          tvPedidoTitle, tvPedidoId, tvPedidoDescription, btnEntendido, tvBtnEntendido);
    }
    // The first missing id ends the lookups. For example, without tv_pedido_id, five searches run
    // and this exception follows.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches only the children of the given view, never the view itself.
  @Nullable
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Searches the children in index order, each with its whole subtree, and returns the first
    // match. A non-ViewGroup root, or one with no children, yields null.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = group.getChildAt(i).findViewById(id);
        if (found != null) {
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
