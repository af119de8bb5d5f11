package com.ixtatia.mbappfamily.app

/** Why the family cleared the user's data. */
enum class DataInvalidationReason {
    LOGOUT,
    USER_CHANGE
}

/** The app's handler, told after the family cleared the user's data. */
fun interface DataInvalidationCallback {
    fun onInvalidateData(reason: DataInvalidationReason)
}
