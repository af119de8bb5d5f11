/*
 * Base for pluggable features: each must supply a Koin module and may add a module config, which
 * is null by default.
 */
package com.ixtatia.ris.enterprise.mymap.features

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module

abstract class FeatureModule() {

    abstract val dependencyInjectionModule: Module
    open val additionalModuleConfig: IModuleConfig? get() = null
}
