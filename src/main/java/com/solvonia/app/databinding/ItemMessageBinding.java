/*
 * Binds the item_message layout, which has title, body and date text, an unread marker image and
 * an arrow image, under a ConstraintLayout root. inflate() inflates without attaching, adds the
 * view to the given parent if asked, and then calls bind(); bind() can also be used directly on an
 * existing view. Children are checked in the order arrow, body, date, title, unreadImage, and the
 * first missing one stops binding.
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
import com.solvonia.app.presentation.base.view.AppTextView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five child fields are final and set only once by the private constructor, so a binding
   * never refers to a different view later.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppTextView body;

  @NonNull
  public final AppTextView date;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final ImageView unreadImage;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull AppTextView body, @NonNull AppTextView date, @NonNull AppTextView title,
      @NonNull ImageView unreadImage) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.body = body;
    this.date = date;
    this.title = title;
    this.unreadImage = unreadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for the
    // root from that parent without adding the view to it.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.body;
      AppTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      AppTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unreadImage;
      ImageView unreadImage = ViewBindings.findChildViewById(rootView, id);
      if (unreadImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. If the layout root is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view error.
      return new ItemMessageBinding((ConstraintLayout) rootView, arrow, body, date, title,
          unreadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
