package com.solvonia.app._refactored.features.fooBar.data.dataSources

/**
 * Implements FooBarRemoteDataSource; both the class and the interface are empty.
 */
class FooBarRemoteDataSourceImpl : FooBarRemoteDataSource {
}
