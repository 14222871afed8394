/*
 * Holds typed references to the views of the modal_car layout: a LinearLayout root, a drag handle,
 * a title and three parallel card groups (Txopela, Carro, Mototaxi). Each card group is a card
 * layout with an image, an inner layout and three text views. A caller either inflates the layout
 * through inflate, which hands the new view to bind, or passes an existing view straight to bind.
 * bind looks up each id below the root with findChildViewById and throws IllegalStateException if
 * any one is absent. Only then does it call the private constructor, so every public field of a
 * returned instance is non-null.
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

public final class ModalCarBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewDragHandle;

  @NonNull
  public final TextView tvModalTitle;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout cardModalTxopela;

  @NonNull
  public final ImageView imgModalTxopela;

  @NonNull
  public final LinearLayout linear16;

  @NonNull
  public final TextView tvTxtModalTxopela;

  @NonNull
  public final TextView tvDescModalTxopela;

  @NonNull
  public final TextView tvPrecoModalTxopela;

  @NonNull
  public final LinearLayout cardModalCarro;

  @NonNull
  public final ImageView imgModalCarro;

  @NonNull
  public final LinearLayout linear17;

  @NonNull
  public final TextView tvTxtModalCarro;

  @NonNull
  public final TextView tvDescModalCarro;

  @NonNull
  public final TextView tvPrecoModalCarro;

  @NonNull
  public final LinearLayout cardModalMototaxi;

  @NonNull
  public final ImageView imgModalMototaxi;

  @NonNull
  public final LinearLayout linear18;

  @NonNull
  public final TextView tvTxtModalMototaxi;

  @NonNull
  public final TextView tvDescModalMototaxi;

  @NonNull
  public final TextView tvPrecoModalMototaxi;

  /**
   * Private so that instances come only from bind, after its null check has passed; the arguments
   * are stored without being checked again.
   */
  private ModalCarBinding(@NonNull LinearLayout rootView, @NonNull View viewDragHandle,
      @NonNull TextView tvModalTitle, @NonNull LinearLayout linear15,
      @NonNull LinearLayout cardModalTxopela, @NonNull ImageView imgModalTxopela,
      @NonNull LinearLayout linear16, @NonNull TextView tvTxtModalTxopela,
      @NonNull TextView tvDescModalTxopela, @NonNull TextView tvPrecoModalTxopela,
      @NonNull LinearLayout cardModalCarro, @NonNull ImageView imgModalCarro,
      @NonNull LinearLayout linear17, @NonNull TextView tvTxtModalCarro,
      @NonNull TextView tvDescModalCarro, @NonNull TextView tvPrecoModalCarro,
      @NonNull LinearLayout cardModalMototaxi, @NonNull ImageView imgModalMototaxi,
      @NonNull LinearLayout linear18, @NonNull TextView tvTxtModalMototaxi,
      @NonNull TextView tvDescModalMototaxi, @NonNull TextView tvPrecoModalMototaxi) {
    this.rootView = rootView;
    this.viewDragHandle = viewDragHandle;
    this.tvModalTitle = tvModalTitle;
    this.linear15 = linear15;
    this.cardModalTxopela = cardModalTxopela;
    this.imgModalTxopela = imgModalTxopela;
    this.linear16 = linear16;
    this.tvTxtModalTxopela = tvTxtModalTxopela;
    this.tvDescModalTxopela = tvDescModalTxopela;
    this.tvPrecoModalTxopela = tvPrecoModalTxopela;
    this.cardModalCarro = cardModalCarro;
    this.imgModalCarro = imgModalCarro;
    this.linear17 = linear17;
    this.tvTxtModalCarro = tvTxtModalCarro;
    this.tvDescModalCarro = tvDescModalCarro;
    this.tvPrecoModalCarro = tvPrecoModalCarro;
    this.cardModalMototaxi = cardModalMototaxi;
    this.imgModalMototaxi = imgModalMototaxi;
    this.linear18 = linear18;
    this.tvTxtModalMototaxi = tvTxtModalMototaxi;
    this.tvDescModalMototaxi = tvDescModalMototaxi;
    this.tvPrecoModalMototaxi = tvPrecoModalMototaxi;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout params of the layout's root element
   * are not resolved against any container; the caller places the returned root itself.
   */
  @NonNull
  public static ModalCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below when asked. Because of that
    // the value passed to bind is always the new root view, not the parent, while a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.modal_car, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCarBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the passed view is a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    // Each lookup walks the children's subtrees in child order and returns the first match, so if
    // an id appears twice the view under the earlier child wins.
    View viewDragHandle = findChildViewById(rootView, R.id.view_drag_handle);
    TextView tvModalTitle = findChildViewById(rootView, R.id.tv_modal_title);
    LinearLayout linear15 = findChildViewById(rootView, R.id.linear15);
    LinearLayout cardModalTxopela = findChildViewById(rootView, R.id.card_modal_txopela);
    ImageView imgModalTxopela = findChildViewById(rootView, R.id.img_modal_txopela);
    LinearLayout linear16 = findChildViewById(rootView, R.id.linear16);
    TextView tvTxtModalTxopela = findChildViewById(rootView, R.id.tv_txt_modal_txopela);
    TextView tvDescModalTxopela = findChildViewById(rootView, R.id.tv_desc_modal_txopela);
    TextView tvPrecoModalTxopela = findChildViewById(rootView, R.id.tv_preco_modal_txopela);
    LinearLayout cardModalCarro = findChildViewById(rootView, R.id.card_modal_carro);
    ImageView imgModalCarro = findChildViewById(rootView, R.id.img_modal_carro);
    LinearLayout linear17 = findChildViewById(rootView, R.id.linear17);
    TextView tvTxtModalCarro = findChildViewById(rootView, R.id.tv_txt_modal_carro);
    TextView tvDescModalCarro = findChildViewById(rootView, R.id.tv_desc_modal_carro);
    TextView tvPrecoModalCarro = findChildViewById(rootView, R.id.tv_preco_modal_carro);
    LinearLayout cardModalMototaxi = findChildViewById(rootView, R.id.card_modal_mototaxi);
    ImageView imgModalMototaxi = findChildViewById(rootView, R.id.img_modal_mototaxi);
    LinearLayout linear18 = findChildViewById(rootView, R.id.linear18);
    TextView tvTxtModalMototaxi = findChildViewById(rootView, R.id.tv_txt_modal_mototaxi);
    TextView tvDescModalMototaxi = findChildViewById(rootView, R.id.tv_desc_modal_mototaxi);
    TextView tvPrecoModalMototaxi = findChildViewById(rootView, R.id.tv_preco_modal_mototaxi);
    // Any single absent view makes bind throw, so no instance exists with a null field; the same
    // message is used whatever view was absent.
    if (viewDragHandle == null || tvModalTitle == null || linear15 == null
        || cardModalTxopela == null || imgModalTxopela == null || linear16 == null
        || tvTxtModalTxopela == null || tvDescModalTxopela == null || tvPrecoModalTxopela == null
        || cardModalCarro == null || imgModalCarro == null || linear17 == null
        || tvTxtModalCarro == null || tvDescModalCarro == null || tvPrecoModalCarro == null
        || cardModalMototaxi == null || imgModalMototaxi == null || linear18 == null
        || tvTxtModalMototaxi == null || tvDescModalMototaxi == null
        || tvPrecoModalMototaxi == null) {
      throw new IllegalStateException("Required views are missing");
    }
    // Arguments follow the constructor's parameter order; many share a type, so swapping two of
    // the same type would still compile but wire the wrong views to the fields.
    return new ModalCarBinding(root, viewDragHandle, tvModalTitle, linear15,
        cardModalTxopela, imgModalTxopela, linear16, tvTxtModalTxopela, tvDescModalTxopela,
        tvPrecoModalTxopela, cardModalCarro, imgModalCarro, linear17, tvTxtModalCarro,
        tvDescModalCarro, tvPrecoModalCarro, cardModalMototaxi, imgModalMototaxi, linear18,
        tvTxtModalMototaxi, tvDescModalMototaxi, tvPrecoModalMototaxi);
  }

  // Searches only the direct children's subtrees, not the root view itself.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A plain View has no children, so nothing can be found below it and null comes back.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are tried in index order; for example, with the id present under child 1 and
      // child 2, the view under child 1 is returned and child 2 is never searched.
      for (int index = 0; index < group.getChildCount(); index++) {
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          // The cast is unchecked, so a view whose type differs from the caller's variable type
          // fails with ClassCastException at the assignment in bind, not here.
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
