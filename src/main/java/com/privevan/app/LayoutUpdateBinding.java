/*
 * Holds typed references to the views of R.layout.layout_update: a banner image, a title text, a
 * description text, and two clickable rows that each have a label text. Both inflate overloads
 * build the view tree from that layout and pass it to bind. bind finds every id below the root and
 * throws if any is absent; only after that does it call the private constructor. getRoot returns
 * the inflated LinearLayout for the caller to display, and the final fields never change after
 * construction.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances are created only by bind, either directly or through inflate, so every field is
 * non-null once an object exists.
 */
public final class LayoutUpdateBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnDownloadUpdate;

    @NonNull
    public final LinearLayout btnLearnMore;

    @NonNull
    public final ShapeableImageView imgUpdateBanner;

    @NonNull
    public final TextView tvBtnDownload;

    @NonNull
    public final TextView tvBtnLearnMore;

    @NonNull
    public final TextView tvUpdateDescription;

    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Parameters follow the order in which bind passes them. Four are TextView and two more
     * besides the root are LinearLayout, so swapping two arguments would still compile and bind
     * the wrong view.
     */
    private LayoutUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView imgUpdateBanner,
            @NonNull TextView tvUpdateTitle,
            @NonNull TextView tvUpdateDescription,
            @NonNull LinearLayout btnDownloadUpdate,
            @NonNull TextView tvBtnDownload,
            @NonNull LinearLayout btnLearnMore,
            @NonNull TextView tvBtnLearnMore) {
        this.rootView = rootView;
        this.imgUpdateBanner = imgUpdateBanner;
        this.tvUpdateTitle = tvUpdateTitle;
        this.tvUpdateDescription = tvUpdateDescription;
        this.btnDownloadUpdate = btnDownloadUpdate;
        this.tvBtnDownload = tvBtnDownload;
        this.btnLearnMore = btnLearnMore;
        this.tvBtnLearnMore = tvBtnLearnMore;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always the layout root that bind
        // expects. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_update, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpdateBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. Any other view class fails this cast with
        // ClassCastException before any lookup runs.
        LinearLayout root = (LinearLayout) rootView;

        ShapeableImageView imgUpdateBanner = findChildViewById(rootView, R.id.img_update_banner);
        TextView tvUpdateTitle = findChildViewById(rootView, R.id.tv_update_title);
        TextView tvUpdateDescription = findChildViewById(rootView, R.id.tv_update_description);
        LinearLayout btnDownloadUpdate = findChildViewById(rootView, R.id.btn_download_update);
        TextView tvBtnDownload = findChildViewById(rootView, R.id.tv_btn_download);
        LinearLayout btnLearnMore = findChildViewById(rootView, R.id.btn_learn_more);
        TextView tvBtnLearnMore = findChildViewById(rootView, R.id.tv_btn_learn_more);

        // This is one combined check: if a single id is missing, bind throws and no binding is
        // returned.
        if (imgUpdateBanner == null || tvUpdateTitle == null || tvUpdateDescription == null ||
            btnDownloadUpdate == null || tvBtnDownload == null || btnLearnMore == null ||
            tvBtnLearnMore == null) {
            throw new IllegalStateException("Required views are missing");
        }

        return new LayoutUpdateBinding(root, imgUpdateBanner, tvUpdateTitle, tvUpdateDescription,
                btnDownloadUpdate, tvBtnDownload, btnLearnMore, tvBtnLearnMore);
    }

    /**
     * Searches each direct child's subtree in index order and returns the first match, but never
     * tests the root itself. Example: with children at index 0 and 1 and the id under child 1,
     * child 0 yields null and child 1's match is returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View result = child.findViewById(id);
                if (result != null) {
                    return (T) result;
                }
            }
        }
        return null;
    }
}
