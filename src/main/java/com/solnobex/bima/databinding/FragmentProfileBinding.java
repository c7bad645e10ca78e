/*
 * Binds the fragment_profile layout, whose root is a ScrollView, to eight typed fields: a button,
 * an inner ConstraintLayout, an image view and five text views. inflate creates the layout and
 * hands its root to bind. bind finds each child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first field whose view is absent. Callers reach the
 * ScrollView through getRoot and the inner container through clRoot, which are separate fields.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solnobex.bima.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final MaterialTextView tvBranch;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final MaterialTextView tvMobile;

  @NonNull
  public final MaterialTextView tvName;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnModify,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivProfile,
      @NonNull MaterialTextView tvBranch, @NonNull MaterialTextView tvEmail,
      @NonNull TextView tvHeading, @NonNull MaterialTextView tvMobile,
      @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.clRoot = clRoot;
    this.ivProfile = ivProfile;
    this.tvBranch = tvBranch;
    this.tvEmail = tvEmail;
    this.tvHeading = tvHeading;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the ScrollView root rather than parent, so bind
    // receives the view it must cast, while parent still supplies layout params. Attaching
    // afterwards with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Name of the binding field whose view is missing
    String missingId;
    // Each step sets id and missingId before its lookup, so a break leaves missingId naming the
    // view that failed. For example, if tv_email is absent, the three views before it are found
    // and the message ends with tvEmail.
    missingId: {
      id = R.id.btn_modify;
      missingId = "btnModify";
      Button btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.cl_root;
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      missingId = "ivProfile";
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      missingId = "tvBranch";
      MaterialTextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_email;
      missingId = "tvEmail";
      MaterialTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      missingId = "tvHeading";
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      missingId = "tvMobile";
      MaterialTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      MaterialTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, btnModify, clRoot, ivProfile,
          tvBranch, tvEmail, tvHeading, tvMobile, tvName);
    }
    // findViewById returns null when no view in rootView's hierarchy carries the id, which sends
    // control here with the last missingId still set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
