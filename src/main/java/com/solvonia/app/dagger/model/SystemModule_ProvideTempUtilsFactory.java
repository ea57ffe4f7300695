/*
 * Supplies a TempUtils from SystemModule.provideTempUtils, with no other dependencies. get()
 * delegates to the static provideTempUtils.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.presentation.utlis.TempUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemModule_ProvideTempUtilsFactory implements Factory<TempUtils> {
  private final SystemModule module;

  public SystemModule_ProvideTempUtilsFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public TempUtils get() {
    return provideTempUtils(module);
  }

  public static SystemModule_ProvideTempUtilsFactory create(SystemModule module) {
    return new SystemModule_ProvideTempUtilsFactory(module);
  }

  public static TempUtils provideTempUtils(SystemModule instance) {
    // checkNotNullFromProvides throws when the module returns null, rather than letting a null
    // TempUtils reach callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTempUtils());
  }
}
