package com.solvonia.app._refactored.features.fooBar.data.dataSources

/**
 * Declares the FooBarRemoteDataSource interface, which currently has no members.
 */
interface FooBarRemoteDataSource {
}
