/*
 * Sets two fields of a LandingFragment: its own LandingViewModel and an InboxDetailViewModel taken
 * from the messages detail scene. injectMembers reads each provider once and assigns the landing
 * view model before the inbox detail one. Each static inject method sets a single field and can be
 * used on its own.
 */
package com.solvonia.app.presentation.scene.landing;

import com.solvonia.app.presentation.scene.messages.detail.InboxDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<LandingViewModel> mViewModelProvider;

  private final Provider<InboxDetailViewModel> mInboxDetailViewModelProvider;

  public LandingFragment_MembersInjector(Provider<LandingViewModel> mViewModelProvider,
      Provider<InboxDetailViewModel> mInboxDetailViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mInboxDetailViewModelProvider = mInboxDetailViewModelProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<LandingViewModel> mViewModelProvider,
      Provider<InboxDetailViewModel> mInboxDetailViewModelProvider) {
    return new LandingFragment_MembersInjector(mViewModelProvider, mInboxDetailViewModelProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
    // This value is fetched only after mViewModel is set, so a provider that throws here leaves
    // the fragment with mViewModel assigned but mInboxDetailViewModel unset.
    injectMInboxDetailViewModel(instance, mInboxDetailViewModelProvider.get());
  }

  public static void injectMViewModel(LandingFragment instance, LandingViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMInboxDetailViewModel(LandingFragment instance,
      InboxDetailViewModel mInboxDetailViewModel) {
    instance.mInboxDetailViewModel = mInboxDetailViewModel;
  }
}
