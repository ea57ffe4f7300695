package com.solvonia.app._refactored.features.fooBar.data.repositories

import com.solvonia.app._refactored.features.fooBar.domain.repositories.FooBarRepository

/**
 * Implements FooBarRepository; the class and its interface declare no members.
 */
class FooBarRepositoryImpl : FooBarRepository {
}
