/*
 * Converts the app's selected region into the region name that the promotion API expects, as an
 * upper-case string.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Region

enum class ServicePromotionRegion {
    EMEA,
    AMAP,
    CN;

    companion object {
        fun getSelectedServicePromotionRegion(): String {
            val region = AppFamilyRepo.selectedRegion()
            // ECE maps to EMEA. Because this when is used as a value, it must cover every Region,
            // so a new Region breaks compilation here.
            return when (region) {
                Region.ECE -> EMEA.toString().uppercase()
                Region.AMAP -> AMAP.toString().uppercase()
                Region.CN -> CN.toString().uppercase()
            }
        }
    }
}
