/*
 * Builds a FactoryInstanceFactory around the given bean definition and indexes it in the module
 * under its primary type, so lookups of that type resolve through it.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

object EcomUiKoinModuleExternalSyntheticOutline1 {
    inline fun registerFactory(
        lambda: BeanDefinition<Any>,
        module: Module
    ): FactoryInstanceFactory<Any> {
        val factory: FactoryInstanceFactory<Any> = FactoryInstanceFactory<Any>(lambda)
        module.indexPrimaryType(factory)
        return factory
    }
}
