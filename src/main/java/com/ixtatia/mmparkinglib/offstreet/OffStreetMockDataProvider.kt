/*
 * Gives fixed off-street answers without a network: search and prerequisite check come from
 * bundled raw JSON, quote and booking answers mix file values with request values, and AVP
 * transactions are built in code. File reads need ParkingLib.context; without it they yield null
 * or defaults.
 */
package com.ixtatia.mmparkinglib.offstreet

import com.ixtatia.mmparkinglib.ParkingLib
import com.ixtatia.mmparkinglib.R
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.mmparkinglib.transaction.enums.TransactionStatus
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.google.gson.Gson

/**
 * Answers of Stage.MOCK: the spot search, quote, booking and prerequisite check come from the
 * library's raw files; quotes, bookings and transactions carry what the request names.
 */
class OffStreetMockDataProvider {

    private val gson = Gson()

    /**
     * Null without a context; otherwise parses the whole raw resource as one object, and use
     * closes the reader even if parsing throws.
     */
    private fun <T> read(rawId: Int, type: Class<T>): T? {
        val context = ParkingLib.context ?: return null
        return context.resources.openRawResource(rawId).reader().use { gson.fromJson(it, type) }
    }

    fun getMockedOffStreetParkingSpots(): OffStreetSpotResponse? =
        read(R.raw.offstreetpoisearch, OffStreetSpotResponse::class.java)

    /**
     * With no context the spot list is empty, not null; the second list is always empty.
     */
    fun getMockedFilteredParkingSpots(): ParkingSpotDetailResponse =
        ParkingSpotDetailResponse(getMockedOffStreetParkingSpots()?.offStreetSpots ?: emptyList(), emptyList())

    fun createMockedOffStreetParkingQuote(request: CreateQuoteRequest): CreateQuoteResponse {
        val quote = read(R.raw.offstreetreservationcreatequote, CreateQuoteResponse::class.java)
        // The reference is spot id, a dash and the UTC start string: spot "17" gives "17-" plus
        // the start time.
        return CreateQuoteResponse("${request.spotId}-${request.startTime}", quote?.currency, quote?.price, quote?.priceText)
    }

    fun createMockedBookingForOffStreet(request: CreateBookingRequest): CreateBookingResponse {
        val booking = read(R.raw.offstreetreservationcreatebooking, CreateBookingResponse::class.java)
        // The transaction id comes from the file, and the quote reference is echoed from the
        // request.
        return CreateBookingResponse(booking?.transactionId, request.quoteReference)
    }

    /**
     * Without a context: all texts null, AVP disabled.
     */
    fun checkMockedBookingPreRequisites(): CheckBookingPrerequisitesResponse =
        read(R.raw.offstreetreservationprerequisite, CheckBookingPrerequisitesResponse::class.java)
            ?: CheckBookingPrerequisitesResponse(null, null, null, null, null, false)

    /**
     * Never null: always three empty lists.
     */
    fun getMockedAvpTransactionDetails(): ParkingTransactionResponse? =
        ParkingTransactionResponse(emptyList(), emptyList(), emptyList())

    /**
     * Echoes the id with status BOOKED by enum name.
     */
    fun getMockedAvpTransaction(transactionId: String): ParkingTransactions =
        ParkingTransactions(transactionId, null, TransactionStatus.BOOKED.name, null, null, null, null)
}
