/*
 * Binds the item_movie_details_date layout: a text view and a select image inside a RelativeLayout
 * root, which is also exposed as the layout field. inflate() inflates without attaching, adds the
 * view to the parent if asked, and calls bind(), which checks the two children in order.
 */
package com.solvonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvonia.app.R;
import com.solvonia.app.presentation.base.view.AppTextView;

public final class ItemMovieDetailsDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; the layout root itself is exposed under this name, so no
   * child lookup is done for it.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView select;

  @NonNull
  public final AppTextView textView;

  private ItemMovieDetailsDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView select, @NonNull AppTextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.select = select;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_movie_details_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailsDateBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    RelativeLayout layout = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.textView;
      AppTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemMovieDetailsDateBinding((RelativeLayout) rootView, layout, select, textView);
    }
    // id names whichever of select or textView was missing first; if select is absent, textView is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
