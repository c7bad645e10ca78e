/*
 * Wraps the login layout and exposes nine typed child views: a button, two edit texts with their
 * input layouts, a profile image and three text views. inflate inflates without attaching,
 * optionally adds the root to the parent by hand, then calls bind. bind finds each view by ID in a
 * fixed order, stops at the first absent one and throws; otherwise it builds a holder whose fields
 * never change afterwards.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final TextInputEditText editLoginId;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final ImageView imageviewProfile;

  @NonNull
  public final TextInputLayout textinputlayoutLoginId;

  @NonNull
  public final TextInputLayout textinputlayoutPassword;

  @NonNull
  public final TextView textviewForgotPassword;

  @NonNull
  public final TextView textviewRegister;

  @NonNull
  public final TextView textviewTitle;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull TextInputEditText editLoginId,
      @NonNull TextInputEditText editPassword, @NonNull ImageView imageviewProfile,
      @NonNull TextInputLayout textinputlayoutLoginId,
      @NonNull TextInputLayout textinputlayoutPassword, @NonNull TextView textviewForgotPassword,
      @NonNull TextView textviewRegister, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editLoginId = editLoginId;
    this.editPassword = editPassword;
    this.imageviewProfile = imageviewProfile;
    this.textinputlayoutLoginId = textinputlayoutLoginId;
    this.textinputlayoutPassword = textinputlayoutPassword;
    this.textviewForgotPassword = textviewForgotPassword;
    this.textviewRegister = textviewRegister;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Attaching after inflation keeps the return value of inflate
      // equal to the inflated root, which bind then casts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "buttonLogin";
      // Lookups run in declaration order, and views already found are dropped if a later one is
      // missing. For example, an absent edit_password reports "editPassword", and textviewTitle is
      // never looked up.
      MaterialButton buttonLogin = rootView.findViewById(R.id.button_login);
      if (buttonLogin == null) {
        break missingId;
      }

      missingId = "editLoginId";
      TextInputEditText editLoginId = rootView.findViewById(R.id.edit_login_id);
      if (editLoginId == null) {
        break missingId;
      }

      missingId = "editPassword";
      TextInputEditText editPassword = rootView.findViewById(R.id.edit_password);
      if (editPassword == null) {
        break missingId;
      }

      missingId = "imageviewProfile";
      ImageView imageviewProfile = rootView.findViewById(R.id.imageview_profile);
      if (imageviewProfile == null) {
        break missingId;
      }

      missingId = "textinputlayoutLoginId";
      // The input layouts and the edit texts are each required separately, so each one needs its
      // own ID in the layout.
      TextInputLayout textinputlayoutLoginId = rootView.findViewById(R.id.textinputlayout_login_id);
      if (textinputlayoutLoginId == null) {
        break missingId;
      }

      missingId = "textinputlayoutPassword";
      TextInputLayout textinputlayoutPassword = rootView.findViewById(R.id.textinputlayout_password);
      if (textinputlayoutPassword == null) {
        break missingId;
      }

      missingId = "textviewForgotPassword";
      TextView textviewForgotPassword = rootView.findViewById(R.id.textview_forgot_password);
      if (textviewForgotPassword == null) {
        break missingId;
      }

      missingId = "textviewRegister";
      TextView textviewRegister = rootView.findViewById(R.id.textview_register);
      if (textviewRegister == null) {
        break missingId;
      }

      missingId = "textviewTitle";
      TextView textviewTitle = rootView.findViewById(R.id.textview_title);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException even after every child was found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLogin, editLoginId,
          editPassword, imageviewProfile, textinputlayoutLoginId, textinputlayoutPassword,
          textviewForgotPassword, textviewRegister, textviewTitle);
    }
    // The message carries the camel-case field name recorded last, e.g. "textviewRegister" for a
    // missing textview_register.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
