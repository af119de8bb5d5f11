/*
 * Emits exactly one fuel user type. It emits B2B carrying the payment asset when the repository
 * lookup succeeds, and B2C for any other result.
 */
package com.ixtatia.payment.berthapaysdk.config

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FuelUserType>.emitFuelUserType() {
    val repository = PumpnGoDataProvider.getPumpnGoRepository()
    val result = repository.getShellPaymentAsset()

    if (result is Result.Success) {
        emit(FuelUserType.B2B(result.data))
    } else {
        emit(FuelUserType.B2C)
    }
}
