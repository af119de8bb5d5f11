/*
 * Wraps a ChargingDetail with its item type and an optional, mutable ChargingGroupDate for a typed
 * history list; getTypedDetailWrapper builds rows that carry only a type, using a placeholder
 * detail of zero and empty-string arguments and no group date.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail

data class ChargingDetailItemWrapper(val type: ChargingDetailItemType,
                                val detail: ChargingDetail,
                                var chargingGroupDate: ChargingGroupDate? = null) {
    companion object {
        fun getTypedDetailWrapper(type: ChargingDetailItemType) : ChargingDetailItemWrapper {
            return ChargingDetailItemWrapper(type, getEmptyDetail(), null)
        }
        private fun getEmptyDetail(): ChargingDetail {
            return ChargingDetail(0, "", 0.0,"", "", 0.0, "", "", 0)
        }
    }
}
