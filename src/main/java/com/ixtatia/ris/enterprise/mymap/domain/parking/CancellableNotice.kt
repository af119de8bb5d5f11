/*
 * Serializable cancellation notice period split into nullable hour and minute counts.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class CancellableNotice(
    val hours: Long?,
    val minutes: Long?
) : Serializable
