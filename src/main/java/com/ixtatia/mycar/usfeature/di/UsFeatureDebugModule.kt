/*
 * Declares a Koin module with no definitions, so loading it registers nothing.
 */
package com.ixtatia.mycar.usfeature.di

import org.koin.core.module.Module
import org.koin.dsl.module

public val usFeatureDebugModule: Module = module {}
