/*
 * Injects a PurchaseBonusesFragment with two fields, its view model and a Gson instance.
 * injectMembers asks each provider once and routes the values to the static setters, which other
 * code can also call directly with objects it already has.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseBonusesFragment_MembersInjector implements MembersInjector<PurchaseBonusesFragment> {
  private final Provider<PurchaseBonusesViewModel> viewModelProvider;

  private final Provider<Gson> mGsonProvider;

  public PurchaseBonusesFragment_MembersInjector(Provider<PurchaseBonusesViewModel> viewModelProvider,
      Provider<Gson> mGsonProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<PurchaseBonusesFragment> create(
      Provider<PurchaseBonusesViewModel> viewModelProvider, Provider<Gson> mGsonProvider) {
    return new PurchaseBonusesFragment_MembersInjector(viewModelProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(PurchaseBonusesFragment instance) {
    // The two fields are set one after the other; if the view model provider throws, the Gson
    // field is left unset.
    injectViewModel(instance, viewModelProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectViewModel(PurchaseBonusesFragment instance,
      PurchaseBonusesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMGson(PurchaseBonusesFragment instance, Gson mGson) {
    // This is a plain field assignment, so mGson must be visible to this package; calling it again
    // replaces the earlier instance.
    instance.mGson = mGson;
  }
}
