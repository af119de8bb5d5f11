/*
 * Registers this build type's backend dependencies on a Koin module, passing null.
 */
package com.ixtatia.mycar.wallbox.di

import org.koin.core.module.Module

internal fun Module.declareBuildTypeDependencies() {
    declareBackendDependencies(null)
}
