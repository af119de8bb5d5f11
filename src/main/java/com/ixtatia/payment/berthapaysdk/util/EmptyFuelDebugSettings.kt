/*
 * Gives FuelDebugSettings fixed defaults: the environment is always Prod and the user type starts
 * as B2C. setUserType is the only way to change it, and the change is pushed to collectors of
 * fuelUserType.
 */
package com.ixtatia.payment.berthapaysdk.util

import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.Environment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class EmptyFuelDebugSettings: FuelDebugSettings {

  private val _fuelUserType = MutableStateFlow<FuelUserType>(FuelUserType.B2C)
  override val fuelUserType: StateFlow<FuelUserType> = _fuelUserType.asStateFlow()

  override fun provideEnvironment(): Environment = Environment.Prod

  override fun setUserType(userType: FuelUserType) {
    // StateFlow emits nothing when the new type equals the current one.
    _fuelUserType.update { userType }
  }
}
