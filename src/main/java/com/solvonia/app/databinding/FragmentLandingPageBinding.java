/*
 * Binds the fragment_landing_page layout: a toolbar, a WebView, a progress layout with its
 * progress bar, and an included error layout wrapped in its own LayoutErrorBinding, all under a
 * RelativeLayout root. inflate() inflates without attaching, adds the view to the parent if asked,
 * and then passes the root to bind(). bind() resolves the children in a fixed order and throws on
 * the first missing one.
 */
package com.solvonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvonia.app.R;
import com.solvonia.app.presentation.base.view.AppProgressBar;

public final class FragmentLandingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included error layout. Its own children are checked by
   * LayoutErrorBinding.bind, so a missing child there throws from that call, naming its own id.
   */
  @NonNull
  public final LayoutErrorBinding errorContainer;

  @NonNull
  public final AppProgressBar landProgressBar;

  @NonNull
  public final RelativeLayout landProgressLayout;

  @NonNull
  public final WebView landingPageWebView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLandingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutErrorBinding errorContainer, @NonNull AppProgressBar landProgressBar,
      @NonNull RelativeLayout landProgressLayout, @NonNull WebView landingPageWebView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.landProgressBar = landProgressBar;
    this.landProgressLayout = landProgressLayout;
    this.landingPageWebView = landingPageWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so bind() receives the layout root,
    // which it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The included view is bound at once, before the remaining ids are checked. Because the
      // error container is checked first, a fault inside the error layout surfaces before a
      // missing toolbar or WebView in this layout.
      LayoutErrorBinding binding_errorContainer = LayoutErrorBinding.bind(errorContainer);

      id = R.id.landProgressBar;
      AppProgressBar landProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (landProgressBar == null) {
        break missingId;
      }

      id = R.id.landProgressLayout;
      RelativeLayout landProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (landProgressLayout == null) {
        break missingId;
      }

      id = R.id.landingPageWebView;
      WebView landingPageWebView = ViewBindings.findChildViewById(rootView, id);
      if (landingPageWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLandingPageBinding((RelativeLayout) rootView, binding_errorContainer,
          landProgressBar, landProgressLayout, landingPageWebView, toolbar);
    }
    // id holds the last id assigned before the break. For example, it is R.id.landingPageWebView
    // when the error container and both progress views were found but the WebView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
