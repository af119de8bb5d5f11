package com.ixtatia.mycar.shared.helper

/** A deep link of the app family that a promotion points at, by the id under which the family lists it. */
data class DeepLinkAppTarget(val linkId: String)
