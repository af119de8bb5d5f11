package com.ixtatia.mbappfamily.pin.interactor

/** Which PIN features the feature flags switch on. */
interface UserPinFeatureInteractor {
    val resetPinAvailable: Boolean
}
