/*
 * Binds the fragment_block_app layout to typed fields: a header and main text, an image and a link
 * button, under a ConstraintLayout root. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, and then hand the root to bind(). bind() looks up
 * each child by id and fails on the first one that is missing.
 */
package com.solvonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvonia.app.R;
import com.solvonia.app.presentation.base.view.AppButton;

public final class FragmentBlockAppBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); bind() casts the view it is given to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppButton linkButton;

  @NonNull
  public final TextView mainText;

  private FragmentBlockAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull ImageView img, @NonNull AppButton linkButton, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.header = header;
    this.img = img;
    this.linkButton = linkButton;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent still
    // supply layout params, while bind() gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_block_app, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockAppBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linkButton;
      AppButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      return new FragmentBlockAppBinding((ConstraintLayout) rootView, header, img, linkButton,
          mainText);
    }
    // This line is reached only through break, and id then holds the first id not found. For
    // example, if header and img exist but linkButton does not, the message names linkButton's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
