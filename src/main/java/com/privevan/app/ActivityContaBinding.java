/*
 * Binds the activity_conta layout to typed fields. inflate creates the view tree without attaching
 * it and passes the root to bind; bind casts that root to RelativeLayout, resolves 46 child ids
 * through findChildViewById, and throws IllegalStateException unless every one resolved, then
 * passes the results to the private constructor. A binding therefore never holds a null view, and
 * getRoot yields the tree to hand to setContentView or to a parent.
 */
package com.privevan.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ActivityContaBinding {
  /**
   * The view bind received, kept as given rather than searched for, since findChildViewById never
   * tests the root itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Every view field below is non-null because bind refuses to construct the binding when any
   * lookup returns null.
   */
  @NonNull
  public final CardView btnBack;

  @NonNull
  public final CardView cardWhatsappBanner;

  @NonNull
  public final CardView cardview10;

  @NonNull
  public final CardView cardview6;

  @NonNull
  public final CardView cardview7;

  @NonNull
  public final CardView cardview8;

  @NonNull
  public final CardView cardview9;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final ImageView imageview10;

  @NonNull
  public final ImageView imageview11;

  @NonNull
  public final ImageView imageview12;

  @NonNull
  public final ImageView imageview13;

  @NonNull
  public final ImageView imageview14;

  @NonNull
  public final ImageView imageview15;

  @NonNull
  public final ImageView imageview16;

  @NonNull
  public final ImageView imageview9;

  @NonNull
  public final ImageView imgWhatsappBanner;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear16;

  @NonNull
  public final LinearLayout linear17;

  @NonNull
  public final LinearLayout linear18;

  @NonNull
  public final LinearLayout linear19;

  @NonNull
  public final LinearLayout linear20;

  @NonNull
  public final LinearLayout linear21;

  @NonNull
  public final LinearLayout linear22;

  @NonNull
  public final LinearLayout linear23;

  @NonNull
  public final LinearLayout linear24;

  /**
   * Unlike the root, this RelativeLayout is found by id, so it must sit somewhere inside one of
   * the root's children.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView textview16;

  @NonNull
  public final TextView textview17;

  @NonNull
  public final TextView textview18;

  @NonNull
  public final TextView textview19;

  @NonNull
  public final TextView textview20;

  @NonNull
  public final TextView textview21;

  @NonNull
  public final TextView textview22;

  @NonNull
  public final TextView textview23;

  @NonNull
  public final TextView textview24;

  @NonNull
  public final TextView textview25;

  @NonNull
  public final TextView textview26;

  @NonNull
  public final TextView textview27;

  @NonNull
  public final TextView textview28;

  @NonNull
  public final TextView textview29;

  @NonNull
  public final TextView textview30;

  /**
   * Resolved like any other id: findChildViewById searches the whole subtree of each child of the
   * root, so nesting depth does not matter.
   */
  @NonNull
  public final ScrollView vscroll2;

  /**
   * Private so instances come only from bind. Parameters follow bind's lookup order, not the
   * declaration order of the fields, and since many share a type, swapping two of them would
   * compile and silently mix up the fields.
   */
  private ActivityContaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull CardView btnBack, @NonNull FrameLayout frameLayout6,
      @NonNull ImageView imageview9, @NonNull TextView textview16, @NonNull ScrollView vscroll2,
      @NonNull LinearLayout linear13, @NonNull CardView cardWhatsappBanner,
      @NonNull ImageView imgWhatsappBanner, @NonNull TextView textview17,
      @NonNull CardView cardview6, @NonNull LinearLayout linear14, @NonNull ImageView imageview10,
      @NonNull LinearLayout linear15, @NonNull TextView textview18, @NonNull TextView textview19,
      @NonNull CardView cardview7, @NonNull LinearLayout linear16, @NonNull ImageView imageview11,
      @NonNull LinearLayout linear17, @NonNull TextView textview20, @NonNull TextView textview21,
      @NonNull CardView cardview8, @NonNull LinearLayout linear18, @NonNull ImageView imageview12,
      @NonNull LinearLayout linear19, @NonNull TextView textview22, @NonNull TextView textview23,
      @NonNull ImageView imageview13, @NonNull TextView textview24, @NonNull CardView cardview9,
      @NonNull LinearLayout linear20, @NonNull ImageView imageview14,
      @NonNull LinearLayout linear21, @NonNull TextView textview25, @NonNull TextView textview26,
      @NonNull CardView cardview10, @NonNull LinearLayout linear22,
      @NonNull ImageView imageview15, @NonNull LinearLayout linear23,
      @NonNull TextView textview27, @NonNull TextView textview28, @NonNull LinearLayout linear24,
      @NonNull TextView textview29, @NonNull ImageView imageview16,
      @NonNull TextView textview30) {
    // Plain assignments; the constructor performs no checks of its own and relies on bind having
    // already rejected nulls.
    this.rootView = rootView;
    this.header = header;
    this.btnBack = btnBack;
    this.frameLayout6 = frameLayout6;
    this.imageview9 = imageview9;
    this.textview16 = textview16;
    this.vscroll2 = vscroll2;
    this.linear13 = linear13;
    this.cardWhatsappBanner = cardWhatsappBanner;
    this.imgWhatsappBanner = imgWhatsappBanner;
    this.textview17 = textview17;
    this.cardview6 = cardview6;
    this.linear14 = linear14;
    this.imageview10 = imageview10;
    this.linear15 = linear15;
    this.textview18 = textview18;
    this.textview19 = textview19;
    this.cardview7 = cardview7;
    this.linear16 = linear16;
    this.imageview11 = imageview11;
    this.linear17 = linear17;
    this.textview20 = textview20;
    this.textview21 = textview21;
    this.cardview8 = cardview8;
    this.linear18 = linear18;
    this.imageview12 = imageview12;
    this.linear19 = linear19;
    this.textview22 = textview22;
    this.textview23 = textview23;
    this.imageview13 = imageview13;
    this.textview24 = textview24;
    this.cardview9 = cardview9;
    this.linear20 = linear20;
    this.imageview14 = imageview14;
    this.linear21 = linear21;
    this.textview25 = textview25;
    this.textview26 = textview26;
    this.cardview10 = cardview10;
    this.linear22 = linear22;
    this.imageview15 = imageview15;
    this.linear23 = linear23;
    this.textview27 = textview27;
    this.textview28 = textview28;
    this.linear24 = linear24;
    this.textview29 = textview29;
    this.imageview16 = imageview16;
    this.textview30 = textview30;
  }

  /**
   * Returns the exact view that was passed to bind, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so when parent is non-null it only supplies layout
    // params for the root; attachment, if requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_conta, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, not parent, so lookups stay within this layout even
    // after attaching.
    return bind(root);
  }

  @NonNull
  public static ActivityContaBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a RelativeLayout, before any lookup runs.
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    // Each generic lookup infers its target type from the variable it is assigned to, and each
    // call rescans the root's children from the first one, so the cost grows with the number of
    // ids times the size of the tree.
    RelativeLayout header = findChildViewById(rootView, R.id.header);
    CardView btnBack = findChildViewById(rootView, R.id.btn_back);
    FrameLayout frameLayout6 = findChildViewById(rootView, R.id.frame_layout6);
    ImageView imageview9 = findChildViewById(rootView, R.id.imageview9);
    TextView textview16 = findChildViewById(rootView, R.id.textview16);
    ScrollView vscroll2 = findChildViewById(rootView, R.id.vscroll2);
    LinearLayout linear13 = findChildViewById(rootView, R.id.linear13);
    CardView cardWhatsappBanner = findChildViewById(rootView, R.id.card_whatsapp_banner);
    ImageView imgWhatsappBanner = findChildViewById(rootView, R.id.img_whatsapp_banner);
    TextView textview17 = findChildViewById(rootView, R.id.textview17);
    // From here the lookups repeat a run of card, container, image, container and two texts, once
    // each for cardview6, cardview7, cardview8, cardview9 and cardview10, with imageview13 and
    // textview24 between the third and fourth runs.
    CardView cardview6 = findChildViewById(rootView, R.id.cardview6);
    LinearLayout linear14 = findChildViewById(rootView, R.id.linear14);
    ImageView imageview10 = findChildViewById(rootView, R.id.imageview10);
    LinearLayout linear15 = findChildViewById(rootView, R.id.linear15);
    TextView textview18 = findChildViewById(rootView, R.id.textview18);
    TextView textview19 = findChildViewById(rootView, R.id.textview19);
    CardView cardview7 = findChildViewById(rootView, R.id.cardview7);
    LinearLayout linear16 = findChildViewById(rootView, R.id.linear16);
    ImageView imageview11 = findChildViewById(rootView, R.id.imageview11);
    LinearLayout linear17 = findChildViewById(rootView, R.id.linear17);
    TextView textview20 = findChildViewById(rootView, R.id.textview20);
    TextView textview21 = findChildViewById(rootView, R.id.textview21);
    CardView cardview8 = findChildViewById(rootView, R.id.cardview8);
    LinearLayout linear18 = findChildViewById(rootView, R.id.linear18);
    ImageView imageview12 = findChildViewById(rootView, R.id.imageview12);
    LinearLayout linear19 = findChildViewById(rootView, R.id.linear19);
    TextView textview22 = findChildViewById(rootView, R.id.textview22);
    TextView textview23 = findChildViewById(rootView, R.id.textview23);
    ImageView imageview13 = findChildViewById(rootView, R.id.imageview13);
    TextView textview24 = findChildViewById(rootView, R.id.textview24);
    CardView cardview9 = findChildViewById(rootView, R.id.cardview9);
    LinearLayout linear20 = findChildViewById(rootView, R.id.linear20);
    ImageView imageview14 = findChildViewById(rootView, R.id.imageview14);
    LinearLayout linear21 = findChildViewById(rootView, R.id.linear21);
    TextView textview25 = findChildViewById(rootView, R.id.textview25);
    TextView textview26 = findChildViewById(rootView, R.id.textview26);
    CardView cardview10 = findChildViewById(rootView, R.id.cardview10);
    LinearLayout linear22 = findChildViewById(rootView, R.id.linear22);
    ImageView imageview15 = findChildViewById(rootView, R.id.imageview15);
    LinearLayout linear23 = findChildViewById(rootView, R.id.linear23);
    TextView textview27 = findChildViewById(rootView, R.id.textview27);
    TextView textview28 = findChildViewById(rootView, R.id.textview28);
    // The trailing group has no card: a container, a text, an image and a final text.
    LinearLayout linear24 = findChildViewById(rootView, R.id.linear24);
    TextView textview29 = findChildViewById(rootView, R.id.textview29);
    ImageView imageview16 = findChildViewById(rootView, R.id.imageview16);
    TextView textview30 = findChildViewById(rootView, R.id.textview30);
    // These checks run only after all lookups and stop at the first null; the exception message
    // does not name the missing view, so a mismatched id in the layout shows up only as this
    // generic failure.
    if (header == null || btnBack == null || frameLayout6 == null || imageview9 == null
        || textview16 == null || vscroll2 == null || linear13 == null || cardWhatsappBanner == null
        || imgWhatsappBanner == null || textview17 == null || cardview6 == null || linear14 == null
        || imageview10 == null || linear15 == null || textview18 == null || textview19 == null
        || cardview7 == null || linear16 == null || imageview11 == null || linear17 == null
        || textview20 == null || textview21 == null || cardview8 == null || linear18 == null
        || imageview12 == null || linear19 == null || textview22 == null || textview23 == null
        || imageview13 == null || textview24 == null || cardview9 == null || linear20 == null
        || imageview14 == null || linear21 == null || textview25 == null || textview26 == null
        || cardview10 == null || linear22 == null || imageview15 == null || linear23 == null
        || textview27 == null || textview28 == null || linear24 == null || textview29 == null
        || imageview16 == null || textview30 == null) {
      throw new IllegalStateException("Required views are missing");
    }

    // Argument order must mirror the constructor's parameter list exactly; the compiler checks
    // only the types.
    return new ActivityContaBinding(rootView_, header, btnBack, frameLayout6,
        imageview9, textview16, vscroll2, linear13, cardWhatsappBanner, imgWhatsappBanner,
        textview17, cardview6, linear14, imageview10, linear15, textview18, textview19, cardview7,
        linear16, imageview11, linear17, textview20, textview21, cardview8, linear18, imageview12,
        linear19, textview22, textview23, imageview13, textview24, cardview9, linear20, imageview14,
        linear21, textview25, textview26, cardview10, linear22, imageview15, linear23, textview27,
        textview28, linear24, textview29, imageview16, textview30);
  }

  // Searches the root's children only, not the root itself.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    // A root that is not a ViewGroup has no children, so every lookup would yield null; in bind
    // the RelativeLayout cast has already guaranteed a ViewGroup by the time this runs.
    if (rootView instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) rootView;
      int cCount = vg.getChildCount();
      for (int i = 0; i < cCount; i++) {
        // findViewById on a child also checks that child itself, so a direct child of the root can
        // match; children are tried in index order and the first hit wins if an id repeats.
        View v = vg.getChildAt(i).findViewById(id);
        if (v != null) {
          // The cast is unchecked and erased, so a view of an unexpected class fails with
          // ClassCastException at the assignment in bind instead of here.
          return (T) v;
        }
      }
    }
    // Null signals that the id is absent from every child subtree; bind turns that into
    // IllegalStateException.
    return null;
  }
}
