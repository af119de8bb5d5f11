/*
 * Holds six fixed brands, each built from a lowercase id and a display name. FillingStationFactory
 * takes its brand id from one of them. brands() returns all six in declaration order as a new list
 * on each call.
 */
package com.ixtatia.payment.berthapaysdk.poi.fakes

import com.ixtatia.payment.berthapaysdk.poi.model.ApiFillingStationBrand
import com.ixtatia.payment.berthapaysdk.poi.model.FillingStationBrand

object FillingStationBrandFactory {

    val hem: FillingStationBrand = ApiFillingStationBrand("hem", "HEM")
    val aral: FillingStationBrand = ApiFillingStationBrand("aral", "Aral")
    val jet: FillingStationBrand = ApiFillingStationBrand("jet", "JET")
    val esso: FillingStationBrand = ApiFillingStationBrand("esso", "Esso")
    val total: FillingStationBrand = ApiFillingStationBrand("total", "Total")
    val shell: FillingStationBrand = ApiFillingStationBrand("shell", "Shell")

    fun brands(): List<FillingStationBrand> {
        return listOf(
            hem, aral, jet, esso, total, shell
        )
    }
}
