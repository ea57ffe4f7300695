/*
 * Injects two fields into a ShowTimePurchaseFragment for Dagger: a ShowTimePurchaseViewModel and a
 * Gson instance. injectMembers asks each stored provider once and assigns the view model first,
 * then the Gson object. Each field is set through its own static helper, so the fields can also be
 * set one at a time.
 */
package com.solvonia.app.presentation.scene.purchase.showtime;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowTimePurchaseFragment_MembersInjector
    implements MembersInjector<ShowTimePurchaseFragment> {
  private final Provider<ShowTimePurchaseViewModel> viewModelProvider;

  private final Provider<Gson> mGsonProvider;

  public ShowTimePurchaseFragment_MembersInjector(
      Provider<ShowTimePurchaseViewModel> viewModelProvider, Provider<Gson> mGsonProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ShowTimePurchaseFragment> create(
      Provider<ShowTimePurchaseViewModel> viewModelProvider, Provider<Gson> mGsonProvider) {
    return new ShowTimePurchaseFragment_MembersInjector(viewModelProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ShowTimePurchaseFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The two assignments are independent of each other. If the view model provider throws, this
    // line never runs and mGson is left unset.
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectViewModel(
      ShowTimePurchaseFragment instance, ShowTimePurchaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMGson(ShowTimePurchaseFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
