/*
 * Holds converted parking transactions split into current, past and upcoming lists. Any of the
 * three lists may be null.
 */
package com.ixtatia.ris.enterprise.mymap.domain.avp

import java.io.Serializable

data class AVPTransactionResponse (
    val currentTransactions: List<AVPTransactions>?,
    val pastTransactions: List<AVPTransactions>?,
    val upcomingTransactions: List<AVPTransactions>?
): Serializable
