/*
 * Binds the fragment_profile_modify layout to ten typed fields under a ConstraintLayout root: a
 * save button, three text inputs each with its enclosing input layout, a profile image and two
 * text views. inflate builds the view tree and passes its root to bind. bind resolves every field
 * by id before calling the private constructor, so an instance exists only when every view was
 * found. getRoot returns the same root that was passed to bind.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnobex.bima.R;

public final class FragmentProfileModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editBranch;

  @NonNull
  public final TextInputEditText editMobile;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final ImageView imageviewProfile;

  @NonNull
  public final TextInputLayout textinputlayoutBranch;

  @NonNull
  public final TextInputLayout textinputlayoutMobile;

  @NonNull
  public final TextInputLayout textinputlayoutName;

  @NonNull
  public final TextView textviewLogout;

  @NonNull
  public final TextView textviewTitle;

  private FragmentProfileModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull TextInputEditText editBranch,
      @NonNull TextInputEditText editMobile, @NonNull TextInputEditText editName,
      @NonNull ImageView imageviewProfile, @NonNull TextInputLayout textinputlayoutBranch,
      @NonNull TextInputLayout textinputlayoutMobile, @NonNull TextInputLayout textinputlayoutName,
      @NonNull TextView textviewLogout, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editBranch = editBranch;
    this.editMobile = editMobile;
    this.editName = editName;
    this.imageviewProfile = imageviewProfile;
    this.textinputlayoutBranch = textinputlayoutBranch;
    this.textinputlayoutMobile = textinputlayoutMobile;
    this.textinputlayoutName = textinputlayoutName;
    this.textviewLogout = textviewLogout;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the root is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so it returns the ConstraintLayout root that bind
    // casts. Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileModifyBinding bind(@NonNull View rootView) {
    int id;
    // Name of the binding field whose view is missing
    String missingId;
    // Lookups run in the listed order and stop at the first null. missingId holds the field name
    // of the current step, so the exception reports that first missing view and none after it.
    missingId: {
      id = R.id.button_save;
      missingId = "buttonSave";
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_branch;
      missingId = "editBranch";
      // Each edit field is looked up directly by its own id rather than through its
      // TextInputLayout, so both the field and its layout must carry ids in the layout.
      TextInputEditText editBranch = rootView.findViewById(id);
      if (editBranch == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      missingId = "editMobile";
      TextInputEditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_name;
      missingId = "editName";
      TextInputEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      missingId = "imageviewProfile";
      ImageView imageviewProfile = rootView.findViewById(id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.textinputlayout_branch;
      missingId = "textinputlayoutBranch";
      TextInputLayout textinputlayoutBranch = rootView.findViewById(id);
      if (textinputlayoutBranch == null) {
        break missingId;
      }

      id = R.id.textinputlayout_mobile;
      missingId = "textinputlayoutMobile";
      TextInputLayout textinputlayoutMobile = rootView.findViewById(id);
      if (textinputlayoutMobile == null) {
        break missingId;
      }

      id = R.id.textinputlayout_name;
      missingId = "textinputlayoutName";
      TextInputLayout textinputlayoutName = rootView.findViewById(id);
      if (textinputlayoutName == null) {
        break missingId;
      }

      id = R.id.textview_logout;
      missingId = "textviewLogout";
      TextView textviewLogout = rootView.findViewById(id);
      if (textviewLogout == null) {
        break missingId;
      }

      id = R.id.textview_title;
      missingId = "textviewTitle";
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise; every other argument has already been checked for null above.
      return new FragmentProfileModifyBinding((ConstraintLayout) rootView, buttonSave, editBranch,
          editMobile, editName, imageviewProfile, textinputlayoutBranch, textinputlayoutMobile,
          textinputlayoutName, textviewLogout, textviewTitle);
    }
    // String.concat appends the field name. For example, a layout without textview_logout yields
    // "Missing required view with ID: textviewLogout" once the eight earlier views are found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
