/*
 * Supplies Koin with a ParkingTariffDetailViewModel built around a ParkingTariffViewMapper from
 * the scope.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffViewMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingTariffDetailViewModelDefinition : Function2<Scope, ParametersHolder, ParkingTariffDetailViewModel> {

    /**
     * Fails at resolution time if no ParkingTariffViewMapper definition is available; parameters
     * are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ParkingTariffDetailViewModel(scope.get<ParkingTariffViewMapper>())
}
