package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData

/**
 * The global build has no regional quick reservation pages (as [GlobalRegionalLeafPageHelper] has no regional leaf
 * pages), so nothing opens.
 */
class GlobalQuickReservationDialogRegionalProvider : QuickReservationDialogRegionalProvider {
    override fun getRegionalQuickReservationApplyDialog(data: ChargingStationInfoData?): BaseDialogFragment<*>? = null

    override fun getRegionalQuickReservationDetailDialog(reservationId: String?): BaseDialogFragment<*>? = null
}
