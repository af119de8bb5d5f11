package com.ixtatia.sdk.ecommerce.di

/**
 * An exception indicating that [EComUiConfig.setupEComUi] has not been called when
 * using a method of the EComUiConfig object.
 */
class EComUiInitializationException: EComInitializationException("EComUI was not initialized")
