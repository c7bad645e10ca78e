/*
 * Gives typed, direct access to the views of the item_presentation_selected_plan layout: four
 * guidelines, an image, a RecyclerView and fourteen text views. Callers either use an inflate
 * method, which builds the tree and passes its root to bind, or call bind directly on an existing
 * view. bind finds all twenty children in declaration order and only then calls the private
 * constructor. The first child that cannot be found ends binding with a NullPointerException
 * naming that field, so a returned instance never holds an unset view. Fields are final, so one
 * instance stays tied to the views it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPresentationSelectedPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three gl guidelines and guideline24 only position other views, but bind requires each of
   * them, so deleting one from the layout breaks binding.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ImageView ivDelete;

  /**
   * bind only finds this list; it sets no adapter or layout manager, so the caller must supply
   * them before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvRiders;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvGstCaption;

  @NonNull
  public final TextView tvLoanCaption;

  @NonNull
  public final TextView tvMaturity;

  @NonNull
  public final TextView tvMaturityCaption;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPlanNo;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSa;

  @NonNull
  public final TextView tvSaCaption;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTermCaption;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies every argument
   * already checked for null.
   */
  private ItemPresentationSelectedPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3,
      @NonNull Guideline guideline24, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvRiders, @NonNull TextView tvBonus, @NonNull TextView tvDoc,
      @NonNull TextView tvGst, @NonNull TextView tvGstCaption, @NonNull TextView tvLoanCaption,
      @NonNull TextView tvMaturity, @NonNull TextView tvMaturityCaption, @NonNull TextView tvMode,
      @NonNull TextView tvPlanNo, @NonNull TextView tvPremium, @NonNull TextView tvSa,
      @NonNull TextView tvSaCaption, @NonNull TextView tvTerm, @NonNull TextView tvTermCaption) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.guideline24 = guideline24;
    this.ivDelete = ivDelete;
    this.rvRiders = rvRiders;
    this.tvBonus = tvBonus;
    this.tvDoc = tvDoc;
    this.tvGst = tvGst;
    this.tvGstCaption = tvGstCaption;
    this.tvLoanCaption = tvLoanCaption;
    this.tvMaturity = tvMaturity;
    this.tvMaturityCaption = tvMaturityCaption;
    this.tvMode = tvMode;
    this.tvPlanNo = tvPlanNo;
    this.tvPremium = tvPremium;
    this.tvSa = tvSa;
    this.tvSaCaption = tvSaCaption;
    this.tvTerm = tvTerm;
    this.tvTermCaption = tvTermCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationSelectedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here is used only to build suitable layout params for the root;
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_presentation_selected_plan, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing, the root has already been added
    // to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemPresentationSelectedPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // Each step records name before searching, so a break carries the failing field out of the
    // block; reaching the return requires all twenty lookups to succeed.
    missingId: {
      id = R.id.gl_1;
      name = "gl1";
      // findViewById searches rootView itself and all its descendants, so these views can sit at
      // any depth under the root.
      Guideline gl1 = rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      name = "gl2";
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_3;
      name = "gl3";
      Guideline gl3 = rootView.findViewById(id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      name = "guideline24";
      Guideline guideline24 = rootView.findViewById(id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      name = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_riders;
      name = "rvRiders";
      RecyclerView rvRiders = rootView.findViewById(id);
      if (rvRiders == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      name = "tvBonus";
      TextView tvBonus = rootView.findViewById(id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      name = "tvDoc";
      TextView tvDoc = rootView.findViewById(id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_gst;
      name = "tvGst";
      TextView tvGst = rootView.findViewById(id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tv_gst_caption;
      name = "tvGstCaption";
      TextView tvGstCaption = rootView.findViewById(id);
      if (tvGstCaption == null) {
        break missingId;
      }

      id = R.id.tv_loan_caption;
      name = "tvLoanCaption";
      TextView tvLoanCaption = rootView.findViewById(id);
      if (tvLoanCaption == null) {
        break missingId;
      }

      id = R.id.tv_maturity;
      name = "tvMaturity";
      TextView tvMaturity = rootView.findViewById(id);
      if (tvMaturity == null) {
        break missingId;
      }

      id = R.id.tv_maturity_caption;
      name = "tvMaturityCaption";
      TextView tvMaturityCaption = rootView.findViewById(id);
      if (tvMaturityCaption == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      name = "tvMode";
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_plan_no;
      name = "tvPlanNo";
      TextView tvPlanNo = rootView.findViewById(id);
      if (tvPlanNo == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      name = "tvPremium";
      TextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_sa;
      name = "tvSa";
      TextView tvSa = rootView.findViewById(id);
      if (tvSa == null) {
        break missingId;
      }

      id = R.id.tv_sa_caption;
      name = "tvSaCaption";
      TextView tvSaCaption = rootView.findViewById(id);
      if (tvSaCaption == null) {
        break missingId;
      }

      id = R.id.tv_term;
      name = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_term_caption;
      name = "tvTermCaption";
      TextView tvTermCaption = rootView.findViewById(id);
      if (tvTermCaption == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found.
      return new ItemPresentationSelectedPlanBinding((ConstraintLayout) rootView, gl1, gl2, gl3,
          guideline24, ivDelete, rvRiders, tvBonus, tvDoc, tvGst, tvGstCaption, tvLoanCaption,
          tvMaturity, tvMaturityCaption, tvMode, tvPlanNo, tvPremium, tvSa, tvSaCaption, tvTerm,
          tvTermCaption);
    }
    // Reached only through a break. For example, if tv_mode is missing, thirteen lookups pass and
    // the message is "Missing required view with ID: tvMode", which uses the field name, not the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
