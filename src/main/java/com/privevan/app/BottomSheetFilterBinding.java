/*
 * Gives typed access to the views of the bottom_sheet_filter layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required id under that root, casts it and builds
 * the binding through the private constructor. A missing id makes bind throw, so a returned
 * instance has all fields set. The root is not held in a separate field: it is stored as
 * containerFilterRoot and returned by getRoot.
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

public final class BottomSheetFilterBinding {
  @NonNull
  public final LinearLayout btnNextPage;

  @NonNull
  public final LinearLayout btnPrevPage;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final LinearLayout containerDriversList;

  /**
   * Holds the root view itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout containerFilterRoot;

  @NonNull
  public final LinearLayout containerPagination;

  @NonNull
  public final ImageView imgNextIcon;

  @NonNull
  public final ImageView imgPrevIcon;

  @NonNull
  public final TextView tvNextLabel;

  @NonNull
  public final TextView tvPrevLabel;

  @NonNull
  public final TextView tvTitleDriversNearby;

  /**
   * Called only from bind once every lookup has succeeded. Several parameters share a type, so the
   * argument order there must match this list; a swap compiles silently.
   */
  private BottomSheetFilterBinding(@NonNull LinearLayout btnNextPage,
      @NonNull LinearLayout btnPrevPage, @NonNull View bottomSheetHandle,
      @NonNull LinearLayout containerDriversList, @NonNull LinearLayout containerFilterRoot,
      @NonNull LinearLayout containerPagination, @NonNull ImageView imgNextIcon,
      @NonNull ImageView imgPrevIcon, @NonNull TextView tvNextLabel, @NonNull TextView tvPrevLabel,
      @NonNull TextView tvTitleDriversNearby) {
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.bottomSheetHandle = bottomSheetHandle;
    this.containerDriversList = containerDriversList;
    this.containerFilterRoot = containerFilterRoot;
    this.containerPagination = containerPagination;
    this.imgNextIcon = imgNextIcon;
    this.imgPrevIcon = imgPrevIcon;
    this.tvNextLabel = tvNextLabel;
    this.tvPrevLabel = tvPrevLabel;
    this.tvTitleDriversNearby = tvTitleDriversNearby;
  }

  @NonNull
  public LinearLayout getRoot() {
    return containerFilterRoot;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so the returned view is the layout root, then attaches it
   * by hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten ids in a fixed order and leaves the labelled block on the first one not found.
   * For example, if btn_next_page is missing, no other lookup runs.
   */
  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next_page;
      LinearLayout btnNextPage = (LinearLayout) findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btn_prev_page;
      LinearLayout btnPrevPage = (LinearLayout) findChildViewById(rootView, id);
      if (btnPrevPage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.container_drivers_list;
      LinearLayout containerDriversList = (LinearLayout) findChildViewById(rootView, id);
      if (containerDriversList == null) {
        break missingId;
      }

      // The root is taken directly rather than searched, since findChildViewById never matches the
      // root itself. Because of this cast, a ViewGroup root of another type fails with
      // ClassCastException, but only once the first four lookups have succeeded.
      LinearLayout containerFilterRoot = (LinearLayout) rootView;

      id = R.id.container_pagination;
      LinearLayout containerPagination = (LinearLayout) findChildViewById(rootView, id);
      if (containerPagination == null) {
        break missingId;
      }

      id = R.id.img_next_icon;
      ImageView imgNextIcon = (ImageView) findChildViewById(rootView, id);
      if (imgNextIcon == null) {
        break missingId;
      }

      id = R.id.img_prev_icon;
      ImageView imgPrevIcon = (ImageView) findChildViewById(rootView, id);
      if (imgPrevIcon == null) {
        break missingId;
      }

      id = R.id.tv_next_label;
      TextView tvNextLabel = (TextView) findChildViewById(rootView, id);
      if (tvNextLabel == null) {
        break missingId;
      }

      id = R.id.tv_prev_label;
      TextView tvPrevLabel = (TextView) findChildViewById(rootView, id);
      if (tvPrevLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_drivers_nearby;
      TextView tvTitleDriversNearby = (TextView) findChildViewById(rootView, id);
      if (tvTitleDriversNearby == null) {
        break missingId;
      }

      return new BottomSheetFilterBinding(btnNextPage, btnPrevPage,
          bottomSheetHandle, containerDriversList, containerFilterRoot, containerPagination,
          imgNextIcon, imgPrevIcon, tvNextLabel, tvPrevLabel, tvTitleDriversNearby);
    }
    // Reached only when a lookup above found nothing.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the direct children of the root (and their descendants) for the given id.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Only the subtrees of the root's children are searched. With duplicate ids, the child at the
    // lowest index wins. A non-ViewGroup root yields null, so bind throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup rootGroup = (ViewGroup) rootView;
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
