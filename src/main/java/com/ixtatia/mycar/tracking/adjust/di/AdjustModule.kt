/*
 * This Koin module combines the build-type-specific declarations with the factory module.
 */
package com.ixtatia.mycar.tracking.adjust.di

import org.koin.dsl.module

val adjustModule = module {
    declareBuildTypeDependencies()
    includes(adjustFactoryModule)
}
