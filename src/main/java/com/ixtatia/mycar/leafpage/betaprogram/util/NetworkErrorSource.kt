/*
 * A sealed set of singleton tags naming which beta program action hit a network error, so a when
 * over it can be exhaustive.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

sealed class NetworkErrorSource {
    data object Generic: NetworkErrorSource()
    data object EnrollOut: NetworkErrorSource()
    data object CTA: NetworkErrorSource()
    data object OptIn: NetworkErrorSource()
    data object TermsAndConditions: NetworkErrorSource()
}
