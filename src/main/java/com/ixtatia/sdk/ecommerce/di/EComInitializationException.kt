package com.ixtatia.sdk.ecommerce.di

/**
 * An exception indicating that [EComConfig.setupEComClient] has not been called when
 * using a method of the EComClient interface.
 *
 * @param message the detail message string of this [Throwable].
 */
open class EComInitializationException(message: String = "EComClient was not initialized"): Exception(message)
