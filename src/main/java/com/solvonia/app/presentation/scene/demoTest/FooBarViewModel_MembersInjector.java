/*
 * Injects a navigation manager and a Feedback object into the fields of an existing
 * FooBarViewModel rather than through its constructor. injectMembers takes one value from each
 * stored provider and hands it to a static setter that assigns the field, navigation manager
 * first.
 */
package com.solvonia.app.presentation.scene.demoTest;

import com.solvonia.app.presentation.feedback.Feedback;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FooBarViewModel_MembersInjector implements MembersInjector<FooBarViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<Feedback> mFeedbackProvider;

  public FooBarViewModel_MembersInjector(Provider<NavigationManager> navigationManagerProvider,
      Provider<Feedback> mFeedbackProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.mFeedbackProvider = mFeedbackProvider;
  }

  public static MembersInjector<FooBarViewModel> create(
      Provider<NavigationManager> navigationManagerProvider, Provider<Feedback> mFeedbackProvider) {
    return new FooBarViewModel_MembersInjector(navigationManagerProvider, mFeedbackProvider);
  }

  @Override
  public void injectMembers(FooBarViewModel instance) {
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectMFeedback(instance, mFeedbackProvider.get());
  }

  public static void injectNavigationManager(FooBarViewModel instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * The setter name keeps the field's m prefix, capitalised after inject; the assignment
   * overwrites whatever the field held before.
   */
  public static void injectMFeedback(FooBarViewModel instance, Feedback mFeedback) {
    instance.mFeedback = mFeedback;
  }
}
