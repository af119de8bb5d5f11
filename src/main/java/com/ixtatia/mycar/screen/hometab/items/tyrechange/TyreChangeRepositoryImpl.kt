/*
 * Builds the tyre-change view state for the selected vehicle and saves the user's reminder choice.
 * getTyreSeason calls getTyreSeasonOrNull, which looks up the season cached under the user's
 * ciamId and the vehicle VIN, and uses the remote season only when no valid cache entry exists.
 * updateReminderNextSeason writes the view state's season and the current year under the same key,
 * so a later getTyreSeason finds it and yields NONE. Both read the VIN and the cached user fresh
 * on each call.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange

import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.cache.TyreChangePersistenceCache
import com.ixtatia.mycar.aftersales.data.domain.mapper.toDataStoreEntity
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangePersistence
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.mycar.aftersales.data.utils.getCurrentYear
import com.ixtatia.mycar.aftersales.data.utils.isTyreChangeCachedStillValid
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import kotlinx.coroutines.flow.firstOrNull

class TyreChangeRepositoryImpl(
  private val vehicleInfoManager: VehicleInfoManager,
  private val aftersalesInfoProvider: AftersalesInfoProvider,
  private val tyreChangePersistenceCache: TyreChangePersistenceCache,
  private val contactServiceCoordinator: ContactServiceCoordinator,
  private val ingressRepository: IngressRepository
) : TyreChangeRepository {

  /**
   * Each access re-reads the flow's current value, so a change of vehicle is seen without
   * re-creating the repository; the result is null when no vehicle info is present.
   */
  private val selectedVehicleVin: String? get() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin
  private val tyreChangeRemote: TyreChange? get() = aftersalesInfoProvider.tyreChangeFlow.value

  override suspend fun getTyreSeason(viewState: TyreChangeViewState): TyreChangeViewState {
    val tyreChange = getTyreSeasonOrNull()
    // A null result means a missing VIN or user, a valid cache entry, or no remote data, and all
    // of these become NONE.
    val tyreChangeSeason = tyreChange?.season ?: TyreChangeSeason.NONE

    return viewState.copy(
      tyreChangeSeason = tyreChangeSeason,
      ctaContactSupport = contactServiceCoordinator.getAction(true)
    )
  }

  override suspend fun updateReminderNextSeason(viewState: TyreChangeViewState) {
    // A missing user, ciamId or VIN skips the write silently, with no error reported.
    val cachedUser = loadCachedUser() ?: return
    val ciamId = cachedUser.ciamId ?: return
    val vin = selectedVehicleVin ?: return
    val tyreChange = TyreChangePersistence(
      ciamId = ciamId,
      season = viewState.tyreChangeSeason,
      vehicleFin = vin,
      saveDate = getCurrentYear()
    )
    tyreChangePersistenceCache.updateTyreChange(tyreChange.toDataStoreEntity())
  }

  // Returns the remote tyre change only when no still-valid cached entry exists; a stale entry is removed first.
  private suspend fun getTyreSeasonOrNull(): TyreChange? {
    val vin = selectedVehicleVin ?: return null
    val cachedUser = loadCachedUser() ?: return null
    val ciamId = cachedUser.ciamId ?: return null
    // firstOrNull takes just the first emission, so the cache flow is not collected beyond it.
    val cachedEntity = tyreChangePersistenceCache
      .getTyreChange(ciamId, vin).firstOrNull()

    if (cachedEntity == null || !isTyreChangeCachedStillValid(cachedEntity, vin, tyreChangeRemote)) {
      tyreChangePersistenceCache.removeTyreChange(ciamId, vin)
      return tyreChangeRemote
    }
    return null
  }

  private suspend fun loadCachedUser(): User? {
    // An Error result becomes null, so callers treat a load failure the same as a missing user.
    return when (val result = ingressRepository.loadCachedUserAsync()) {
      is MBResult.Success -> result.data
      is MBResult.Error -> null
    }
  }
}
