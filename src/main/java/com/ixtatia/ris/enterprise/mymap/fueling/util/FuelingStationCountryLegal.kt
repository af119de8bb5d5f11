package com.ixtatia.ris.enterprise.mymap.fueling.util

import com.ixtatia.payment.berthapaysdk.di.apiEnvironment
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry
import org.koin.java.KoinJavaComponent

/**
 * The fuel-and-pay provider's legal pages for a station's country, which the payment start's legal notice links: the
 * further information and the seller's information. The fuel-and-pay backend of the app's environment serves them per
 * country; a station of a country the app doesn't know has none (an empty address).
 */
fun FuelingStationCountry?.getFurtherInformationUrl(): String = legalPageUrl("further-information")

fun FuelingStationCountry?.getSellerInformationUrl(): String = legalPageUrl("seller-information")

private fun FuelingStationCountry?.legalPageUrl(page: String): String = this?.let { country ->
    val backend = KoinJavaComponent.get<FuelDebugSettings>(FuelDebugSettings::class.java).provideEnvironment()
    "${backend.apiEnvironment().trimEnd('/')}/pay/legal/${country.name.lowercase()}/$page"
}.orEmpty()
