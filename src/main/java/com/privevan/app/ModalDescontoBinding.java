/*
 * Gives typed access to the views of the modal_desconto layout: a LinearLayout root, view2, an
 * illustration image, a message text and two button layouts (btnEntendido, btnSaberMais), each
 * paired with its own text view. inflate builds the view tree and passes it to bind. bind resolves
 * all seven ids under the root and throws IllegalStateException if any is absent, so a returned
 * instance never has a null field. ModalDescontoActivity uses the one-argument inflate and sets
 * getRoot as its content view.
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

public final class ModalDescontoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView imgDescontoIlustracao;

  @NonNull
  public final TextView tvDescontoMensagem;

  @NonNull
  public final LinearLayout btnEntendido;

  @NonNull
  public final TextView tvEntendido;

  @NonNull
  public final LinearLayout btnSaberMais;

  @NonNull
  public final TextView tvSaberMais;

  private ModalDescontoBinding(@NonNull LinearLayout rootView, @NonNull View view2,
      @NonNull ImageView imgDescontoIlustracao, @NonNull TextView tvDescontoMensagem,
      @NonNull LinearLayout btnEntendido, @NonNull TextView tvEntendido,
      @NonNull LinearLayout btnSaberMais, @NonNull TextView tvSaberMais) {
    this.rootView = rootView;
    this.view2 = view2;
    this.imgDescontoIlustracao = imgDescontoIlustracao;
    this.tvDescontoMensagem = tvDescontoMensagem;
    this.btnEntendido = btnEntendido;
    this.tvEntendido = tvEntendido;
    this.btnSaberMais = btnSaberMais;
    this.tvSaberMais = tvSaberMais;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDescontoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDescontoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand when asked, so bind always receives
    // the new root, not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_desconto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDescontoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the passed view is a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    View view2 = findChildViewById(rootView, R.id.view2);
    ImageView imgDescontoIlustracao = findChildViewById(rootView, R.id.img_desconto_ilustracao);
    TextView tvDescontoMensagem = findChildViewById(rootView, R.id.tv_desconto_mensagem);
    LinearLayout btnEntendido = findChildViewById(rootView, R.id.btn_entendido);
    TextView tvEntendido = findChildViewById(rootView, R.id.tv_entendido);
    LinearLayout btnSaberMais = findChildViewById(rootView, R.id.btn_saber_mais);
    TextView tvSaberMais = findChildViewById(rootView, R.id.tv_saber_mais);
    // One absent view fails the whole bind, whichever it is.
    if (view2 == null || imgDescontoIlustracao == null || tvDescontoMensagem == null
        || btnEntendido == null || tvEntendido == null || btnSaberMais == null
        || tvSaberMais == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new ModalDescontoBinding(root, view2, imgDescontoIlustracao,
        tvDescontoMensagem, btnEntendido, tvEntendido, btnSaberMais, tvSaberMais);
  }

  // Searches only the direct children's subtrees, not the root view itself.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // Children are tried in index order and the first match wins, so a duplicated id resolves
        // to the view under the earlier child.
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
