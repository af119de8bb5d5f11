/*
 * Defines the contract for the e-commerce SDK: startup with a context, access to the client,
 * suspending user and availability calls, and factories for the store tab, product detail and
 * subscription views. SDKInitializer calls initEComProvider with the app as the last step of its
 * execute.
 */
package com.ixtatia.mycar.app.ecom

import android.app.Activity
import android.content.Context
import android.view.View
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.sdk.ecommerce.di.EcomClient
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

interface EComProvider {
    fun initEComProvider(context: Context)

    fun getClient(): EcomClient

    /**
     * A suspend function, so callers need a coroutine.
     */
    suspend fun updateUser(user: User)

    /**
     * Takes a FIN or a VIN in the same parameter.
     */
    suspend fun getAvailabilityStatus(finOrVin: String): AvailabilityStatus

    fun createEComStoreTabUiView(context: Context): View

    /**
     * The caller passes a callback for the view to hand navigation back to the host screen.
     */
    fun createEComDetailUiView(
        activity: Activity,
        productID: String,
        onNavigateBackToHost: () -> Unit
    ): View

    fun createEComMySubscriptionUiView(
        activity: Activity,
        onNavigateBackToHost: () -> Unit
    ): View

    fun getTrackingUUID(): String
}
