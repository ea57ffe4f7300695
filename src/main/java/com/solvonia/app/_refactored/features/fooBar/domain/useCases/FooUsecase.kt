package com.solvonia.app._refactored.features.fooBar.domain.useCases

/**
 * Declares the FooUsecase class, which has no members or constructor parameters.
 */
class FooUsecase {
}
