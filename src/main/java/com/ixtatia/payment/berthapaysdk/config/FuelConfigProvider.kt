package com.ixtatia.payment.berthapaysdk.config

import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.Environment
import kotlinx.coroutines.flow.Flow

/** The SDK's configuration: the environment it runs against and the kind of user it serves. */
interface FuelConfigProvider {
    val environment: Environment

    fun loadFuelUserType(): Flow<FuelUserType>
}
