/*
 * Holds references to the twenty-one child views of one inflated item_presentation_reckoner
 * layout, together with its ConstraintLayout root. inflate creates the layout and passes its root
 * to bind; bind can also be called directly on an existing root. bind finds every view with
 * findViewById before calling the private constructor, so no instance exists with a missing view.
 * Twelve of the fields form three groups of four views each, one for each of the suffixes Hly,
 * Mly, Qly and Yly. Each of those twelve is looked up separately, so every one must exist in the
 * layout.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPresentationReckonerBinding implements ViewBinding {
  /**
   * This is exposed through getRoot. bind fills it by casting the root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageviewMore;

  /**
   * The id item_presentation_reckoner is searched from the root, and findViewById checks the
   * root's own id first. So when the root has that id, this field and rootView refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout itemPresentationReckoner;

  @NonNull
  public final TextView tvMaturityAmount;

  @NonNull
  public final TextView tvMaturityCaption;

  /**
   * This is the first of four TextViews, tvModeHly through tvModeYly, that bind resolves one after
   * another in the order Hly, Mly, Qly, Yly.
   */
  @NonNull
  public final TextView tvModeHly;

  @NonNull
  public final TextView tvModeMly;

  @NonNull
  public final TextView tvModeQly;

  @NonNull
  public final TextView tvModeYly;

  @NonNull
  public final TextView tvPpt;

  /**
   * tvPremiumHly through tvPremiumYly are resolved in the same Hly, Mly, Qly, Yly order as the
   * tvMode group. A missing one is reported by its own field name.
   */
  @NonNull
  public final TextView tvPremiumHly;

  @NonNull
  public final TextView tvPremiumMly;

  @NonNull
  public final TextView tvPremiumQly;

  @NonNull
  public final TextView tvPremiumYly;

  @NonNull
  public final TextView tvTerm;

  /**
   * The four view* fields are typed as plain View. Their findViewById calls therefore accept a
   * view of any class that has the matching id.
   */
  @NonNull
  public final View viewHly;

  @NonNull
  public final View viewMly;

  @NonNull
  public final View viewQly;

  @NonNull
  public final View viewYly;

  /**
   * The twenty-two parameters follow the order of bind's lookups and are matched by position. If
   * parameters are added or reordered here, the constructor call at the end of bind must change in
   * the same way.
   */
  private ItemPresentationReckonerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline5, @NonNull Guideline guideline8,
      @NonNull ImageView imageviewMore, @NonNull ConstraintLayout itemPresentationReckoner,
      @NonNull TextView tvMaturityAmount, @NonNull TextView tvMaturityCaption,
      @NonNull TextView tvModeHly, @NonNull TextView tvModeMly, @NonNull TextView tvModeQly,
      @NonNull TextView tvModeYly, @NonNull TextView tvPpt, @NonNull TextView tvPremiumHly,
      @NonNull TextView tvPremiumMly, @NonNull TextView tvPremiumQly, @NonNull TextView tvPremiumYly,
      @NonNull TextView tvTerm, @NonNull View viewHly, @NonNull View viewMly, @NonNull View viewQly,
      @NonNull View viewYly) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.guideline8 = guideline8;
    this.imageviewMore = imageviewMore;
    this.itemPresentationReckoner = itemPresentationReckoner;
    this.tvMaturityAmount = tvMaturityAmount;
    this.tvMaturityCaption = tvMaturityCaption;
    this.tvModeHly = tvModeHly;
    this.tvModeMly = tvModeMly;
    this.tvModeQly = tvModeQly;
    this.tvModeYly = tvModeYly;
    this.tvPpt = tvPpt;
    this.tvPremiumHly = tvPremiumHly;
    this.tvPremiumMly = tvPremiumMly;
    this.tvPremiumQly = tvPremiumQly;
    this.tvPremiumYly = tvPremiumYly;
    this.tvTerm = tvTerm;
    this.viewHly = viewHly;
    this.viewMly = viewMly;
    this.viewQly = viewQly;
    this.viewYly = viewYly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReckonerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached. The
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReckonerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent only shapes the root's
    // layout params, and the addView below does the attaching. attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_presentation_reckoner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReckonerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by field name.
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw after it. If all twenty-one
    // lookups succeed, control reaches the return inside the block, so the throw runs only after a
    // break.
    missingId: {
      id = R.id.guideline2;
      missingId = "guideline2";
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      missingId = "guideline5";
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      missingId = "guideline8";
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      // The id here is imageview_more but the reported name is imageviewMore. Every missingId in
      // this method is the camel-case field name, not the resource id.
      id = R.id.imageview_more;
      missingId = "imageviewMore";
      ImageView imageviewMore = rootView.findViewById(id);
      if (imageviewMore == null) {
        break missingId;
      }

      id = R.id.item_presentation_reckoner;
      missingId = "itemPresentationReckoner";
      ConstraintLayout itemPresentationReckoner = rootView.findViewById(id);
      if (itemPresentationReckoner == null) {
        break missingId;
      }

      id = R.id.tv_maturity_amount;
      missingId = "tvMaturityAmount";
      TextView tvMaturityAmount = rootView.findViewById(id);
      if (tvMaturityAmount == null) {
        break missingId;
      }

      id = R.id.tv_maturity_caption;
      missingId = "tvMaturityCaption";
      TextView tvMaturityCaption = rootView.findViewById(id);
      if (tvMaturityCaption == null) {
        break missingId;
      }

      id = R.id.tv_mode_hly;
      missingId = "tvModeHly";
      TextView tvModeHly = rootView.findViewById(id);
      if (tvModeHly == null) {
        break missingId;
      }

      id = R.id.tv_mode_mly;
      missingId = "tvModeMly";
      TextView tvModeMly = rootView.findViewById(id);
      if (tvModeMly == null) {
        break missingId;
      }

      id = R.id.tv_mode_qly;
      missingId = "tvModeQly";
      TextView tvModeQly = rootView.findViewById(id);
      if (tvModeQly == null) {
        break missingId;
      }

      id = R.id.tv_mode_yly;
      missingId = "tvModeYly";
      TextView tvModeYly = rootView.findViewById(id);
      if (tvModeYly == null) {
        break missingId;
      }

      id = R.id.tv_ppt;
      missingId = "tvPpt";
      TextView tvPpt = rootView.findViewById(id);
      if (tvPpt == null) {
        break missingId;
      }

      id = R.id.tv_premium_hly;
      missingId = "tvPremiumHly";
      TextView tvPremiumHly = rootView.findViewById(id);
      if (tvPremiumHly == null) {
        break missingId;
      }

      id = R.id.tv_premium_mly;
      missingId = "tvPremiumMly";
      TextView tvPremiumMly = rootView.findViewById(id);
      if (tvPremiumMly == null) {
        break missingId;
      }

      id = R.id.tv_premium_qly;
      missingId = "tvPremiumQly";
      TextView tvPremiumQly = rootView.findViewById(id);
      if (tvPremiumQly == null) {
        break missingId;
      }

      id = R.id.tv_premium_yly;
      missingId = "tvPremiumYly";
      TextView tvPremiumYly = rootView.findViewById(id);
      if (tvPremiumYly == null) {
        break missingId;
      }

      id = R.id.tv_term;
      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.view_hly;
      missingId = "viewHly";
      // This is the first of four lookups that are typed View, in the order view_hly, view_mly,
      // view_qly, view_yly. They are the last four checks before construction.
      View viewHly = rootView.findViewById(id);
      if (viewHly == null) {
        break missingId;
      }

      id = R.id.view_mly;
      missingId = "viewMly";
      View viewMly = rootView.findViewById(id);
      if (viewMly == null) {
        break missingId;
      }

      id = R.id.view_qly;
      missingId = "viewQly";
      View viewQly = rootView.findViewById(id);
      if (viewQly == null) {
        break missingId;
      }

      id = R.id.view_yly;
      missingId = "viewYly";
      View viewYly = rootView.findViewById(id);
      if (viewYly == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed. A root of any
      // other type therefore throws ClassCastException here instead of NullPointerException.
      return new ItemPresentationReckonerBinding((ConstraintLayout) rootView, guideline2, guideline5,
          guideline8, imageviewMore, itemPresentationReckoner, tvMaturityAmount, tvMaturityCaption,
          tvModeHly, tvModeMly, tvModeQly, tvModeYly, tvPpt, tvPremiumHly, tvPremiumMly,
          tvPremiumQly, tvPremiumYly, tvTerm, viewHly, viewMly, viewQly, viewYly);
    }
    // missingId holds the field name of the lookup that returned null. For example, a layout
    // without tv_premium_qly throws "Missing required view with ID: tvPremiumQly", and the lookups
    // after it are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
