/*
 * Gives typed access to the views of the activity_join layout. Either inflate overload inflates
 * that layout without attaching it, adds it to a parent when asked, and passes the root to bind,
 * which can also be called directly on a view tree inflated elsewhere. bind takes the root by
 * cast, then looks up each other view by id among the root's descendants in a fixed order, and
 * builds a binding only if every lookup succeeds; otherwise it throws. The helper
 * findChildViewById performs each lookup. A finished binding only holds references and never
 * changes them, since every field is final.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * Instances can only be built through bind, because the constructor is private, so every instance
 * has all of its views present.
 */
public final class ActivityJoinBinding {

  /**
   * The layout's root, the very view bind was given; it is obtained by cast rather than by id
   * because the child search never examines the root itself.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final ImageView imgLogoHeader;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout linearFormContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * The two tab views are plain TextViews; the binding stores them but attaches no listeners or
   * selection state.
   */
  @NonNull
  public final TextView tabLogin;

  @NonNull
  public final TextView tabRegister;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout linear9;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final RelativeLayout relativelayout8;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final RelativeLayout relativelayout9;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final CardView btnAction;

  @NonNull
  public final RelativeLayout relativelayout10;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBtnAction;

  @NonNull
  public final LinearLayout linear11;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id; the same holds for
   * view13.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final View view13;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final CardView btnGoogle;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final TextView tvBtnGoogle;

  @NonNull
  public final CardView btnFacebook;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final TextView tvBtnFacebook;

  @NonNull
  public final TextView tvTermsPrivacy;

  /**
   * Fields, parameters, assignments and the lookups in bind all follow the same order. Adding or
   * removing a view means changing all four places and keeping the constructor call in bind
   * aligned. Several neighbouring parameters share a type, so a swap would still compile but bind
   * views to the wrong fields.
   */
  private ActivityJoinBinding(@NonNull RelativeLayout containerRoot,
      @NonNull RelativeLayout headerBar, @NonNull ImageView imgLogoHeader,
      @NonNull LinearLayout containerContent, @NonNull ScrollView scrollView,
      @NonNull LinearLayout linearFormContainer, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle, @NonNull LinearLayout tabContainer, @NonNull TextView tabLogin,
      @NonNull TextView tabRegister, @NonNull LinearLayout layoutName, @NonNull TextView labelName,
      @NonNull EditText etName, @NonNull LinearLayout linear9, @NonNull TextView labelEmail,
      @NonNull RelativeLayout relativelayout8, @NonNull EditText etEmail,
      @NonNull ImageView ivEmailIcon, @NonNull LinearLayout linear10,
      @NonNull TextView labelPassword, @NonNull RelativeLayout relativelayout9,
      @NonNull EditText etPassword, @NonNull ImageView ivLockIcon,
      @NonNull ImageView ivTogglePassword, @NonNull CardView btnAction,
      @NonNull RelativeLayout relativelayout10, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBtnAction, @NonNull LinearLayout linear11, @NonNull View view12,
      @NonNull TextView tvDivider, @NonNull View view13, @NonNull LinearLayout linear13,
      @NonNull CardView btnGoogle, @NonNull LinearLayout linear14, @NonNull ImageView ivGoogle,
      @NonNull TextView tvBtnGoogle, @NonNull CardView btnFacebook, @NonNull LinearLayout linear15,
      @NonNull ImageView ivFacebook, @NonNull TextView tvBtnFacebook,
      @NonNull TextView tvTermsPrivacy) {
    this.containerRoot = containerRoot;
    this.headerBar = headerBar;
    this.imgLogoHeader = imgLogoHeader;
    this.containerContent = containerContent;
    this.scrollView = scrollView;
    this.linearFormContainer = linearFormContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tabContainer = tabContainer;
    this.tabLogin = tabLogin;
    this.tabRegister = tabRegister;
    this.layoutName = layoutName;
    this.labelName = labelName;
    this.etName = etName;
    this.linear9 = linear9;
    this.labelEmail = labelEmail;
    this.relativelayout8 = relativelayout8;
    this.etEmail = etEmail;
    this.ivEmailIcon = ivEmailIcon;
    this.linear10 = linear10;
    this.labelPassword = labelPassword;
    this.relativelayout9 = relativelayout9;
    this.etPassword = etPassword;
    this.ivLockIcon = ivLockIcon;
    this.ivTogglePassword = ivTogglePassword;
    this.btnAction = btnAction;
    this.relativelayout10 = relativelayout10;
    this.progressBar = progressBar;
    this.tvBtnAction = tvBtnAction;
    this.linear11 = linear11;
    this.view12 = view12;
    this.tvDivider = tvDivider;
    this.view13 = view13;
    this.linear13 = linear13;
    this.btnGoogle = btnGoogle;
    this.linear14 = linear14;
    this.ivGoogle = ivGoogle;
    this.tvBtnGoogle = tvBtnGoogle;
    this.btnFacebook = btnFacebook;
    this.linear15 = linear15;
    this.ivFacebook = ivFacebook;
    this.tvBtnFacebook = tvBtnFacebook;
    this.tvTermsPrivacy = tvTermsPrivacy;
  }

  /**
   * Returns containerRoot typed as RelativeLayout, which is what callers pass to setContentView or
   * add to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return containerRoot;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to produce layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent
    // instead of the inflated root, and bind would then cast and search the wrong view. A non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_join, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to the parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout; another root class fails with
   * ClassCastException at the cast below, before any lookup runs.
   */
  @NonNull
  public static ActivityJoinBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives failures one exit: any null result breaks out to the throw after
    // the block, while full success returns from inside it.
    missingId: {
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      // Lookups run top to bottom, and the first absent id ends them. For example, with header_bar
      // present and img_logo_header absent, two searches run and the method throws without looking
      // for container_content.
      id = R.id.header_bar;
      // The generic return type is inferred from this declaration, so a view that has this id but
      // another class raises ClassCastException here instead of giving null.
      RelativeLayout headerBar = findChildViewById(rootView, id);
      if (headerBar == null) {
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

      id = R.id.linear_form_container;
      LinearLayout linearFormContainer = findChildViewById(rootView, id);
      if (linearFormContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_login;
      TextView tabLogin = findChildViewById(rootView, id);
      if (tabLogin == null) {
        break missingId;
      }

      id = R.id.tab_register;
      TextView tabRegister = findChildViewById(rootView, id);
      if (tabRegister == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.linear9;
      LinearLayout linear9 = findChildViewById(rootView, id);
      if (linear9 == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.relativelayout8;
      RelativeLayout relativelayout8 = findChildViewById(rootView, id);
      if (relativelayout8 == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.linear10;
      LinearLayout linear10 = findChildViewById(rootView, id);
      if (linear10 == null) {
        break missingId;
      }

      id = R.id.label_password;
      TextView labelPassword = findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.relativelayout9;
      RelativeLayout relativelayout9 = findChildViewById(rootView, id);
      if (relativelayout9 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_toggle_password;
      ImageView ivTogglePassword = findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.btn_action;
      CardView btnAction = findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.relativelayout10;
      RelativeLayout relativelayout10 = findChildViewById(rootView, id);
      if (relativelayout10 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_btn_action;
      TextView tvBtnAction = findChildViewById(rootView, id);
      if (tvBtnAction == null) {
        break missingId;
      }

      id = R.id.linear11;
      LinearLayout linear11 = findChildViewById(rootView, id);
      if (linear11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.linear13;
      LinearLayout linear13 = findChildViewById(rootView, id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.btn_google;
      CardView btnGoogle = findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.linear14;
      LinearLayout linear14 = findChildViewById(rootView, id);
      if (linear14 == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.tv_btn_google;
      TextView tvBtnGoogle = findChildViewById(rootView, id);
      if (tvBtnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      CardView btnFacebook = findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.linear15;
      LinearLayout linear15 = findChildViewById(rootView, id);
      if (linear15 == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.tv_btn_facebook;
      TextView tvBtnFacebook = findChildViewById(rootView, id);
      if (tvBtnFacebook == null) {
        break missingId;
      }

      id = R.id.tv_terms_privacy;
      TextView tvTermsPrivacy = findChildViewById(rootView, id);
      if (tvTermsPrivacy == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets the constructor take
      // all of its arguments as non-null.
      return new ActivityJoinBinding(containerRoot, headerBar, imgLogoHeader,
          containerContent, scrollView, linearFormContainer, tvTitle, tvSubtitle, tabContainer,
          tabLogin, tabRegister, layoutName, labelName, etName, linear9, labelEmail,
          relativelayout8, etEmail, ivEmailIcon, linear10, labelPassword, relativelayout9,
          etPassword, ivLockIcon, ivTogglePassword, btnAction, relativelayout10, progressBar,
          tvBtnAction, linear11, view12, tvDivider, view13, linear13, btnGoogle, linear14,
          ivGoogle, tvBtnGoogle, btnFacebook, linear15, ivFacebook, tvBtnFacebook, tvTermsPrivacy);
    }
    // Any partly found views are dropped and no binding is created; the caller receives this
    // exception instead.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches only the children of the given view, never the view itself.
  @Nullable
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root that is not a ViewGroup has no children, so the result is null and bind throws on its
    // first lookup.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are searched in index order, and findViewById on a child checks the child and
      // then its subtree, so when an id occurs more than once the first match in this order wins.
      // For example, with three children and the id only under child 1, child 0 yields null, child
      // 1 yields the match, and child 2 is never searched.
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = group.getChildAt(i).findViewById(id);
        if (found != null) {
          // Unchecked: the cast to T is erased here, so the real type check takes place at the
          // caller's assignment.
          return (T) found;
        }
      }
      // No child subtree holds the id, which is also the outcome for a ViewGroup with zero
      // children.
      return null;
    }
    return null;
  }
}
