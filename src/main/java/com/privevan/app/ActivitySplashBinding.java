/*
 * Holds typed references into R.layout.activity_splash: inflate creates the tree and passes its
 * root to bind, which looks up three views beneath the root by id and hands them with the root,
 * cast to RelativeLayout, to the private constructor. Any missing id ends in
 * IllegalStateException, so a built binding never has a null field.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySplashBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View view26;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar splashProgress;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull View view26,
      @NonNull ImageView imgLogo, @NonNull ProgressBar splashProgress) {
    this.rootView = rootView;
    this.view26 = view26;
    this.imgLogo = imgLogo;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view26 is typed as plain View, so any view class with this id is accepted; the two lookups
      // after it require ImageView and ProgressBar or throw ClassCastException.
      id = R.id.view26;
      View view26 = findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, view26, imgLogo, splashProgress);
    }
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the root's children only, never the root view itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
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
