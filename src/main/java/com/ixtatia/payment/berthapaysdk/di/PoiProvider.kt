/*
 * Lazily builds one POI repository and caches it for the rest of the process. The first
 * providePoiRepository call fixes the API environment and the client, and later calls return the
 * cached instance and ignore their arguments. Mock maps to the QA API, so no mock POI data is
 * served.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.api.ApiEnvironment
import com.ixtatia.payment.berthapaysdk.di.Environment.Mock
import com.ixtatia.payment.berthapaysdk.di.Environment.Prod
import com.ixtatia.payment.berthapaysdk.di.Environment.QA
import com.ixtatia.payment.berthapaysdk.poi.PoiRepository
import com.ixtatia.payment.berthapaysdk.poi.RealPoiRepository
import com.ixtatia.payment.berthapaysdk.poi.api.PoiApi

/**
 * Entry point to destination search.
 */
object PoiProvider {
  /**
   * Stays null until the first request and is never reset here.
   */
  private var poiRepository: PoiRepository? = null

  private fun poiApi(
    environment: Environment,
    client: Client
  ): PoiApi {
    return when (environment) {
      Mock -> PoiApi.create(ApiEnvironment.QA, client)
      QA -> PoiApi.create(ApiEnvironment.QA, client)
      Prod -> PoiApi.create(ApiEnvironment.PROD, client)
    }
  }

  fun providePoiRepository(
    environment: Environment = Prod,
    client: Client
  ): PoiRepository {
    val repo = poiRepository ?: RealPoiRepository(poiApi(environment, client)).also {
      poiRepository = it
    }
    return repo
  }
}
