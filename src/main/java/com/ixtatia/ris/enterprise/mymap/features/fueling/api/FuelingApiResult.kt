/*
 * Sealed result of a fueling request: success with data, no stations found, no internet
 * connection, or failure carrying its exception.
 */
package com.ixtatia.ris.enterprise.mymap.features.fueling.api

sealed class FuelingApiResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : FuelingApiResult<T>()

    object NoStationsFound : FuelingApiResult<Nothing>()

    data class Failure(val exception: Exception) : FuelingApiResult<Nothing>()

    object NoInternetConnection : FuelingApiResult<Nothing>()
}
