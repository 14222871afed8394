/*
 * Binds the views of the activity_pagamentos layout to typed fields. inflate inflates the layout
 * without attaching it, optionally adds the root to a parent, and delegates to bind. bind casts
 * the root to RelativeLayout, then resolves each remaining view by id under that root, and throws
 * unless all of them are found. Lookups go through findChildViewById, which searches the root's
 * children and their subtrees. A returned binding keeps the same view references for its whole
 * life.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * The private constructor means instances come only from bind, after every lookup has succeeded.
 */
public final class ActivityPagamentosBinding {

  /**
   * Equal to the view passed to bind; the root is cast instead of searched because the child
   * search skips the root.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgLogoHeader;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final TextView tvTitleFormaPagamento;

  /**
   * Three rows follow with the same four-part shape of container, icon, label and arrow. Each part
   * is its own required lookup, so dropping one view from a single row makes bind fail for the
   * whole layout.
   */
  @NonNull
  public final LinearLayout itemPayCard;

  @NonNull
  public final ImageView iconPayCard;

  @NonNull
  public final TextView tvPayCard;

  @NonNull
  public final ImageView arrowPayCard;

  @NonNull
  public final LinearLayout itemPayCarteira;

  @NonNull
  public final ImageView iconPayCarteira;

  @NonNull
  public final TextView tvPayCarteira;

  @NonNull
  public final ImageView arrowPayCarteira;

  @NonNull
  public final LinearLayout itemPayDinheiro;

  @NonNull
  public final ImageView iconPayDinheiro;

  @NonNull
  public final TextView tvPayDinheiro;

  @NonNull
  public final ImageView arrowPayDinheiro;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final TextView lblValorCorrida;

  @NonNull
  public final TextView tvValorCorrida;

  @NonNull
  public final CardView btnPagarAgora;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final ImageView iconCadeado;

  @NonNull
  public final TextView tvBtnPagar;

  @NonNull
  public final TextView tvPoliticasPagamento;

  /**
   * Parameter order mirrors the field order and the argument order used in bind. Many neighbours
   * share a type, such as the ImageView icons and arrows, so a misordered edit compiles but binds
   * views to the wrong fields.
   */
  private ActivityPagamentosBinding(@NonNull RelativeLayout containerRoot,
      @NonNull RelativeLayout headerBar, @NonNull ImageView btnBack,
      @NonNull ImageView imgLogoHeader, @NonNull LinearLayout containerContent,
      @NonNull ScrollView scrollView, @NonNull LinearLayout linear5,
      @NonNull TextView tvTitleFormaPagamento, @NonNull LinearLayout itemPayCard,
      @NonNull ImageView iconPayCard, @NonNull TextView tvPayCard,
      @NonNull ImageView arrowPayCard, @NonNull LinearLayout itemPayCarteira,
      @NonNull ImageView iconPayCarteira, @NonNull TextView tvPayCarteira,
      @NonNull ImageView arrowPayCarteira, @NonNull LinearLayout itemPayDinheiro,
      @NonNull ImageView iconPayDinheiro, @NonNull TextView tvPayDinheiro,
      @NonNull ImageView arrowPayDinheiro, @NonNull View view6, @NonNull LinearLayout linear7,
      @NonNull TextView lblValorCorrida, @NonNull TextView tvValorCorrida,
      @NonNull CardView btnPagarAgora, @NonNull LinearLayout linear8, @NonNull ImageView iconCadeado,
      @NonNull TextView tvBtnPagar, @NonNull TextView tvPoliticasPagamento) {
    this.containerRoot = containerRoot;
    this.headerBar = headerBar;
    this.btnBack = btnBack;
    this.imgLogoHeader = imgLogoHeader;
    this.containerContent = containerContent;
    this.scrollView = scrollView;
    this.linear5 = linear5;
    this.tvTitleFormaPagamento = tvTitleFormaPagamento;
    this.itemPayCard = itemPayCard;
    this.iconPayCard = iconPayCard;
    this.tvPayCard = tvPayCard;
    this.arrowPayCard = arrowPayCard;
    this.itemPayCarteira = itemPayCarteira;
    this.iconPayCarteira = iconPayCarteira;
    this.tvPayCarteira = tvPayCarteira;
    this.arrowPayCarteira = arrowPayCarteira;
    this.itemPayDinheiro = itemPayDinheiro;
    this.iconPayDinheiro = iconPayDinheiro;
    this.tvPayDinheiro = tvPayDinheiro;
    this.arrowPayDinheiro = arrowPayDinheiro;
    this.view6 = view6;
    this.linear7 = linear7;
    this.lblValorCorrida = lblValorCorrida;
    this.tvValorCorrida = tvValorCorrida;
    this.btnPagarAgora = btnPagarAgora;
    this.linear8 = linear8;
    this.iconCadeado = iconCadeado;
    this.tvBtnPagar = tvBtnPagar;
    this.tvPoliticasPagamento = tvPoliticasPagamento;
  }

  /**
   * Returns the RelativeLayout root for use with setContentView or a parent container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return containerRoot;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root's layout_ attributes are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityPagamentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagamentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because the inflater would then return the
    // parent and bind would receive the wrong view. A non-null parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_pagamentos, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind comes after any attachment, so the root may already sit in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a RelativeLayout, and with
   * IllegalStateException if any listed id is missing.
   */
  @NonNull
  public static ActivityPagamentosBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only route to the throw at its end; the success
    // path returns from inside.
    missingId: {
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      id = R.id.header_bar;
      RelativeLayout headerBar = findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      // Each lookup's target type comes from its local variable, so a view with the right id but
      // the wrong class fails with ClassCastException at the assignment, not with a null. Order
      // decides which missing id stops the search: with btn_back absent, the header_bar search
      // runs, btn_back's returns null, and none of the later ones run.
      id = R.id.btn_back;
      ImageView btnBack = findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_logo_header;
      ImageView imgLogoHeader = findChildViewById(rootView, id);
      if (imgLogoHeader == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.tv_title_forma_pagamento;
      TextView tvTitleFormaPagamento = findChildViewById(rootView, id);
      if (tvTitleFormaPagamento == null) {
        break missingId;
      }

      id = R.id.item_pay_card;
      LinearLayout itemPayCard = findChildViewById(rootView, id);
      if (itemPayCard == null) {
        break missingId;
      }

      id = R.id.icon_pay_card;
      ImageView iconPayCard = findChildViewById(rootView, id);
      if (iconPayCard == null) {
        break missingId;
      }

      id = R.id.tv_pay_card;
      TextView tvPayCard = findChildViewById(rootView, id);
      if (tvPayCard == null) {
        break missingId;
      }

      id = R.id.arrow_pay_card;
      ImageView arrowPayCard = findChildViewById(rootView, id);
      if (arrowPayCard == null) {
        break missingId;
      }

      id = R.id.item_pay_carteira;
      LinearLayout itemPayCarteira = findChildViewById(rootView, id);
      if (itemPayCarteira == null) {
        break missingId;
      }

      id = R.id.icon_pay_carteira;
      ImageView iconPayCarteira = findChildViewById(rootView, id);
      if (iconPayCarteira == null) {
        break missingId;
      }

      id = R.id.tv_pay_carteira;
      TextView tvPayCarteira = findChildViewById(rootView, id);
      if (tvPayCarteira == null) {
        break missingId;
      }

      id = R.id.arrow_pay_carteira;
      ImageView arrowPayCarteira = findChildViewById(rootView, id);
      if (arrowPayCarteira == null) {
        break missingId;
      }

      id = R.id.item_pay_dinheiro;
      LinearLayout itemPayDinheiro = findChildViewById(rootView, id);
      if (itemPayDinheiro == null) {
        break missingId;
      }

      id = R.id.icon_pay_dinheiro;
      ImageView iconPayDinheiro = findChildViewById(rootView, id);
      if (iconPayDinheiro == null) {
        break missingId;
      }

      id = R.id.tv_pay_dinheiro;
      TextView tvPayDinheiro = findChildViewById(rootView, id);
      if (tvPayDinheiro == null) {
        break missingId;
      }

      id = R.id.arrow_pay_dinheiro;
      ImageView arrowPayDinheiro = findChildViewById(rootView, id);
      if (arrowPayDinheiro == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.lbl_valor_corrida;
      TextView lblValorCorrida = findChildViewById(rootView, id);
      if (lblValorCorrida == null) {
        break missingId;
      }

      id = R.id.tv_valor_corrida;
      TextView tvValorCorrida = findChildViewById(rootView, id);
      if (tvValorCorrida == null) {
        break missingId;
      }

      id = R.id.btn_pagar_agora;
      CardView btnPagarAgora = findChildViewById(rootView, id);
      if (btnPagarAgora == null) {
        break missingId;
      }

      id = R.id.linear8;
      LinearLayout linear8 = findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.icon_cadeado;
      ImageView iconCadeado = findChildViewById(rootView, id);
      if (iconCadeado == null) {
        break missingId;
      }

      id = R.id.tv_btn_pagar;
      TextView tvBtnPagar = findChildViewById(rootView, id);
      if (tvBtnPagar == null) {
        break missingId;
      }

      id = R.id.tv_politicas_pagamento;
      TextView tvPoliticasPagamento = findChildViewById(rootView, id);
      if (tvPoliticasPagamento == null) {
        break missingId;
      }

      // Only reached when every lookup found its view, so all arguments are non-null here.
      return new ActivityPagamentosBinding(containerRoot, headerBar, btnBack,
          imgLogoHeader, containerContent, scrollView, linear5, tvTitleFormaPagamento, itemPayCard,
          iconPayCard, tvPayCard, arrowPayCard, itemPayCarteira, iconPayCarteira, tvPayCarteira,
          arrowPayCarteira, itemPayDinheiro, iconPayDinheiro, tvPayDinheiro, arrowPayDinheiro,
          view6, linear7, lblValorCorrida, tvValorCorrida, btnPagarAgora, linear8, iconCadeado,
          tvBtnPagar, tvPoliticasPagamento);
    }
    // Reached on the first missing id; views found before it are discarded.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches only the children of the given view, never the view itself.
  @Nullable
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Anything other than a ViewGroup has no children to search, so null is returned and bind
    // fails at header_bar.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are visited in index order, each with findViewById covering that child and its
      // descendants, so a duplicated id resolves to the first occurrence in this traversal. For
      // example, if the id sits under children 0 and 2 of three, child 0's match is returned and
      // children 1 and 2 are skipped.
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = group.getChildAt(i).findViewById(id);
        if (found != null) {
          // The unchecked cast does nothing at runtime because of erasure; the caller's assignment
          // performs the check.
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
