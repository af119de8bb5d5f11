/*
 * Wraps a module and an existing single-instance factory in a KoinDefinition, applies the caller's
 * option block to its BeanDefinition via onOptions, and returns that configured definition.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

object EcomUiKoinModuleExternalSyntheticOutline0 {
    fun applyOptions(
        module: Module,
        factoryInstanceFactory: SingleInstanceFactory<Any>,
        function: BeanDefinition<Any>.() -> Unit
    ): KoinDefinition<Any> {
        return KoinDefinition<Any>(
            module,
            factoryInstanceFactory
        ).onOptions(function)
    }
}
