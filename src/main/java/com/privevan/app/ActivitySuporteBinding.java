/*
 * Binds R.layout.activity_suporte to typed fields: inflate creates the tree and calls bind, which
 * searches beneath the root for 23 views by id, one after another, and passes them with the root
 * cast to LinearLayout to the private constructor. The first id that findChildViewById cannot find
 * breaks out of the labeled block and ends in IllegalStateException, so a returned binding has
 * every field set. A view of the wrong class under an id, or a root that is not a LinearLayout,
 * fails with ClassCastException instead.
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

public final class ActivitySuporteBinding {
  /**
   * Not looked up: it is the view passed to bind, and getRoot returns this exact reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerSuporte;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ScrollView vscroll4;

  @NonNull
  public final LinearLayout linear22;

  /**
   * imgSocorro shares its name and id name with a field of ActivitySocorroBinding; each binding
   * looks it up only in its own tree.
   */
  @NonNull
  public final ImageView imgSocorro;

  @NonNull
  public final TextView tvDescription;

  /**
   * btnOptionCall through imageview22 form three groups found in this order in bind, each laid out
   * as LinearLayout, ImageView, TextView, ImageView.
   */
  @NonNull
  public final LinearLayout btnOptionCall;

  @NonNull
  public final ImageView iconPhoneOption;

  @NonNull
  public final TextView tvCallTitle;

  @NonNull
  public final ImageView imageview20;

  @NonNull
  public final LinearLayout btnOptionChat;

  @NonNull
  public final ImageView iconChatOption;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final ImageView imageview21;

  @NonNull
  public final LinearLayout btnOptionWhatsapp;

  @NonNull
  public final ImageView iconWhatsappOption;

  @NonNull
  public final TextView tvWhatsappTitle;

  @NonNull
  public final ImageView imageview22;

  @NonNull
  public final TextView tvPolicyText;

  private ActivitySuporteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerSuporte, @NonNull LinearLayout btnBack,
      @NonNull ImageView iconBack, @NonNull TextView tvHeaderTitle, @NonNull LinearLayout btnInfo,
      @NonNull ImageView iconInfo, @NonNull ScrollView vscroll4, @NonNull LinearLayout linear22,
      @NonNull ImageView imgSocorro, @NonNull TextView tvDescription,
      @NonNull LinearLayout btnOptionCall, @NonNull ImageView iconPhoneOption,
      @NonNull TextView tvCallTitle, @NonNull ImageView imageview20,
      @NonNull LinearLayout btnOptionChat, @NonNull ImageView iconChatOption,
      @NonNull TextView tvChatTitle, @NonNull ImageView imageview21,
      @NonNull LinearLayout btnOptionWhatsapp, @NonNull ImageView iconWhatsappOption,
      @NonNull TextView tvWhatsappTitle, @NonNull ImageView imageview22,
      @NonNull TextView tvPolicyText) {
    // Plain field assignment with no checks; bind makes sure every argument is non-null before
    // calling.
    this.rootView = rootView;
    this.headerSuporte = headerSuporte;
    this.btnBack = btnBack;
    this.iconBack = iconBack;
    this.tvHeaderTitle = tvHeaderTitle;
    this.btnInfo = btnInfo;
    this.iconInfo = iconInfo;
    this.vscroll4 = vscroll4;
    this.linear22 = linear22;
    this.imgSocorro = imgSocorro;
    this.tvDescription = tvDescription;
    this.btnOptionCall = btnOptionCall;
    this.iconPhoneOption = iconPhoneOption;
    this.tvCallTitle = tvCallTitle;
    this.imageview20 = imageview20;
    this.btnOptionChat = btnOptionChat;
    this.iconChatOption = iconChatOption;
    this.tvChatTitle = tvChatTitle;
    this.imageview21 = imageview21;
    this.btnOptionWhatsapp = btnOptionWhatsapp;
    this.iconWhatsappOption = iconWhatsappOption;
    this.tvWhatsappTitle = tvWhatsappTitle;
    this.imageview22 = imageview22;
    this.tvPolicyText = tvPolicyText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuporteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not set from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // while still returning the root itself; with true it would return parent and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_suporte, parent, false);
    if (attachToParent) {
      // Attachment happens only here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuporteBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, and each one walks the root's children again from index 0.
      id = R.id.header_suporte;
      // The generic helper infers RelativeLayout from this declaration, so a view of another class
      // with this id throws ClassCastException on this line.
      RelativeLayout headerSuporte = findChildViewById(rootView, id);
      if (headerSuporte == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.btn_info;
      LinearLayout btnInfo = findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.vscroll4;
      ScrollView vscroll4 = findChildViewById(rootView, id);
      if (vscroll4 == null) {
        break missingId;
      }

      id = R.id.linear22;
      LinearLayout linear22 = findChildViewById(rootView, id);
      if (linear22 == null) {
        break missingId;
      }

      id = R.id.img_socorro;
      ImageView imgSocorro = findChildViewById(rootView, id);
      if (imgSocorro == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btn_option_call;
      LinearLayout btnOptionCall = findChildViewById(rootView, id);
      if (btnOptionCall == null) {
        break missingId;
      }

      id = R.id.icon_phone_option;
      ImageView iconPhoneOption = findChildViewById(rootView, id);
      if (iconPhoneOption == null) {
        break missingId;
      }

      id = R.id.tv_call_title;
      TextView tvCallTitle = findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.imageview20;
      ImageView imageview20 = findChildViewById(rootView, id);
      if (imageview20 == null) {
        break missingId;
      }

      id = R.id.btn_option_chat;
      LinearLayout btnOptionChat = findChildViewById(rootView, id);
      if (btnOptionChat == null) {
        break missingId;
      }

      id = R.id.icon_chat_option;
      ImageView iconChatOption = findChildViewById(rootView, id);
      if (iconChatOption == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.imageview21;
      ImageView imageview21 = findChildViewById(rootView, id);
      if (imageview21 == null) {
        break missingId;
      }

      id = R.id.btn_option_whatsapp;
      LinearLayout btnOptionWhatsapp = findChildViewById(rootView, id);
      if (btnOptionWhatsapp == null) {
        break missingId;
      }

      id = R.id.icon_whatsapp_option;
      ImageView iconWhatsappOption = findChildViewById(rootView, id);
      if (iconWhatsappOption == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_title;
      TextView tvWhatsappTitle = findChildViewById(rootView, id);
      if (tvWhatsappTitle == null) {
        break missingId;
      }

      id = R.id.imageview22;
      ImageView imageview22 = findChildViewById(rootView, id);
      if (imageview22 == null) {
        break missingId;
      }

      id = R.id.tv_policy_text;
      TextView tvPolicyText = findChildViewById(rootView, id);
      if (tvPolicyText == null) {
        break missingId;
      }

      // Arguments bind to parameters by position; neighbours of the same type, such as the
      // ImageViews in each option group, could be swapped without a compile error, so keep this
      // list in the constructor's order.
      return new ActivitySuporteBinding((LinearLayout) rootView, headerSuporte, btnBack, iconBack,
          tvHeaderTitle, btnInfo, iconInfo, vscroll4, linear22, imgSocorro, tvDescription,
          btnOptionCall, iconPhoneOption, tvCallTitle, imageview20, btnOptionChat, iconChatOption,
          tvChatTitle, imageview21, btnOptionWhatsapp, iconWhatsappOption, tvWhatsappTitle,
          imageview22, tvPolicyText);
    }
    // Reached only by a break from the block, when some lookup returned null.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the root's children only, never the root view itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root without children cannot contain the ids, so it yields null and bind throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are visited by increasing index and the first match returns, which settles
      // duplicate ids in favour of the earlier child.
      for (int index = 0; index < group.getChildCount(); index++) {
        // Each child's findViewById covers that child and all its descendants.
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          // Unchecked cast: the real type check happens at the assignment in bind.
          return (T) found;
        }
      }
      // None of the children's subtrees holds the id, which includes a root with no children.
      return null;
    }
    return null;
  }
}
