package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData

/**
 * The quick reservation pages of the selected region, which the leaf page router opens; null where the region has
 * none (then nothing opens).
 */
interface QuickReservationDialogRegionalProvider {
    fun getRegionalQuickReservationApplyDialog(data: ChargingStationInfoData?): BaseDialogFragment<*>?

    fun getRegionalQuickReservationDetailDialog(reservationId: String?): BaseDialogFragment<*>?
}
