/*
 * Persists a fueling session as four stored items and rebuilds it later: a timestamp, the session
 * token, the flow type name and the action serialized to JSON. store writes them only when the
 * token provider currently holds a token. isRestorable and getRestorationConfig both need a valid
 * timestamp and all three strings non-blank. getRestorationConfig also puts the stored token back
 * into the token provider before decoding the action, and on any exception it wipes the stored
 * data.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.restoration

import com.ixtatia.payment.berthapaysdk.di.FuelNPayIsolatedKoinComponent
import com.ixtatia.payment.berthapaysdk.di.PumpngoApiProvider
import com.ixtatia.payment.berthapaysdk.di.StorageManager
import com.ixtatia.payment.berthapaysdk.fuelling.api.FuelingSessionTokenProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FuelingActionRaw
import com.ixtatia.payment.berthapaysdk.logger.Logger
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.squareup.moshi.Moshi
import org.koin.core.component.inject

/**
 * Manager that keeps fueling session data in storage so that
 * a fueling session can be restored while the data is still valid.
 */
internal class RealRestorationManager(
  private val storage: StorageManager
) : RestorationManager, FuelNPayIsolatedKoinComponent {

  private val tokenProvider: FuelingSessionTokenProvider = PumpngoApiProvider.provideTokenProvider()
  private val moshi: Moshi by inject()
  /**
   * Reading moshi here forces the lazy inject during construction, so Moshi must already be
   * available from Koin when this manager is created.
   */
  private val jsonAdapter = moshi.adapter(FuelingActionRaw::class.java)

  override fun isRestorable(): Boolean {
    val timeStamp = storage.getFuelingTimestamp()
    val fuelingSessionToken = storage.getFuelingSessionToken()
    val fuelingFlowType = storage.getFuelingFlowType()
    val fuelingAction = storage.getFuelingAction()
    return timeStamp.isValid() &&
      fuelingSessionToken.isNullOrBlank().not() &&
      fuelingFlowType.isNullOrBlank().not() &&
      fuelingAction.isNullOrBlank().not()
  }

  override fun getRestorationConfig(executor: ThreeDSExecutor): RestorationConfig? {
    try {
      val timeStamp = storage.getFuelingTimestamp()
      val fuelingSessionToken = storage.getFuelingSessionToken()
      val fuelingFlowType = storage.getFuelingFlowType()
      val fuelingActionSerialized = storage.getFuelingAction()
      if (timeStamp.isValid()
        && fuelingSessionToken.isNullOrBlank().not()
        && fuelingActionSerialized.isNullOrBlank().not()
        && fuelingFlowType.isNullOrBlank().not()) {
        // The token is set before decoding, so it stays set even if decoding then fails or asModel
        // yields null.
        tokenProvider.setToken(fuelingSessionToken)
        val fuelingAction = jsonAdapter.fromJson(fuelingActionSerialized)?.asModel(executor)
        if (fuelingAction != null) {
          // The !! is covered by the blank check above. valueOf throws IllegalArgumentException
          // for a stored name that matches no FuelingFlowType, and the catch turns that into
          // clear() and a null result.
          return RestorationConfig(FuelingFlowType.valueOf(fuelingFlowType!!), fuelingAction)
        }
      }
    } catch (e: Exception) {
      clear()
      Logger.e("Error getting restorable action!", exception = e)
    }
    return null
  }

  override fun store(fuelingFlowType: FuelingFlowType, action: FuelingActionRaw) {
    // Serialization runs before the token check, so an action that cannot be written throws even
    // when nothing would be stored.
    val serializedAction = jsonAdapter.toJson(action)
    // With no token, nothing is written and any session stored earlier is left as it was.
    tokenProvider.getToken()?.let {
      storage.storeFuelingTimestamp(System.currentTimeMillis())
      storage.storeFuelingSessionToken(it)
      storage.storeFuelingFlowType(fuelingFlowType.name)
      storage.storeFuelingAction(serializedAction)
    } ?: Logger.w("Fueling session token is null!")
  }

  override fun clear() {
    storage.clearFuelingData()
  }
}
