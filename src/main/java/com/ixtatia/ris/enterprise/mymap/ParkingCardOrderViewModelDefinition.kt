/*
 * Gives Koin a ParkingCardOrderViewModel that takes no constructor arguments.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingCardOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingCardOrderViewModelDefinition : Function2<Scope, ParametersHolder, ParkingCardOrderViewModel> {

    /**
     * Neither the scope nor the parameters are read, so nothing must be registered first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ParkingCardOrderViewModel()
}
