/*
 * Declares this build type's remote dependencies on a Koin module, passing null.
 */
package com.ixtatia.mycar.aftersales.di

import org.koin.core.module.Module

fun Module.declareBuildTypeDependencies() {
    declareRemoteDependencies(null)
}
