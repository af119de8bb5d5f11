package com.ixtatia.mbmobilesdk.kit

import com.ixtatia.mbmobilesdk.di.component.MBMobileSDKComponent
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService

/**
 * Entry point to the SDK's network headers; initialized by MBMobileSDK.setup.
 */
object MBNetworkKit {

    private lateinit var headerService: HeaderService

    internal fun init(mbMobileSDKComponent: MBMobileSDKComponent) {
        headerService = mbMobileSDKComponent.getHeaderService()
    }

    fun headerService(): HeaderService = headerService
}
