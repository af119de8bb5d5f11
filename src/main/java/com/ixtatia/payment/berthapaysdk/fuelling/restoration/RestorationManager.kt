package com.ixtatia.payment.berthapaysdk.fuelling.restoration

import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FuelingActionRaw
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor

/**
 * Keeps a running fueling session (its token, flow type and last restorable action) so that the host can take the
 * flow up again after the app was closed, while the session is still valid.
 */
interface RestorationManager {
    fun isRestorable(): Boolean

    fun getRestorationConfig(executor: ThreeDSExecutor): RestorationConfig?

    fun store(fuelingFlowType: FuelingFlowType, action: FuelingActionRaw)

    fun clear()
}

/** How long a stored fueling session may be taken up again. */
internal const val SESSION_VALIDITY_MS = 60 * 60 * 1000L

/** A stored session's time stamp is valid when there is one and it is less than [SESSION_VALIDITY_MS] old. */
internal fun Long?.isValid(now: Long = System.currentTimeMillis()): Boolean =
    this != null && now - this in 0 until SESSION_VALIDITY_MS
