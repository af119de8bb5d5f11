/*
 * Copies library tariff info into the domain tariff info, field for field, unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.network.response.Tariffinfo

fun Tariffinfo.convertTo() = TariffInfo(
    detailText = detailtext,
    orderingFee = orderingfee,
    transactionFee = transactionfee
)
