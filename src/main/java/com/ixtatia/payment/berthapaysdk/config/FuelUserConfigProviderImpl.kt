package com.ixtatia.payment.berthapaysdk.config

import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The configuration of a real environment: the client's environment; the user is B2B when the backend keeps a fleet card. */
internal class FuelUserConfigProviderImpl : FuelConfigProvider {

    override val environment: Environment
        get() = SDKProvider.client.environment

    override fun loadFuelUserType(): Flow<FuelUserType> = flow { emitFuelUserType() }
}
