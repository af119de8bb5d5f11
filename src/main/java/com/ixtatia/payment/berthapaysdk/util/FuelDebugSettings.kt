package com.ixtatia.payment.berthapaysdk.util

import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.Environment
import kotlinx.coroutines.flow.StateFlow

/**
 * Settings a host may hand to the SDK during development (`SDKProvider.setFuelDebugSettings`): the environment the SDK
 * runs against, the kind of user it treats the current one as, and, for the mock environment, the stations and the
 * rating template its mock backend answers with (by default none and an empty one).
 */
interface FuelDebugSettings {
    val fuelUserType: StateFlow<FuelUserType>

    fun provideEnvironment(): Environment

    fun setUserType(userType: FuelUserType)

    /** The mock environment's station search answer, as the POI backend's JSON. */
    val mockPoiListResponse: String
        get() = """{"results":[]}"""

    /** The mock environment's rating template, as the backend's JSON. */
    val mockRatingTemplate: String
        get() = """{"title":"","description":"","stars":[]}"""
}
