/*
 * Holds typed references to the views of the modal_detalhes layout so callers can reach them
 * without repeated lookups. The inflate methods inflate that layout and pass its root to bind.
 * bind finds each required child by id in a fixed order, checks it is present and hands them all
 * to the private constructor. If any id is missing, the search stops at the first one absent and
 * an IllegalStateException is thrown instead. Every reference is final and set once, so an
 * instance stays tied to the one view tree it was bound to; a new tree needs a new inflate or bind
 * call.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, since the constructor is private, so every field below has passed
 * a null check before it is stored.
 */
public final class ModalDetalhesBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to this type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Each field holds the view found under the matching id in modal_detalhes, for example linear12
   * under R.id.linear12 and tvDriverName under R.id.tv_driver_name. The field's declared class is
   * the class that bind's lookup casts to.
   */
  @NonNull
  public final LinearLayout linear12;

  /**
   * Looked up as a plain View, so any view class under bottom_sheet_handle is accepted.
   */
  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final RelativeLayout relativelayout7;

  @NonNull
  public final LinearLayout containerCarInfo;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final LinearLayout containerDriverProfile;

  /**
   * Declared as ShapeableImageView rather than ImageView. The view under img_driver_user must be
   * that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgDriverUser;

  @NonNull
  public final LinearLayout containerDriverInfo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final LinearLayout containerDriverRating;

  @NonNull
  public final ImageView iconStar;

  @NonNull
  public final TextView tvDriverRating;

  /**
   * Typed as LinearLayout even though the id names a button. The layout must declare a
   * LinearLayout, or a subclass, under btn_driver_message, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnDriverMessage;

  @NonNull
  public final ImageView iconPerson;

  @NonNull
  public final LinearLayout btnDriverCall;

  @NonNull
  public final ImageView iconCall;

  /**
   * Typed as plain View, like view29 and view30, so only View methods are available on it without
   * a further cast.
   */
  @NonNull
  public final View view25;

  @NonNull
  public final LinearLayout itemPickup;

  @NonNull
  public final ImageView iconModo;

  @NonNull
  public final LinearLayout linear26;

  @NonNull
  public final TextView textview16;

  @NonNull
  public final TextView tvPickupCoords;

  @NonNull
  public final ImageView iconRightPickup;

  @NonNull
  public final LinearLayout itemColor;

  @NonNull
  public final ImageView iconColor;

  @NonNull
  public final LinearLayout linear27;

  @NonNull
  public final TextView textview17;

  @NonNull
  public final TextView tvVehicleColor;

  @NonNull
  public final ImageView iconRightColor;

  @NonNull
  public final LinearLayout itemDestination;

  @NonNull
  public final ImageView iconHouse;

  @NonNull
  public final LinearLayout linear28;

  @NonNull
  public final TextView textview18;

  @NonNull
  public final TextView tvAddressDestination;

  @NonNull
  public final ImageView iconRightAddress;

  @NonNull
  public final View view29;

  @NonNull
  public final LinearLayout containerShareCoords;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final TextView textview19;

  @NonNull
  public final ImageView iconInfoShare;

  /**
   * Typed as the AppCompat SwitchCompat. A platform Switch under switch_share_coords would not
   * pass the cast, because it is not a SwitchCompat subclass.
   */
  @NonNull
  public final SwitchCompat switchShareCoords;

  @NonNull
  public final TextView tvShareInfoDesc;

  @NonNull
  public final View view30;

  @NonNull
  public final LinearLayout itemTotalPrice;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final TextView tvLabelTotalPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final LinearLayout linear32;

  /**
   * Typed as LinearLayout, as is btnContinuar below; the layout must provide that class under
   * these ids for bind to succeed.
   */
  @NonNull
  public final LinearLayout btnCancelar;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final TextView tvBtnCancelar;

  @NonNull
  public final LinearLayout btnContinuar;

  @NonNull
  public final ImageView iconDireita;

  @NonNull
  public final TextView tvBtnContinuar;

  /**
   * Parameters follow the same order as the field declarations. bind is the only caller, and every
   * argument it passes has already been checked for null.
   */
  private ModalDetalhesBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout linear12,
      @NonNull View bottomSheetHandle, @NonNull RelativeLayout relativelayout7,
      @NonNull LinearLayout containerCarInfo, @NonNull TextView tvCarTitle, @NonNull TextView tvEta,
      @NonNull TextView tvPlateNumber, @NonNull LinearLayout containerDriverProfile,
      @NonNull ShapeableImageView imgDriverUser, @NonNull LinearLayout containerDriverInfo,
      @NonNull TextView tvDriverName, @NonNull LinearLayout containerDriverRating,
      @NonNull ImageView iconStar, @NonNull TextView tvDriverRating,
      @NonNull LinearLayout btnDriverMessage, @NonNull ImageView iconPerson,
      @NonNull LinearLayout btnDriverCall, @NonNull ImageView iconCall, @NonNull View view25,
      @NonNull LinearLayout itemPickup, @NonNull ImageView iconModo, @NonNull LinearLayout linear26,
      @NonNull TextView textview16, @NonNull TextView tvPickupCoords,
      @NonNull ImageView iconRightPickup, @NonNull LinearLayout itemColor,
      @NonNull ImageView iconColor, @NonNull LinearLayout linear27, @NonNull TextView textview17,
      @NonNull TextView tvVehicleColor, @NonNull ImageView iconRightColor,
      @NonNull LinearLayout itemDestination, @NonNull ImageView iconHouse,
      @NonNull LinearLayout linear28, @NonNull TextView textview18,
      @NonNull TextView tvAddressDestination, @NonNull ImageView iconRightAddress,
      @NonNull View view29, @NonNull LinearLayout containerShareCoords,
      @NonNull LinearLayout linear13, @NonNull LinearLayout linear14, @NonNull TextView textview19,
      @NonNull ImageView iconInfoShare, @NonNull SwitchCompat switchShareCoords,
      @NonNull TextView tvShareInfoDesc, @NonNull View view30,
      @NonNull LinearLayout itemTotalPrice, @NonNull LinearLayout linear4,
      @NonNull TextView tvLabelTotalPrice, @NonNull TextView tvTotalPrice,
      @NonNull LinearLayout linear32, @NonNull LinearLayout btnCancelar,
      @NonNull ImageView iconCancel, @NonNull TextView tvBtnCancelar,
      @NonNull LinearLayout btnContinuar, @NonNull ImageView iconDireita,
      @NonNull TextView tvBtnContinuar) {
    // Plain field assignment; no view is modified, so creating a binding leaves the view tree's
    // state as it was.
    this.rootView = rootView;
    this.linear12 = linear12;
    this.bottomSheetHandle = bottomSheetHandle;
    this.relativelayout7 = relativelayout7;
    this.containerCarInfo = containerCarInfo;
    this.tvCarTitle = tvCarTitle;
    this.tvEta = tvEta;
    this.tvPlateNumber = tvPlateNumber;
    this.containerDriverProfile = containerDriverProfile;
    this.imgDriverUser = imgDriverUser;
    this.containerDriverInfo = containerDriverInfo;
    this.tvDriverName = tvDriverName;
    this.containerDriverRating = containerDriverRating;
    this.iconStar = iconStar;
    this.tvDriverRating = tvDriverRating;
    this.btnDriverMessage = btnDriverMessage;
    this.iconPerson = iconPerson;
    this.btnDriverCall = btnDriverCall;
    this.iconCall = iconCall;
    this.view25 = view25;
    this.itemPickup = itemPickup;
    this.iconModo = iconModo;
    this.linear26 = linear26;
    this.textview16 = textview16;
    this.tvPickupCoords = tvPickupCoords;
    this.iconRightPickup = iconRightPickup;
    this.itemColor = itemColor;
    this.iconColor = iconColor;
    this.linear27 = linear27;
    this.textview17 = textview17;
    this.tvVehicleColor = tvVehicleColor;
    this.iconRightColor = iconRightColor;
    this.itemDestination = itemDestination;
    this.iconHouse = iconHouse;
    this.linear28 = linear28;
    this.textview18 = textview18;
    this.tvAddressDestination = tvAddressDestination;
    this.iconRightAddress = iconRightAddress;
    this.view29 = view29;
    this.containerShareCoords = containerShareCoords;
    this.linear13 = linear13;
    this.linear14 = linear14;
    this.textview19 = textview19;
    this.iconInfoShare = iconInfoShare;
    this.switchShareCoords = switchShareCoords;
    this.tvShareInfoDesc = tvShareInfoDesc;
    this.view30 = view30;
    this.itemTotalPrice = itemTotalPrice;
    this.linear4 = linear4;
    this.tvLabelTotalPrice = tvLabelTotalPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.linear32 = linear32;
    this.btnCancelar = btnCancelar;
    this.iconCancel = iconCancel;
    this.tvBtnCancelar = tvBtnCancelar;
    this.btnContinuar = btnContinuar;
    this.iconDireita = iconDireita;
    this.tvBtnContinuar = tvBtnContinuar;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // Returns the object stored by the constructor rather than doing a new lookup.
    return rootView;
  }

  @NonNull
  public static ModalDetalhesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDetalhesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the inflater returns the layout root itself. With true it
    // would return the parent, and bind would then cast the wrong view. The parent is still passed
    // so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.modal_detalhes, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was just attached, so the lookups do not depend
    // on attachment.
    return bind(root);
  }

  @NonNull
  public static ModalDetalhesBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException before any lookup if the given view is not a
    // NestedScrollView, for instance when a caller passes a parent instead of the layout root.
    NestedScrollView rootView_ = (NestedScrollView) rootView;
    // id is reassigned before each lookup. When the block is left early, it still holds the id of
    // the view that was not found.
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw below. The constructor
    // therefore runs only when every view was found.
    missingId: {
      id = R.id.linear12;
      // The target type is inferred from the local variable. Because the generic cast is
      // unchecked, a view of another class under this id throws ClassCastException on this
      // assignment rather than producing null.
      LinearLayout linear12 = findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.relativelayout7;
      RelativeLayout relativelayout7 = findChildViewById(rootView, id);
      if (relativelayout7 == null) {
        break missingId;
      }

      id = R.id.container_car_info;
      LinearLayout containerCarInfo = findChildViewById(rootView, id);
      if (containerCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_eta;
      TextView tvEta = findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.container_driver_profile;
      LinearLayout containerDriverProfile = findChildViewById(rootView, id);
      if (containerDriverProfile == null) {
        break missingId;
      }

      id = R.id.img_driver_user;
      ShapeableImageView imgDriverUser = findChildViewById(rootView, id);
      if (imgDriverUser == null) {
        break missingId;
      }

      id = R.id.container_driver_info;
      LinearLayout containerDriverInfo = findChildViewById(rootView, id);
      if (containerDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.container_driver_rating;
      LinearLayout containerDriverRating = findChildViewById(rootView, id);
      if (containerDriverRating == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.tv_driver_rating;
      TextView tvDriverRating = findChildViewById(rootView, id);
      if (tvDriverRating == null) {
        break missingId;
      }

      id = R.id.btn_driver_message;
      LinearLayout btnDriverMessage = findChildViewById(rootView, id);
      if (btnDriverMessage == null) {
        break missingId;
      }

      id = R.id.icon_person;
      ImageView iconPerson = findChildViewById(rootView, id);
      if (iconPerson == null) {
        break missingId;
      }

      id = R.id.btn_driver_call;
      LinearLayout btnDriverCall = findChildViewById(rootView, id);
      if (btnDriverCall == null) {
        break missingId;
      }

      id = R.id.icon_call;
      ImageView iconCall = findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several ids are absent, the search stops at the first
      // one in this sequence.
      id = R.id.view25;
      View view25 = findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.item_pickup;
      LinearLayout itemPickup = findChildViewById(rootView, id);
      if (itemPickup == null) {
        break missingId;
      }

      id = R.id.icon_modo;
      ImageView iconModo = findChildViewById(rootView, id);
      if (iconModo == null) {
        break missingId;
      }

      id = R.id.linear26;
      LinearLayout linear26 = findChildViewById(rootView, id);
      if (linear26 == null) {
        break missingId;
      }

      id = R.id.textview16;
      TextView textview16 = findChildViewById(rootView, id);
      if (textview16 == null) {
        break missingId;
      }

      id = R.id.tv_pickup_coords;
      TextView tvPickupCoords = findChildViewById(rootView, id);
      if (tvPickupCoords == null) {
        break missingId;
      }

      id = R.id.icon_right_pickup;
      ImageView iconRightPickup = findChildViewById(rootView, id);
      if (iconRightPickup == null) {
        break missingId;
      }

      id = R.id.item_color;
      LinearLayout itemColor = findChildViewById(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.icon_color;
      ImageView iconColor = findChildViewById(rootView, id);
      if (iconColor == null) {
        break missingId;
      }

      id = R.id.linear27;
      LinearLayout linear27 = findChildViewById(rootView, id);
      if (linear27 == null) {
        break missingId;
      }

      id = R.id.textview17;
      TextView textview17 = findChildViewById(rootView, id);
      if (textview17 == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color;
      TextView tvVehicleColor = findChildViewById(rootView, id);
      if (tvVehicleColor == null) {
        break missingId;
      }

      id = R.id.icon_right_color;
      ImageView iconRightColor = findChildViewById(rootView, id);
      if (iconRightColor == null) {
        break missingId;
      }

      id = R.id.item_destination;
      LinearLayout itemDestination = findChildViewById(rootView, id);
      if (itemDestination == null) {
        break missingId;
      }

      id = R.id.icon_house;
      ImageView iconHouse = findChildViewById(rootView, id);
      if (iconHouse == null) {
        break missingId;
      }

      id = R.id.linear28;
      LinearLayout linear28 = findChildViewById(rootView, id);
      if (linear28 == null) {
        break missingId;
      }

      id = R.id.textview18;
      TextView textview18 = findChildViewById(rootView, id);
      if (textview18 == null) {
        break missingId;
      }

      id = R.id.tv_address_destination;
      TextView tvAddressDestination = findChildViewById(rootView, id);
      if (tvAddressDestination == null) {
        break missingId;
      }

      id = R.id.icon_right_address;
      ImageView iconRightAddress = findChildViewById(rootView, id);
      if (iconRightAddress == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.container_share_coords;
      LinearLayout containerShareCoords = findChildViewById(rootView, id);
      if (containerShareCoords == null) {
        break missingId;
      }

      id = R.id.linear13;
      LinearLayout linear13 = findChildViewById(rootView, id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.linear14;
      LinearLayout linear14 = findChildViewById(rootView, id);
      if (linear14 == null) {
        break missingId;
      }

      id = R.id.textview19;
      TextView textview19 = findChildViewById(rootView, id);
      if (textview19 == null) {
        break missingId;
      }

      id = R.id.icon_info_share;
      ImageView iconInfoShare = findChildViewById(rootView, id);
      if (iconInfoShare == null) {
        break missingId;
      }

      id = R.id.switch_share_coords;
      SwitchCompat switchShareCoords = findChildViewById(rootView, id);
      if (switchShareCoords == null) {
        break missingId;
      }

      id = R.id.tv_share_info_desc;
      TextView tvShareInfoDesc = findChildViewById(rootView, id);
      if (tvShareInfoDesc == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      LinearLayout itemTotalPrice = findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.tv_label_total_price;
      TextView tvLabelTotalPrice = findChildViewById(rootView, id);
      if (tvLabelTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.linear32;
      LinearLayout linear32 = findChildViewById(rootView, id);
      if (linear32 == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      LinearLayout btnCancelar = findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.icon_cancel;
      ImageView iconCancel = findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancelar;
      TextView tvBtnCancelar = findChildViewById(rootView, id);
      if (tvBtnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_continuar;
      LinearLayout btnContinuar = findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.icon_direita;
      ImageView iconDireita = findChildViewById(rootView, id);
      if (iconDireita == null) {
        break missingId;
      }

      id = R.id.tv_btn_continuar;
      TextView tvBtnContinuar = findChildViewById(rootView, id);
      if (tvBtnContinuar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must stay aligned with the
      // constructor's parameter list, because many parameters share a type and a swap would still
      // compile.
      return new ModalDetalhesBinding(rootView_, linear12, bottomSheetHandle,
          relativelayout7, containerCarInfo, tvCarTitle, tvEta, tvPlateNumber, containerDriverProfile,
          imgDriverUser, containerDriverInfo, tvDriverName, containerDriverRating, iconStar,
          tvDriverRating, btnDriverMessage, iconPerson, btnDriverCall, iconCall, view25, itemPickup,
          iconModo, linear26, textview16, tvPickupCoords, iconRightPickup, itemColor, iconColor,
          linear27, textview17, tvVehicleColor, iconRightColor, itemDestination, iconHouse, linear28,
          textview18, tvAddressDestination, iconRightAddress, view29, containerShareCoords, linear13,
          linear14, textview19, iconInfoShare, switchShareCoords, tvShareInfoDesc, view30,
          itemTotalPrice, linear4, tvLabelTotalPrice, tvTotalPrice, linear32, btnCancelar, iconCancel,
          tvBtnCancelar, btnContinuar, iconDireita, tvBtnContinuar);
    }
    // Reached only through a break from the labeled block, that is, when at least one required
    // view was not found.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches only the direct children's subtrees, not the root view itself
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup returns null and
    // bind throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are tried in index order and the first match wins. Each child's findViewById
      // checks the child itself and its descendants. If two children's subtrees hold the same id,
      // the one under the lower index is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i).findViewById(id);
        if (child != null) {
          return (T) child;
        }
      }
      // No child subtree held the id; the null result makes bind break out of its block.
      return null;
    }
    return null;
  }
}
