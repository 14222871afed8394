/*
 * Wraps the views of the bottom_sheet_carteira_digital layout in typed final fields, so callers
 * reach each widget without repeated lookups. Both inflate overloads produce a root view and pass
 * it to bind. bind looks up each required id beneath that root, casts it to its widget type and
 * hands everything to the private constructor. If any lookup fails, bind throws instead of
 * returning a partial binding, so every field of a returned instance is non-null.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class BottomSheetCarteiraDigitalBinding {
  /**
   * The view handed to bind, cast to LinearLayout; unlike the other fields it is not found by id,
   * and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView btnConfirmarCarteira;

  @NonNull
  public final LinearLayout containerDetalhesMpesa;

  @NonNull
  public final ImageView iconDireita;

  @NonNull
  public final ImageView imageview5;

  @NonNull
  public final ImageView imageview6;

  @NonNull
  public final ImageView imageview7;

  @NonNull
  public final ImageView imageview8;

  @NonNull
  public final LinearLayout itemEmola;

  @NonNull
  public final LinearLayout itemMkesh;

  @NonNull
  public final LinearLayout itemMpesa;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final RadioButton rbMpesa;

  @NonNull
  public final TextView tvBsTitle;

  @NonNull
  public final TextView tvBtnConfirmar;

  @NonNull
  public final TextView tvEmolaTitle;

  @NonNull
  public final TextView tvInstrucaoMpesa;

  @NonNull
  public final TextView tvLblNumPagamento;

  @NonNull
  public final TextView tvMkeshTitle;

  @NonNull
  public final TextView tvMpesaTitle;

  @NonNull
  public final TextView tvNumeroMpesa;

  @NonNull
  public final View view11;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument order in bind must match this list exactly: a swap still compiles but binds the wrong
   * view.
   */
  private BottomSheetCarteiraDigitalBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnConfirmarCarteira, @NonNull LinearLayout containerDetalhesMpesa,
      @NonNull ImageView iconDireita, @NonNull ImageView imageview5, @NonNull ImageView imageview6,
      @NonNull ImageView imageview7, @NonNull ImageView imageview8,
      @NonNull LinearLayout itemEmola, @NonNull LinearLayout itemMkesh,
      @NonNull LinearLayout itemMpesa, @NonNull LinearLayout linear12,
      @NonNull LinearLayout linear14, @NonNull RadioButton rbMpesa, @NonNull TextView tvBsTitle,
      @NonNull TextView tvBtnConfirmar, @NonNull TextView tvEmolaTitle,
      @NonNull TextView tvInstrucaoMpesa, @NonNull TextView tvLblNumPagamento,
      @NonNull TextView tvMkeshTitle, @NonNull TextView tvMpesaTitle,
      @NonNull TextView tvNumeroMpesa, @NonNull View view11) {
    this.rootView = rootView;
    this.btnConfirmarCarteira = btnConfirmarCarteira;
    this.containerDetalhesMpesa = containerDetalhesMpesa;
    this.iconDireita = iconDireita;
    this.imageview5 = imageview5;
    this.imageview6 = imageview6;
    this.imageview7 = imageview7;
    this.imageview8 = imageview8;
    this.itemEmola = itemEmola;
    this.itemMkesh = itemMkesh;
    this.itemMpesa = itemMpesa;
    this.linear12 = linear12;
    this.linear14 = linear14;
    this.rbMpesa = rbMpesa;
    this.tvBsTitle = tvBsTitle;
    this.tvBtnConfirmar = tvBtnConfirmar;
    this.tvEmolaTitle = tvEmolaTitle;
    this.tvInstrucaoMpesa = tvInstrucaoMpesa;
    this.tvLblNumPagamento = tvLblNumPagamento;
    this.tvMkeshTitle = tvMkeshTitle;
    this.tvMpesaTitle = tvMpesaTitle;
    this.tvNumeroMpesa = tvNumeroMpesa;
    this.view11 = view11;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are generated for the root and nothing is
   * attached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static BottomSheetCarteiraDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent; addView then attaches it by hand. When attachToParent is true, parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetCarteiraDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_carteira_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id that no descendant of rootView carries;
   * control then leaves the labelled block for the throw. For example, if tv_emola_title is
   * absent, the six lookups after it are skipped and the exception follows.
   */
  @NonNull
  public static BottomSheetCarteiraDigitalBinding bind(@NonNull View rootView) {
    // Reassigned before each search, so at the throw it holds the id whose lookup failed; the
    // exception message itself is generic.
    int id;
    missingId: {
      id = R.id.btn_confirmar_carteira;
      // The cast assumes this id names a CardView; a view of another type under the same id raises
      // ClassCastException here rather than the missing-views exception.
      CardView btnConfirmarCarteira = (CardView) findChildViewById(rootView, id);
      if (btnConfirmarCarteira == null) {
        break missingId;
      }

      id = R.id.container_detalhes_mpesa;
      LinearLayout containerDetalhesMpesa = (LinearLayout) findChildViewById(rootView, id);
      if (containerDetalhesMpesa == null) {
        break missingId;
      }

      id = R.id.icon_direita;
      ImageView iconDireita = (ImageView) findChildViewById(rootView, id);
      if (iconDireita == null) {
        break missingId;
      }

      id = R.id.imageview5;
      ImageView imageview5 = (ImageView) findChildViewById(rootView, id);
      if (imageview5 == null) {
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

      id = R.id.item_emola;
      LinearLayout itemEmola = (LinearLayout) findChildViewById(rootView, id);
      if (itemEmola == null) {
        break missingId;
      }

      id = R.id.item_mkesh;
      LinearLayout itemMkesh = (LinearLayout) findChildViewById(rootView, id);
      if (itemMkesh == null) {
        break missingId;
      }

      id = R.id.item_mpesa;
      LinearLayout itemMpesa = (LinearLayout) findChildViewById(rootView, id);
      if (itemMpesa == null) {
        break missingId;
      }

      id = R.id.linear12;
      LinearLayout linear12 = (LinearLayout) findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.linear14;
      LinearLayout linear14 = (LinearLayout) findChildViewById(rootView, id);
      if (linear14 == null) {
        break missingId;
      }

      id = R.id.rb_mpesa;
      RadioButton rbMpesa = (RadioButton) findChildViewById(rootView, id);
      if (rbMpesa == null) {
        break missingId;
      }

      id = R.id.tv_bs_title;
      TextView tvBsTitle = (TextView) findChildViewById(rootView, id);
      if (tvBsTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirmar;
      TextView tvBtnConfirmar = (TextView) findChildViewById(rootView, id);
      if (tvBtnConfirmar == null) {
        break missingId;
      }

      id = R.id.tv_emola_title;
      TextView tvEmolaTitle = (TextView) findChildViewById(rootView, id);
      if (tvEmolaTitle == null) {
        break missingId;
      }

      id = R.id.tv_instrucao_mpesa;
      TextView tvInstrucaoMpesa = (TextView) findChildViewById(rootView, id);
      if (tvInstrucaoMpesa == null) {
        break missingId;
      }

      id = R.id.tv_lbl_num_pagamento;
      TextView tvLblNumPagamento = (TextView) findChildViewById(rootView, id);
      if (tvLblNumPagamento == null) {
        break missingId;
      }

      id = R.id.tv_mkesh_title;
      TextView tvMkeshTitle = (TextView) findChildViewById(rootView, id);
      if (tvMkeshTitle == null) {
        break missingId;
      }

      id = R.id.tv_mpesa_title;
      TextView tvMpesaTitle = (TextView) findChildViewById(rootView, id);
      if (tvMpesaTitle == null) {
        break missingId;
      }

      id = R.id.tv_numero_mpesa;
      TextView tvNumeroMpesa = (TextView) findChildViewById(rootView, id);
      if (tvNumeroMpesa == null) {
        break missingId;
      }

      id = R.id.view11;
      // Kept as a plain View, so no cast is needed and any widget type under this id is accepted.
      View view11 = findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // rootView is cast only here, after all 22 lookups have succeeded. A root that is not a
      // ViewGroup never gets this far, because every child search returns null for it.
      return new BottomSheetCarteiraDigitalBinding((LinearLayout) rootView, btnConfirmarCarteira,
          containerDetalhesMpesa, iconDireita, imageview5, imageview6, imageview7, imageview8,
          itemEmola, itemMkesh, itemMpesa, linear12, linear14, rbMpesa, tvBsTitle, tvBtnConfirmar,
          tvEmolaTitle, tvInstrucaoMpesa, tvLblNumPagamento, tvMkeshTitle, tvMpesaTitle,
          tvNumeroMpesa, view11);
    }
    // Reached only through break missingId, i.e. when some required id was not found under the
    // root.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the direct children of the root (and their descendants) for the given id.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A plain View has no children to search, so the result is null and bind reports missing
    // views.
    if (rootView instanceof ViewGroup) {
      ViewGroup rootGroup = (ViewGroup) rootView;
      // Children are tried in index order and the first subtree holding the id wins; if children 0
      // and 2 both contain it, child 0's match is returned. The root's own id is never checked.
      for (int index = 0; index < rootGroup.getChildCount(); index++) {
        View found = rootGroup.getChildAt(index).findViewById(id);
        if (found != null) {
          // This cast checks no widget type; the explicit cast at each call in bind is where a
          // wrong type would fail.
          return (T) found;
        }
      }
      // No child subtree held the id.
      return null;
    }
    return null;
  }
}
