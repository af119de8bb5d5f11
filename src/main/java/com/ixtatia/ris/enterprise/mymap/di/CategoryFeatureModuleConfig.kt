package com.ixtatia.ris.enterprise.mymap.di

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module

/**
 * The extra definitions a market's build adds to the category search feature; this build adds
 * none.
 */
class CategoryFeatureModuleConfig : IModuleConfig {
    override val module: Module? = null
}
