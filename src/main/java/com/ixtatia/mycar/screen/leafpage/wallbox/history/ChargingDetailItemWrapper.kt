/*
 * Holds one row of the wallbox charging history list: a row type, its charging detail and an
 * optional group date that can be set later.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail

data class ChargingDetailItemWrapper(
        val type: ChargingDetailItemType,
        val detail: ChargingDetail,
        var chargingGroupDate: ChargingGroupDate? = null) {
    companion object {
        fun getTypedDetailWrapper(type: ChargingDetailItemType): ChargingDetailItemWrapper {
            return ChargingDetailItemWrapper(type, getEmptyDetail())
        }

        /**
         * Builds a ChargingDetail from zero and empty-string values, so rows that only need a type
         * still carry a non-null detail.
         */
        private fun getEmptyDetail(): ChargingDetail {
            return ChargingDetail(0, "",
                    0.0, "", "", 0, 0.0)
        }
    }
}
