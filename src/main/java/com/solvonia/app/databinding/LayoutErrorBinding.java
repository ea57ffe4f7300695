/*
 * Binds the layout_error layout: a description text, an image, a retry button and a button that
 * navigates to support, under a ConstraintLayout root that is also exposed as errorLayout. It can
 * be inflated on its own through inflate(). It can also be bound to an already included view
 * through bind(), as FragmentLandingPageBinding does with its error container.
 */
package com.solvonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvonia.app.R;
import com.solvonia.app.presentation.base.view.AppButton;
import com.solvonia.app.presentation.base.view.AppTextView;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView description;

  /**
   * errorLayout and rootView refer to the same ConstraintLayout, the root of the layout.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppButton navToSupportButton;

  @NonNull
  public final AppButton retry;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppTextView description,
      @NonNull ConstraintLayout errorLayout, @NonNull ImageView image,
      @NonNull AppButton navToSupportButton, @NonNull AppButton retry) {
    this.rootView = rootView;
    this.description = description;
    this.errorLayout = errorLayout;
    this.image = image;
    this.navToSupportButton = navToSupportButton;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding to the parent keeps the inflated layout
    // root, not the parent, as the view bind() receives.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast happens after description is found. So a missing description is reported first,
      // and a root of another type fails with ClassCastException only once that lookup has
      // succeeded.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.navToSupportButton;
      AppButton navToSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (navToSupportButton == null) {
        break missingId;
      }

      id = R.id.retry;
      AppButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new LayoutErrorBinding((ConstraintLayout) rootView, description, errorLayout, image,
          navToSupportButton, retry);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing retry
    // button yields a message ending in the qualified resource name for the retry id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
