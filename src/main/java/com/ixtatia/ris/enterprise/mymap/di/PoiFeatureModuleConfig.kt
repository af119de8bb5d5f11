package com.ixtatia.ris.enterprise.mymap.di

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module

/**
 * The extra definitions a market's build adds to the POI details feature; this build adds none.
 */
class PoiFeatureModuleConfig : IModuleConfig {
    override val module: Module? = null
}
