/*
 * Supplies a Boolean read from ActivityModule.isProcessRestored, asked again on every get() call.
 */
package com.solvonia.app.dagger.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_IsProcessRestoredFactory implements Factory<Boolean> {
  private final ActivityModule module;

  public ActivityModule_IsProcessRestoredFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from isProcessRestored is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return isProcessRestored(module);
  }

  public static ActivityModule_IsProcessRestoredFactory create(ActivityModule module) {
    return new ActivityModule_IsProcessRestoredFactory(module);
  }

  public static boolean isProcessRestored(ActivityModule instance) {
    // This static method returns a primitive, so unlike the other factories there is no null check
    // on the result.
    return instance.isProcessRestored();
  }
}
