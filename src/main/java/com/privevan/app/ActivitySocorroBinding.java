/*
 * Binds the view tree of R.layout.activity_socorro to typed fields: inflate builds the tree and
 * hands its root to bind, bind finds 35 views by id beneath that root and passes them with the
 * root to the private constructor, and the result exposes each one as a final field. Lookups go
 * through findChildViewById, which searches only the root's descendants. If any id is absent, or a
 * found view or the root has another type than expected, construction fails, so a returned binding
 * always holds every view. The object keeps no other state and is built only by bind.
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

public final class ActivitySocorroBinding {
  /**
   * The view given to bind, cast to LinearLayout rather than looked up by id; getRoot returns this
   * same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every field from here on is non-null once construction succeeds, because bind stops at the
   * first lookup that returns null before it reaches the constructor.
   */
  @NonNull
  public final RelativeLayout headerToolbar;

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
  public final ScrollView vscroll2;

  @NonNull
  public final LinearLayout linear16;

  @NonNull
  public final ImageView imgSocorro;

  @NonNull
  public final TextView tvDescription;

  /**
   * btnCallPolicia through imageview10 are found in this order in bind, just after tvDescription;
   * the next three groups repeat the same six view types in the same order.
   */
  @NonNull
  public final LinearLayout btnCallPolicia;

  @NonNull
  public final ImageView imageview9;

  @NonNull
  public final LinearLayout linear17;

  @NonNull
  public final TextView tvLabelPolicia;

  @NonNull
  public final TextView tvNumPolicia;

  @NonNull
  public final ImageView imageview10;

  @NonNull
  public final LinearLayout btnCallBombeiros;

  @NonNull
  public final ImageView imageview11;

  @NonNull
  public final LinearLayout linear18;

  @NonNull
  public final TextView tvLabelBombeiros;

  @NonNull
  public final TextView tvNumBombeiros;

  @NonNull
  public final ImageView imageview12;

  @NonNull
  public final LinearLayout btnCallAmbulancia;

  @NonNull
  public final ImageView imageview13;

  @NonNull
  public final LinearLayout linear19;

  @NonNull
  public final TextView tvLabelAmbulancia;

  @NonNull
  public final TextView tvNumAmbulancia;

  @NonNull
  public final ImageView imageview14;

  @NonNull
  public final LinearLayout btnCallPrivevan;

  @NonNull
  public final ImageView imageview15;

  @NonNull
  public final LinearLayout linear20;

  @NonNull
  public final TextView tvLabelPrivevan;

  @NonNull
  public final TextView tvNumPrivevan;

  @NonNull
  public final ImageView imageview16;

  /**
   * tvPolicyLink is the last view looked up in bind and the last constructor argument.
   */
  @NonNull
  public final TextView tvPolicyLink;

  private ActivitySocorroBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerToolbar, @NonNull LinearLayout btnBack,
      @NonNull ImageView iconBack, @NonNull TextView tvHeaderTitle, @NonNull LinearLayout btnInfo,
      @NonNull ImageView iconInfo, @NonNull ScrollView vscroll2, @NonNull LinearLayout linear16,
      @NonNull ImageView imgSocorro, @NonNull TextView tvDescription,
      @NonNull LinearLayout btnCallPolicia, @NonNull ImageView imageview9,
      @NonNull LinearLayout linear17, @NonNull TextView tvLabelPolicia,
      @NonNull TextView tvNumPolicia, @NonNull ImageView imageview10,
      @NonNull LinearLayout btnCallBombeiros, @NonNull ImageView imageview11,
      @NonNull LinearLayout linear18, @NonNull TextView tvLabelBombeiros,
      @NonNull TextView tvNumBombeiros, @NonNull ImageView imageview12,
      @NonNull LinearLayout btnCallAmbulancia, @NonNull ImageView imageview13,
      @NonNull LinearLayout linear19, @NonNull TextView tvLabelAmbulancia,
      @NonNull TextView tvNumAmbulancia, @NonNull ImageView imageview14,
      @NonNull LinearLayout btnCallPrivevan, @NonNull ImageView imageview15,
      @NonNull LinearLayout linear20, @NonNull TextView tvLabelPrivevan,
      @NonNull TextView tvNumPrivevan, @NonNull ImageView imageview16,
      @NonNull TextView tvPolicyLink) {
    // Each parameter is copied into the field of the same name with no checks, so the non-null
    // guarantee rests entirely on bind.
    this.rootView = rootView;
    this.headerToolbar = headerToolbar;
    this.btnBack = btnBack;
    this.iconBack = iconBack;
    this.tvHeaderTitle = tvHeaderTitle;
    this.btnInfo = btnInfo;
    this.iconInfo = iconInfo;
    this.vscroll2 = vscroll2;
    this.linear16 = linear16;
    this.imgSocorro = imgSocorro;
    this.tvDescription = tvDescription;
    this.btnCallPolicia = btnCallPolicia;
    this.imageview9 = imageview9;
    this.linear17 = linear17;
    this.tvLabelPolicia = tvLabelPolicia;
    this.tvNumPolicia = tvNumPolicia;
    this.imageview10 = imageview10;
    this.btnCallBombeiros = btnCallBombeiros;
    this.imageview11 = imageview11;
    this.linear18 = linear18;
    this.tvLabelBombeiros = tvLabelBombeiros;
    this.tvNumBombeiros = tvNumBombeiros;
    this.imageview12 = imageview12;
    this.btnCallAmbulancia = btnCallAmbulancia;
    this.imageview13 = imageview13;
    this.linear19 = linear19;
    this.tvLabelAmbulancia = tvLabelAmbulancia;
    this.tvNumAmbulancia = tvNumAmbulancia;
    this.imageview14 = imageview14;
    this.btnCallPrivevan = btnCallPrivevan;
    this.imageview15 = imageview15;
    this.linear20 = linear20;
    this.tvLabelPrivevan = tvLabelPrivevan;
    this.tvNumPrivevan = tvNumPrivevan;
    this.imageview16 = imageview16;
    this.tvPolicyLink = tvPolicyLink;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a parent or making it a
    // content view attaches the bound tree itself.
    return rootView;
  }

  @NonNull
  public static ActivitySocorroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocorroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // instead of the inflated root and bind would search the wrong view; passing parent still lets
    // the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_socorro, parent, false);
    // Attaching is done by hand afterwards; a true flag needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root added above stays in parent; the exception is not caught here.
    return bind(root);
  }

  @NonNull
  public static ActivitySocorroBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup breaks out it still holds the resource id of
    // the view that was not found.
    int id;
    // The labeled block gives failures a single exit: any null lookup jumps past the return to the
    // throw after the block.
    missingId: {
      id = R.id.header_toolbar;
      // findChildViewById casts to the declared local type, so a view of another class under this
      // id throws ClassCastException here rather than giving null.
      RelativeLayout headerToolbar = findChildViewById(rootView, id);
      if (headerToolbar == null) {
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

      id = R.id.vscroll2;
      ScrollView vscroll2 = findChildViewById(rootView, id);
      if (vscroll2 == null) {
        break missingId;
      }

      id = R.id.linear16;
      LinearLayout linear16 = findChildViewById(rootView, id);
      if (linear16 == null) {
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

      id = R.id.btn_call_policia;
      LinearLayout btnCallPolicia = findChildViewById(rootView, id);
      if (btnCallPolicia == null) {
        break missingId;
      }

      id = R.id.imageview9;
      ImageView imageview9 = findChildViewById(rootView, id);
      if (imageview9 == null) {
        break missingId;
      }

      id = R.id.linear17;
      LinearLayout linear17 = findChildViewById(rootView, id);
      if (linear17 == null) {
        break missingId;
      }

      id = R.id.tv_label_policia;
      TextView tvLabelPolicia = findChildViewById(rootView, id);
      if (tvLabelPolicia == null) {
        break missingId;
      }

      id = R.id.tv_num_policia;
      TextView tvNumPolicia = findChildViewById(rootView, id);
      if (tvNumPolicia == null) {
        break missingId;
      }

      id = R.id.imageview10;
      ImageView imageview10 = findChildViewById(rootView, id);
      if (imageview10 == null) {
        break missingId;
      }

      id = R.id.btn_call_bombeiros;
      LinearLayout btnCallBombeiros = findChildViewById(rootView, id);
      if (btnCallBombeiros == null) {
        break missingId;
      }

      id = R.id.imageview11;
      ImageView imageview11 = findChildViewById(rootView, id);
      if (imageview11 == null) {
        break missingId;
      }

      id = R.id.linear18;
      LinearLayout linear18 = findChildViewById(rootView, id);
      if (linear18 == null) {
        break missingId;
      }

      id = R.id.tv_label_bombeiros;
      TextView tvLabelBombeiros = findChildViewById(rootView, id);
      if (tvLabelBombeiros == null) {
        break missingId;
      }

      id = R.id.tv_num_bombeiros;
      TextView tvNumBombeiros = findChildViewById(rootView, id);
      if (tvNumBombeiros == null) {
        break missingId;
      }

      id = R.id.imageview12;
      ImageView imageview12 = findChildViewById(rootView, id);
      if (imageview12 == null) {
        break missingId;
      }

      id = R.id.btn_call_ambulancia;
      LinearLayout btnCallAmbulancia = findChildViewById(rootView, id);
      if (btnCallAmbulancia == null) {
        break missingId;
      }

      id = R.id.imageview13;
      ImageView imageview13 = findChildViewById(rootView, id);
      if (imageview13 == null) {
        break missingId;
      }

      id = R.id.linear19;
      LinearLayout linear19 = findChildViewById(rootView, id);
      if (linear19 == null) {
        break missingId;
      }

      id = R.id.tv_label_ambulancia;
      TextView tvLabelAmbulancia = findChildViewById(rootView, id);
      if (tvLabelAmbulancia == null) {
        break missingId;
      }

      id = R.id.tv_num_ambulancia;
      TextView tvNumAmbulancia = findChildViewById(rootView, id);
      if (tvNumAmbulancia == null) {
        break missingId;
      }

      id = R.id.imageview14;
      ImageView imageview14 = findChildViewById(rootView, id);
      if (imageview14 == null) {
        break missingId;
      }

      id = R.id.btn_call_privevan;
      LinearLayout btnCallPrivevan = findChildViewById(rootView, id);
      if (btnCallPrivevan == null) {
        break missingId;
      }

      id = R.id.imageview15;
      ImageView imageview15 = findChildViewById(rootView, id);
      if (imageview15 == null) {
        break missingId;
      }

      id = R.id.linear20;
      LinearLayout linear20 = findChildViewById(rootView, id);
      if (linear20 == null) {
        break missingId;
      }

      id = R.id.tv_label_privevan;
      TextView tvLabelPrivevan = findChildViewById(rootView, id);
      if (tvLabelPrivevan == null) {
        break missingId;
      }

      id = R.id.tv_num_privevan;
      TextView tvNumPrivevan = findChildViewById(rootView, id);
      if (tvNumPrivevan == null) {
        break missingId;
      }

      id = R.id.imageview16;
      ImageView imageview16 = findChildViewById(rootView, id);
      if (imageview16 == null) {
        break missingId;
      }

      id = R.id.tv_policy_link;
      TextView tvPolicyLink = findChildViewById(rootView, id);
      if (tvPolicyLink == null) {
        break missingId;
      }

      // Arguments match constructor parameters by position, and many neighbours share a type
      // (ImageView, LinearLayout, TextView), so swapping two of them still compiles but wires the
      // wrong view into a field. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivitySocorroBinding((LinearLayout) rootView, headerToolbar, btnBack, iconBack,
          tvHeaderTitle, btnInfo, iconInfo, vscroll2, linear16, imgSocorro, tvDescription,
          btnCallPolicia, imageview9, linear17, tvLabelPolicia, tvNumPolicia, imageview10,
          btnCallBombeiros, imageview11, linear18, tvLabelBombeiros, tvNumBombeiros, imageview12,
          btnCallAmbulancia, imageview13, linear19, tvLabelAmbulancia, tvNumAmbulancia, imageview14,
          btnCallPrivevan, imageview15, linear20, tvLabelPrivevan, tvNumPrivevan, imageview16,
          tvPolicyLink);
    }
    // Reached only through a break from the block above, that is, when some lookup returned null.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the root's children only, never the root view itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root that is not a ViewGroup has no children, so the method gives null and bind then
    // throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are tried in index order and the first hit wins, so if two subtrees hold the same
      // id, the one under the lower-indexed child is returned.
      for (int index = 0; index < group.getChildCount(); index++) {
        // findViewById on a child checks that child and its whole subtree, so a match can sit at
        // any depth below the root.
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          // The cast is unchecked and erased, so a type mismatch surfaces only at the caller's
          // assignment.
          return (T) found;
        }
      }
      // No child or descendant carries the id; a root with no children ends here at once.
      return null;
    }
    return null;
  }
}
