package com.ixtatia.mycar.carstatus.di

import org.koin.core.module.Module

/**
 * This build type gets the car status from the backend: it declares the backend managers without a
 * qualifier.
 */
internal fun Module.declareBuildTypeDependencies() {
    declareBackendDependencies(null)
}
