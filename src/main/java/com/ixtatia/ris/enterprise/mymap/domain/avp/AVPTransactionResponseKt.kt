/*
 * Converts a parking library transaction response into an AVPTransactionResponse. Each
 * transaction's convertTo is given the booking type that matches the list it came from. A null
 * source list stays null instead of becoming empty, and the order of the transactions is kept.
 */
@file:JvmName("AVPTransactionResponseKt")

package com.ixtatia.ris.enterprise.mymap.domain.avp

import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse

fun ParkingTransactionResponse.convertTo(): AVPTransactionResponse {
    val currentTransactions = currentTransactions?.map { it.convertTo(AVPBookingType.CURRENT) }?.toMutableList()
    val pastTransactions = pastTransactions?.map { it.convertTo(AVPBookingType.PAST) }?.toMutableList()
    val upComingTransactions = upcomingTransactions?.map { it.convertTo(AVPBookingType.UPCOMING) }?.toMutableList()
    return AVPTransactionResponse(currentTransactions, pastTransactions, upComingTransactions)

}
