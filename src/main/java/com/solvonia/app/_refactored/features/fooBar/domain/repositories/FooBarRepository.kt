package com.solvonia.app._refactored.features.fooBar.domain.repositories

/**
 * Declares the FooBarRepository domain interface, which has no members at all.
 */
interface FooBarRepository {
}
