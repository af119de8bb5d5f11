package com.ixtatia.ris.enterprise.mymap.extensions

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module

/**
 * This module and the module of [config], when there is one.
 */
operator fun Module.plus(config: IModuleConfig?): List<Module> = listOfNotNull(this, config?.module)
