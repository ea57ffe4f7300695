/*
 * Completes a PurchaseGlassesFragment by writing two fields, its view model and a Gson instance,
 * from providers held since construction. injectMembers sets the view model first and then Gson,
 * and the static setters let either field be filled on its own.
 */
package com.solvonia.app.presentation.scene.purchase.glasses;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseGlassesFragment_MembersInjector implements MembersInjector<PurchaseGlassesFragment> {
  private final Provider<PurchaseGlassesViewModel> viewModelProvider;

  private final Provider<Gson> mGsonProvider;

  public PurchaseGlassesFragment_MembersInjector(Provider<PurchaseGlassesViewModel> viewModelProvider,
      Provider<Gson> mGsonProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<PurchaseGlassesFragment> create(
      Provider<PurchaseGlassesViewModel> viewModelProvider, Provider<Gson> mGsonProvider) {
    return new PurchaseGlassesFragment_MembersInjector(viewModelProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(PurchaseGlassesFragment instance) {
    // Each injection fetches a new value from both providers, so injecting the same fragment twice
    // replaces both fields.
    injectViewModel(instance, viewModelProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectViewModel(PurchaseGlassesFragment instance,
      PurchaseGlassesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMGson(PurchaseGlassesFragment instance, Gson mGson) {
    // This is a plain field write, so mGson cannot be private.
    instance.mGson = mGson;
  }
}
