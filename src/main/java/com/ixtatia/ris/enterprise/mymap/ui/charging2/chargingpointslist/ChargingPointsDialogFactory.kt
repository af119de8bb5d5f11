/*
 * Builds a ChargingPointsListDialog by passing its five arguments straight through in the same
 * order, so callers get the dialog from an injectable object instead of constructing it
 * themselves.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper

class ChargingPointsDialogFactory {

    /**
     * Returns a new dialog on every call; nothing is cached or shared between calls.
     */
    fun create(
        poolId: String,
        stationList: List<ChargingStationData>,
        onChargePointSelected: (EvseChargingContext) -> Unit,
        providerType: ContentProviderType?,
        stationDetailQrHelper: StationDetailQrHelper
    ) = ChargingPointsListDialog(
        poolId,
        stationList,
        onChargePointSelected,
        providerType,
        stationDetailQrHelper
    )

}
