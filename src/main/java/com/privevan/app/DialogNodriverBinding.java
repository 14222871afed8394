/*
 * Binds the dialog_nodriver layout, an image, a title, a description, and a button row with its
 * label, to typed public fields. The LinearLayout root is kept as containerNodriverSheet, and
 * getRoot returns it. inflate creates the tree and calls bind. bind resolves each child id and
 * throws unless all five exist.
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

public final class DialogNodriverBinding {
  /**
   * Holds the layout root. bind fills it by casting its argument rather than by an id lookup,
   * because the search helper never examines the root.
   */
  @NonNull
  public final LinearLayout containerNodriverSheet;

  @NonNull
  public final ImageView imgNodriver;

  @NonNull
  public final TextView tvNodriverTitle;

  @NonNull
  public final TextView tvNodriverDesc;

  @NonNull
  public final LinearLayout btnEntendido;

  @NonNull
  public final TextView tvBtnEntendido;

  private DialogNodriverBinding(@NonNull LinearLayout containerNodriverSheet,
      @NonNull ImageView imgNodriver,
      @NonNull TextView tvNodriverTitle, @NonNull TextView tvNodriverDesc,
      @NonNull LinearLayout btnEntendido, @NonNull TextView tvBtnEntendido) {
    this.containerNodriverSheet = containerNodriverSheet;
    this.imgNodriver = imgNodriver;
    this.tvNodriverTitle = tvNodriverTitle;
    this.tvNodriverDesc = tvNodriverDesc;
    this.btnEntendido = btnEntendido;
    this.tvBtnEntendido = tvBtnEntendido;
  }

  /**
   * Returns the same root that inflate may have added to a parent, suitable for setContentView
   * when inflated without one.
   */
  @NonNull
  public LinearLayout getRoot() {
    return containerNodriverSheet;
  }

  @NonNull
  public static DialogNodriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNodriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent manually when requested, so bind always
    // receives this layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nodriver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNodriverBinding bind(@NonNull View rootView) {
    // A top element other than LinearLayout makes this cast throw ClassCastException.
    LinearLayout root = (LinearLayout) rootView;
    ImageView imgNodriver = findChildViewById(rootView, R.id.img_nodriver);
    TextView tvNodriverTitle = findChildViewById(rootView, R.id.tv_nodriver_title);
    TextView tvNodriverDesc = findChildViewById(rootView, R.id.tv_nodriver_desc);
    // The local type fixes btn_entendido as a LinearLayout in this layout. Another class under
    // this id throws ClassCastException here.
    LinearLayout btnEntendido = findChildViewById(rootView, R.id.btn_entendido);
    TextView tvBtnEntendido = findChildViewById(rootView, R.id.tv_btn_entendido);
    if (imgNodriver == null || tvNodriverTitle == null || tvNodriverDesc == null
        || btnEntendido == null || tvBtnEntendido == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new DialogNodriverBinding(root, imgNodriver, tvNodriverTitle,
        tvNodriverDesc, btnEntendido, tvBtnEntendido);
  }

  // Searches the root's children (not the root itself) for the given id.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // Returns the first match found by scanning each child's subtree in order. null means no
        // child subtree holds the id, which leads bind to throw.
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
