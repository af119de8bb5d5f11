package com.ixtatia.mmparkinglib.shared.utils

/**
 * Backend stage. MOCK answers the calls that have mock data from the library's own files.
 */
enum class Stage {
    INT,
    PROD,
    MOCK
}
