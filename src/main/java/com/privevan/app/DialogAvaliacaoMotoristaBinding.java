/*
 * Wraps the dialog_avaliacao_motorista layout in one object whose public final fields hold its
 * views: a title, the driver photo, name and id texts, a rating question, a row of five star
 * images, a feedback text and two button rows. A caller gets an instance from inflate, which
 * inflates the layout and passes the root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up every child view once and throws if any is absent, so code holding an
 * instance can use every field without null checks.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAvaliacaoMotoristaBinding {
  /**
   * The layout root itself. bind casts the passed view to this type instead of searching for it,
   * because findChildViewById only looks below the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvModalTitle;

  @NonNull
  public final ShapeableImageView imgDriverPhoto;

  @NonNull
  public final TextView tvDriverNameModal;

  @NonNull
  public final TextView tvDriverIdModal;

  @NonNull
  public final TextView tvRatingQuestion;

  /**
   * Parent row of star1 to star5. Each star is still looked up separately from the root, which
   * works because the search descends through the whole subtree of every child.
   */
  @NonNull
  public final LinearLayout containerStars;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView tvStarFeedback;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final LinearLayout btnModalVoltar;

  @NonNull
  public final ImageView iconCancelBtn;

  @NonNull
  public final TextView tvBtnVoltar;

  @NonNull
  public final LinearLayout btnModalAvaliar;

  @NonNull
  public final TextView tvBtnAvaliar;

  @NonNull
  public final ImageView iconDireitaBtn;

  private DialogAvaliacaoMotoristaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModalTitle, @NonNull ShapeableImageView imgDriverPhoto,
      @NonNull TextView tvDriverNameModal, @NonNull TextView tvDriverIdModal,
      @NonNull TextView tvRatingQuestion, @NonNull LinearLayout containerStars,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView tvStarFeedback,
      @NonNull LinearLayout linear10, @NonNull LinearLayout btnModalVoltar,
      @NonNull ImageView iconCancelBtn, @NonNull TextView tvBtnVoltar,
      @NonNull LinearLayout btnModalAvaliar, @NonNull TextView tvBtnAvaliar,
      @NonNull ImageView iconDireitaBtn) {
    this.rootView = rootView;
    this.tvModalTitle = tvModalTitle;
    this.imgDriverPhoto = imgDriverPhoto;
    this.tvDriverNameModal = tvDriverNameModal;
    this.tvDriverIdModal = tvDriverIdModal;
    this.tvRatingQuestion = tvRatingQuestion;
    this.containerStars = containerStars;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvStarFeedback = tvStarFeedback;
    this.linear10 = linear10;
    this.btnModalVoltar = btnModalVoltar;
    this.iconCancelBtn = iconCancelBtn;
    this.tvBtnVoltar = tvBtnVoltar;
    this.btnModalAvaliar = btnModalAvaliar;
    this.tvBtnAvaliar = tvBtnAvaliar;
    this.iconDireitaBtn = iconDireitaBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; this suits setContentView or a dialog.
   */
  @NonNull
  public static DialogAvaliacaoMotoristaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand, so bind receives the
   * layout root rather than the parent. A non-null parent still lets the inflater build matching
   * layout params. attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogAvaliacaoMotoristaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_avaliacao_motorista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvaliacaoMotoristaBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root element is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    // The generic return type is only checked at this assignment, so a view of another class under
    // this id fails here with ClassCastException rather than inside findChildViewById.
    TextView tvModalTitle = findChildViewById(rootView, R.id.tv_modal_title);
    ShapeableImageView imgDriverPhoto = findChildViewById(rootView, R.id.img_driver_photo);
    TextView tvDriverNameModal = findChildViewById(rootView, R.id.tv_driver_name_modal);
    TextView tvDriverIdModal = findChildViewById(rootView, R.id.tv_driver_id_modal);
    TextView tvRatingQuestion = findChildViewById(rootView, R.id.tv_rating_question);
    LinearLayout containerStars = findChildViewById(rootView, R.id.container_stars);
    ImageView star1 = findChildViewById(rootView, R.id.star1);
    ImageView star2 = findChildViewById(rootView, R.id.star2);
    ImageView star3 = findChildViewById(rootView, R.id.star3);
    ImageView star4 = findChildViewById(rootView, R.id.star4);
    ImageView star5 = findChildViewById(rootView, R.id.star5);
    TextView tvStarFeedback = findChildViewById(rootView, R.id.tv_star_feedback);
    LinearLayout linear10 = findChildViewById(rootView, R.id.linear10);
    LinearLayout btnModalVoltar = findChildViewById(rootView, R.id.btn_modal_voltar);
    ImageView iconCancelBtn = findChildViewById(rootView, R.id.icon_cancel_btn);
    TextView tvBtnVoltar = findChildViewById(rootView, R.id.tv_btn_voltar);
    LinearLayout btnModalAvaliar = findChildViewById(rootView, R.id.btn_modal_avaliar);
    TextView tvBtnAvaliar = findChildViewById(rootView, R.id.tv_btn_avaliar);
    ImageView iconDireitaBtn = findChildViewById(rootView, R.id.icon_direita_btn);
    // A single absent id fails the whole bind. The message names no id, so when it fires, compare
    // this list against the layout.
    if (tvModalTitle == null || imgDriverPhoto == null || tvDriverNameModal == null
        || tvDriverIdModal == null || tvRatingQuestion == null || containerStars == null
        || star1 == null || star2 == null || star3 == null || star4 == null || star5 == null
        || tvStarFeedback == null || linear10 == null || btnModalVoltar == null
        || iconCancelBtn == null || tvBtnVoltar == null || btnModalAvaliar == null
        || tvBtnAvaliar == null || iconDireitaBtn == null) {
      throw new IllegalStateException("Required views are missing");
    }
    // The arguments must follow the constructor's parameter order. star1 to star5 share one type,
    // so swapping any two of them would still compile but bind the wrong views.
    return new DialogAvaliacaoMotoristaBinding(root, tvModalTitle,
        imgDriverPhoto, tvDriverNameModal, tvDriverIdModal, tvRatingQuestion, containerStars,
        star1, star2, star3, star4, star5, tvStarFeedback, linear10, btnModalVoltar,
        iconCancelBtn, tvBtnVoltar, btnModalAvaliar, tvBtnAvaliar, iconDireitaBtn);
  }

  // Searches the root's children (not the root itself) for the given id.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Only a ViewGroup has children to search; any other view yields null.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // findViewById checks the child and then its descendants, so the first child subtree that
        // holds the id wins. A duplicate id in a later subtree is never returned.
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
