/*
 * Binds the fragment_signup layout to nine typed fields under a ConstraintLayout root: a save
 * button, login id, name and password inputs with their input layouts, a profile image and a
 * title. inflate creates the view tree and routes its root through bind. bind resolves each child
 * by id in order, and the private constructor is called only after every lookup has returned a
 * view, so no field of an instance is null.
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

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editLoginId;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final ImageView imageviewProfile;

  @NonNull
  public final TextInputLayout textinputlayoutLoginId;

  @NonNull
  public final TextInputLayout textinputlayoutName;

  @NonNull
  public final TextInputLayout textinputlayoutPassword;

  @NonNull
  public final TextView textviewTitle;

  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull TextInputEditText editLoginId,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editPassword,
      @NonNull ImageView imageviewProfile, @NonNull TextInputLayout textinputlayoutLoginId,
      @NonNull TextInputLayout textinputlayoutName, @NonNull TextInputLayout textinputlayoutPassword,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editLoginId = editLoginId;
    this.editName = editName;
    this.editPassword = editPassword;
    this.imageviewProfile = imageviewProfile;
    this.textinputlayoutLoginId = textinputlayoutLoginId;
    this.textinputlayoutName = textinputlayoutName;
    this.textinputlayoutPassword = textinputlayoutPassword;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root free for the caller
    // to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so inflate returns the layout root that bind
    // expects, not parent. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Name of the binding field whose view is missing
    String missingId;
    // A labeled block lets any failed lookup break straight to the throw, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.button_save;
      missingId = "buttonSave";
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_login_id;
      missingId = "editLoginId";
      // The generic findViewById result is cast at this assignment, so a view carrying
      // edit_login_id but not of type TextInputEditText throws ClassCastException here instead of
      // reaching the break.
      TextInputEditText editLoginId = rootView.findViewById(id);
      if (editLoginId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      missingId = "editName";
      TextInputEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      missingId = "editPassword";
      TextInputEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      missingId = "imageviewProfile";
      ImageView imageviewProfile = rootView.findViewById(id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.textinputlayout_login_id;
      missingId = "textinputlayoutLoginId";
      TextInputLayout textinputlayoutLoginId = rootView.findViewById(id);
      if (textinputlayoutLoginId == null) {
        break missingId;
      }

      id = R.id.textinputlayout_name;
      missingId = "textinputlayoutName";
      TextInputLayout textinputlayoutName = rootView.findViewById(id);
      if (textinputlayoutName == null) {
        break missingId;
      }

      id = R.id.textinputlayout_password;
      missingId = "textinputlayoutPassword";
      TextInputLayout textinputlayoutPassword = rootView.findViewById(id);
      if (textinputlayoutPassword == null) {
        break missingId;
      }

      id = R.id.textview_title;
      missingId = "textviewTitle";
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind accepts only roots of that type; getRoot
      // later returns this same object.
      return new FragmentSignupBinding((ConstraintLayout) rootView, buttonSave, editLoginId,
          editName, editPassword, imageviewProfile, textinputlayoutLoginId, textinputlayoutName,
          textinputlayoutPassword, textviewTitle);
    }
    // missingId names the binding field, not the resource id. For example, a missing
    // textinputlayout_password gives a message ending in textinputlayoutPassword after the seven
    // earlier views resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
