/*
 * Binds BasketDataModel to BasketDataModelImpl, scoped so one instance serves each injection per
 * component; Dagger must be able to construct the implementation.
 */
package com.solvonia.app.dagger.model

import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.BasketDataModelImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class DomainAbstractModule {

    /* Bind */

    @Singleton
    @Binds
    abstract fun bindBasketDataModel(entity: BasketDataModelImpl): BasketDataModel

}
