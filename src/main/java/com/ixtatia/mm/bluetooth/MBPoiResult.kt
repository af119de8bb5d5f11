/*
 * Sealed set of outcomes that callers can match exhaustively in a `when` expression.
 */
package com.ixtatia.mm.bluetooth

sealed class MBPoiResult {
    data object Timeout : MBPoiResult()
    data object Success : MBPoiResult()
    data class Error(val error: String?) : MBPoiResult()
    /**
     * Reason text may be null, so display code needs a fallback.
     */
    data class HeadUnitRejected(val poiRejectionReason: String?) : MBPoiResult()
    data object NotConnectedToHeadUnit : MBPoiResult()
}
