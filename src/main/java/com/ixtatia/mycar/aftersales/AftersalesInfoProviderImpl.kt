/*
 * Keeps the latest aftersales data for a vehicle in six state flows, each starting at null, and
 * refreshes them on request. Each refresh method queries the aftersales or offers repository with
 * the given FIN or VIN and emits the outcome into its own flow, replacing whatever was there
 * before. The refresh methods share no state, so they can be called in any order or concurrently.
 * Most failures collapse to null, while the mobilo refresh maps repository errors to either null
 * or a no-info status. The mutable flows are constructor parameters, so a caller can inject its
 * own instances.
 */
package com.ixtatia.mycar.aftersales

import com.ixtatia.mycar.aftersales.data.domain.AftersalesOffersRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.mapper.filterLatestValidOffer
import com.ixtatia.mycar.aftersales.data.domain.model.offers.Offer
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBackendFeatureDisableError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesNotFoundError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides aftersales information for a vehicle as state flows
 */
internal class AftersalesInfoProviderImpl(
    private val aftersalesRepository: AftersalesRepository,
    private val offersRepository: AftersalesOffersRepository,
    private val mutableNextGeneralInspectionFlow: MutableStateFlow<NextGeneralInspection?> = MutableStateFlow(
        null
    ),
    private val mutableNextServiceFlow: MutableStateFlow<NextService?> = MutableStateFlow(null),
    private val mutableTyreChangeFlow: MutableStateFlow<TyreChange?> = MutableStateFlow(null),
    private val mutableMobiloFlow: MutableStateFlow<Mobilo?> = MutableStateFlow(null),
    private val mutableWarrantyFlow: MutableStateFlow<Warranty?> = MutableStateFlow(null),
    private val mutableOffersFlow: MutableStateFlow<Offer?> = MutableStateFlow(null)
) : AftersalesInfoProvider {

    /**
     * Holds the general inspection info for a FIN
     */
    override val nextGeneralInspectionFlow: StateFlow<NextGeneralInspection?>
        get() = mutableNextGeneralInspectionFlow

    /**
     * Holds the next service info for a FIN
     */
    override val nextServiceFlow: StateFlow<NextService?>
        get() = mutableNextServiceFlow

    /**
     * Holds the next tyre change info for a FIN
     */
    override val tyreChangeFlow: StateFlow<TyreChange?>
        get() = mutableTyreChangeFlow

    /**
     * Holds the mobilo info for a FIN
     */
    override val mobiloFlow: StateFlow<Mobilo?>
        get() = mutableMobiloFlow

    /**
     * Holds the warranty info for a FIN
     */
    override val warrantyFlow: StateFlow<Warranty?>
        get() = mutableWarrantyFlow

    /**
     * Holds the offers info for a FIN
     */
    override val offersFlow: StateFlow<Offer?>
        get() = mutableOffersFlow

    /**
     * Retrieves general inspection info for a FIN
     */
    override suspend fun refreshNextGeneralInspectionInfo(finOrVin: String) {
        // runCatching also catches CancellationException, so onFailure rethrows it to keep
        // coroutine cancellation working. Any other exception from the repository call becomes
        // null.
        val inspection = runCatching {
            aftersalesRepository.getNextGeneralInspection(finOrVin).getOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // A failed refresh emits null and clears any earlier inspection, so collectors never keep
        // stale data. StateFlow skips the update when the new value equals the current one.
        mutableNextGeneralInspectionFlow.emit(inspection)
    }

    /**
     * Retrieves next service info for a FIN
     */
    override suspend fun refreshNextServiceInfo(finOrVin: String) {
        val service = runCatching {
            aftersalesRepository.getNextService(finOrVin).getOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // As with the inspection, a failure or empty result replaces the previous service value
        // with null.
        mutableNextServiceFlow.emit(service)
    }

    /**
     * Retrieves tyre change info for a FIN
     */
    override suspend fun refreshTyreChangeInfo(finOrVin: String) {
        val change = runCatching {
            aftersalesRepository.getTyreChangeSeason(finOrVin).getOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // Emitting null here also clears the tyre change shown before this refresh.
        mutableTyreChangeFlow.emit(change)
    }

    /**
     * Retrieves mobilo info for a FIN
     */
    override suspend fun refreshMobiloInfo(finOrVin: String) {
        // Unlike the other refreshes, this one has no runCatching. An exception thrown directly by
        // getMobilo, including cancellation, reaches the caller, and the flow keeps its old value.
        val mobilo = with(aftersalesRepository.getMobilo(finOrVin)) {
            when (this) {
                is MBResult.Error -> {
                    // Only the error type decides the outcome. For example, a not-found error
                    // yields null, while a network exception yields a Mobilo with NO_INFO.
                    when (exception) {
                        is AftersalesBackendFeatureDisableError,
                        is AftersalesNotFoundError -> {
                            // Feature-disabled and not-found errors emit null, which collectors
                            // see as having no mobilo data at all.
                            null
                        }
                        else -> {
                            // Any other error still emits a non-null Mobilo, so collectors can
                            // tell a failed lookup apart from the null case.
                            Mobilo(ServiceContractStatus.NO_INFO)
                        }
                    }
                }
                is MBResult.Success -> getOrNull()
            }
        }
        // A success emits the repository's value, and an error emits the mapped value from above.
        mutableMobiloFlow.emit(mobilo)
    }

    /**
     * Retrieves warranty info for a FIN
     */
    override suspend fun refreshWarrantyInfo(finOrVin: String) {
        val warranty = runCatching {
            aftersalesRepository.getWarranty(finOrVin).getOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // Failures and cancellation are handled the same way as in the inspection refresh.
        mutableWarrantyFlow.emit(warranty)
    }

    /**
     * Retrieves offers info for a FIN
     */
    override suspend fun refreshOffersInfo(finOrVin: String) {
        val offers = runCatching {
            offersRepository.getOffers(finOrVin).getOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // offers may be null after a failure, so filterLatestValidOffer is called on a nullable
        // receiver and decides the single offer to emit.
        val offer = offers.filterLatestValidOffer()
        mutableOffersFlow.emit(offer)
    }
}
