package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * This class contains response from cancel booking
 *
 * @property errorCode error code
 * @property errorMessage error message
 * @property successMessage success message in case if successfully cancels the booking
 */
data class CancelBookingResponse(@SerializedName("errorCode") val errorCode: String?,
                                 @SerializedName("errorMessage") val errorMessage: String?,
                                 @SerializedName("successMessage") val successMessage: String?)
