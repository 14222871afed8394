/*
 * Wraps the activity_filter layout: inflate creates the tree and bind casts its root to
 * RelativeLayout, then requires both the WebView and the ProgressBar to be found among the root's
 * descendants before constructing the binding. Either view missing throws IllegalStateException,
 * so a constructed binding always holds both.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityFilterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarFilter;

  @NonNull
  public final WebView webViewFilter;

  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull WebView webViewFilter,
      @NonNull ProgressBar progressBarFilter) {
    this.rootView = rootView;
    this.webViewFilter = webViewFilter;
    this.progressBarFilter = progressBarFilter;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only contributes layout params, and
    // attachToParent with a null parent throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    // Each lookup scans the root's children in order, so with a repeated id the view under the
    // earlier child is returned.
    WebView webViewFilter = findChildViewById(rootView, R.id.webViewFilter);
    ProgressBar progressBarFilter = findChildViewById(rootView, R.id.progressBarFilter);
    if (webViewFilter == null || progressBarFilter == null) {
      throw new IllegalStateException("Required views are missing");
    }

    // Argument order must match the constructor, which takes the WebView before the ProgressBar.
    return new ActivityFilterBinding(rootView_, webViewFilter, progressBarFilter);
  }

  // Searches the root's children only, not the root itself.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) rootView;
      int cCount = vg.getChildCount();
      for (int i = 0; i < cCount; i++) {
        View v = vg.getChildAt(i).findViewById(id);
        if (v != null) {
          return (T) v;
        }
      }
    }
    return null;
  }
}
