/*
 * Assigns a NavigationManager to the mNavigationManager field of a GlassesLandingFragment. Each
 * call to injectMembers reads the provider once and delegates the assignment to
 * injectMNavigationManager.
 */
package com.solvonia.app.presentation.scene.glasses_landing;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassesLandingFragment_MembersInjector implements MembersInjector<GlassesLandingFragment> {
  private final Provider<NavigationManager> mNavigationManagerProvider;

  public GlassesLandingFragment_MembersInjector(
      Provider<NavigationManager> mNavigationManagerProvider) {
    this.mNavigationManagerProvider = mNavigationManagerProvider;
  }

  public static MembersInjector<GlassesLandingFragment> create(
      Provider<NavigationManager> mNavigationManagerProvider) {
    return new GlassesLandingFragment_MembersInjector(mNavigationManagerProvider);
  }

  @Override
  public void injectMembers(GlassesLandingFragment instance) {
    injectMNavigationManager(instance, mNavigationManagerProvider.get());
  }

  public static void injectMNavigationManager(GlassesLandingFragment instance,
      NavigationManager mNavigationManager) {
    // Writes the field directly rather than through a setter, so the fragment's mNavigationManager
    // must stay visible to this package; making it private would break this line.
    instance.mNavigationManager = mNavigationManager;
  }
}
