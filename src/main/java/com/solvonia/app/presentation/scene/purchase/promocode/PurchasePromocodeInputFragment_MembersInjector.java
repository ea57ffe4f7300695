/*
 * Fills a PurchasePromocodeInputFragment's mViewModel field for Dagger. The provider given to
 * create or to the constructor is kept. Each injectMembers call asks it for a
 * PurchasePromocodeInputViewModel and stores the result through injectMViewModel.
 */
package com.solvonia.app.presentation.scene.purchase.promocode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasePromocodeInputFragment_MembersInjector implements MembersInjector<PurchasePromocodeInputFragment> {
  private final Provider<PurchasePromocodeInputViewModel> mViewModelProvider;

  public PurchasePromocodeInputFragment_MembersInjector(Provider<PurchasePromocodeInputViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<PurchasePromocodeInputFragment> create(Provider<PurchasePromocodeInputViewModel> mViewModelProvider) {
    return new PurchasePromocodeInputFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(PurchasePromocodeInputFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(PurchasePromocodeInputFragment instance,
      PurchasePromocodeInputViewModel mViewModel) {
    // A plain field assignment with no null check, so a null view model passed here is stored as
    // it is.
    instance.mViewModel = mViewModel;
  }
}
