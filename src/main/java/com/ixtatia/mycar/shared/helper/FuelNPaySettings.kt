/*
 * Supplies Fuel & Pay debug settings: a fixed production environment and a user type held in a
 * StateFlow that starts as B2C.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FuelNPaySettings : FuelDebugSettings {
    private val _fuelUserType: MutableStateFlow<FuelUserType> =
        MutableStateFlow(FuelUserType.B2C)
    override val fuelUserType: StateFlow<FuelUserType> = _fuelUserType

    /**
     * Provides the environment for the Fuel & Pay
     * @return [Environment.Prod]
     */
    override fun provideEnvironment(): Environment = Environment.Prod

    override fun setUserType(userType: FuelUserType) {
        // Collectors of fuelUserType receive the new value; setting an equal value emits nothing,
        // since StateFlow skips equal values.
        _fuelUserType.update { userType }
    }
}
