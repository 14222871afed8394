/*
 * Binds the dialog_pedido layout, an image, title, id and description texts, and a button row with
 * its label, to public final fields under a LinearLayout root. inflate builds the tree and hands
 * its root to bind. bind resolves all six child ids and throws if any is absent, so every field of
 * a returned instance refers to a view in that one tree.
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

public final class DialogPedidoBinding {
  /**
   * The layout root, taken by casting bind's argument; the id search only covers its children.
   */
  @NonNull
  public final LinearLayout rootView;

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

  private DialogPedidoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPedido,
      @NonNull TextView tvPedidoTitle, @NonNull TextView tvPedidoId,
      @NonNull TextView tvPedidoDescription, @NonNull LinearLayout btnEntendido,
      @NonNull TextView tvBtnEntendido) {
    this.rootView = rootView;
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
  public static DialogPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached and then calling addView keeps bind's input the layout root. A non-null
   * parent is needed whenever attachToParent is true.
   */
  @NonNull
  public static DialogPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPedidoBinding bind(@NonNull View rootView) {
    // ClassCastException results if dialog_pedido's root element is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    ImageView imgPedido = findChildViewById(rootView, R.id.img_pedido);
    TextView tvPedidoTitle = findChildViewById(rootView, R.id.tv_pedido_title);
    TextView tvPedidoId = findChildViewById(rootView, R.id.tv_pedido_id);
    TextView tvPedidoDescription = findChildViewById(rootView, R.id.tv_pedido_description);
    LinearLayout btnEntendido = findChildViewById(rootView, R.id.btn_entendido);
    TextView tvBtnEntendido = findChildViewById(rootView, R.id.tv_btn_entendido);
    // Requires all six lookups to succeed. A layout lacking, for example, tv_pedido_id makes bind
    // throw IllegalStateException.
    if (imgPedido == null || tvPedidoTitle == null || tvPedidoId == null
        || tvPedidoDescription == null || btnEntendido == null || tvBtnEntendido == null) {
      throw new IllegalStateException("Required views are missing");
    }
    // Arguments are positional, and tvPedidoTitle, tvPedidoId and tvPedidoDescription share one
    // type, so reordering them compiles but swaps the texts each field controls.
    return new DialogPedidoBinding(root, imgPedido, tvPedidoTitle, tvPedidoId,
        tvPedidoDescription, btnEntendido, tvBtnEntendido);
  }

  // Searches the root's children (not the root itself) for the given id.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // findViewById covers the child and all of its descendants. The loop stops at the first
        // child that yields a match, so later duplicates of the id are not reached.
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
