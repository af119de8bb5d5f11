package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * Why the map engine could not be started.
 */
enum class MapInitError {
    UNKNOWN,
    CACHE
}
