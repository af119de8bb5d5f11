/*
 * Maps a failure to the popup to show: only an UnknownHostException, or a response error carrying
 * a networkError, gives NETWORK_ERROR, and all else gives GENERIC_ERROR.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import java.net.UnknownHostException

class BetaProgramErrorParser() {
    /**
     * A null exception fails the type check, so it yields GENERIC_ERROR.
     */
    fun parse(exception: Throwable?): BetaProgramPopup =
        if (exception is UnknownHostException) BetaProgramPopup.NETWORK_ERROR else BetaProgramPopup.GENERIC_ERROR


    fun optParse(error: ResponseError<out RequestError>): BetaProgramPopup {
        if (error.networkError != null) return BetaProgramPopup.NETWORK_ERROR else return BetaProgramPopup.GENERIC_ERROR
    }
}
