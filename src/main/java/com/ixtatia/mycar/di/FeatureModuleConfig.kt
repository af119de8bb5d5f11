/*
 * Implements the feature module config contract by returning eceModule as the Koin module.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.app.IFeatureModuleConfig
import org.koin.core.module.Module

class FeatureModuleConfig : IFeatureModuleConfig {
    override fun getModule(): Module {
        return eceModule
    }
}
