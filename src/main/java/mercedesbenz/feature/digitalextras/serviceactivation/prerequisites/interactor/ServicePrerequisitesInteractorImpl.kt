/*
 * Implements the prerequisites contract for one vehicle, named by its FIN or VIN string, and
 * optionally for one service id, by delegating fetches to VehicleServiceInteractor. The flow turns
 * each successful emission of service groups into a ServiceDetails with fixed localized texts. The
 * one-shot fetch returns a single prerequisite list. The checks compare each prerequisite's
 * missingDataType against a supported set that is rebuilt on every call and gains one type when a
 * payment provider is configured.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor

import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.filterForSuccess
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteStatus
import com.ixtatia.mbmobilesdk.utils.extensions.firstOrElse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.utils.extensions.provideCurrentlyUnsupportedMissingDataTypes
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.R

/**
 * serviceId defaults to NO_SERVICE_ID (0); with that value, the single-service branch of
 * serviceDetailsFlow matches only a service whose id is 0.
 */
internal class ServicePrerequisitesInteractorImpl(
    private val currentFinOrVin: String,
    private val serviceId: Int = NO_SERVICE_ID,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val cpdStringProvider: StringProvider
) : ServicePrerequisitesInteractor {

    /**
     * filterForSuccess skips failed emissions. createServiceDetailsForActivateAll never returns
     * null, so mapNotNull passes every mapped value through, and each successful emission yields
     * one ServiceDetails.
     */
    override fun serviceDetailsFlow(forAllServices: Boolean): Flow<ServiceDetails> =
        vehicleServiceInteractor.getServiceGroups(currentFinOrVin).filterForSuccess()
            .mapNotNull { serviceGroups ->
                // Either the prerequisites of this service only, or the distinct ones of all services
                val prerequisites = if (!forAllServices) {
                    // If no service matches serviceId, prerequisites is null here and the details
                    // end up with an empty list.
                    serviceGroups.flatMap { it.services }
                        .firstOrNull { it.id == serviceId }
                        ?.prerequisites
                } else {
                    // distinct relies on Prerequisite equality, so an equal prerequisite shared by
                    // several services appears once, at its first-seen position.
                    serviceGroups.flatMap { it.services }
                        .flatMap { it.prerequisites }
                        .distinct()
                }
                createServiceDetailsForActivateAll(prerequisites)
            }

    /**
     * Results whose getData is null are dropped from the flow before firstOrElse picks a list,
     * with emptyList() as its fallback.
     */
    override suspend fun getServicePrerequisites(): List<Prerequisite> =
        vehicleServiceInteractor.getServicePrerequisites(currentFinOrVin)
            .mapNotNull { it.getData() }
            .firstOrElse(emptyList())

    /**
     * True when at least one type is in the supported set: [EMAIL plus an unsupported type] gives
     * true, while an empty list gives false.
     */
    override fun hasSupportedPrerequisites(prerequisites: List<Prerequisite>): Boolean {
        val typeList = prerequisites.map { it.missingDataType }
        return typeList.intersect(provideCurrentlySupportedMissingDataTypes()).isNotEmpty()
    }

    override fun hasUnknownPrerequisites(prerequisites: List<Prerequisite>): Boolean {
        val typeList = prerequisites.map { it.missingDataType }
        // An empty list is never unknown. Otherwise true if any type is outside the supported set
        // (a list of only EMAIL gives false) or any currently unsupported type is present.
        return typeList.isNotEmpty()
                && (!provideCurrentlySupportedMissingDataTypes().containsAll(typeList)
                || typeList.intersect(provideCurrentlyUnsupportedMissingDataTypes()).isNotEmpty())
    }

    override fun isSupported(prerequisite: Prerequisite): Boolean =
        provideCurrentlySupportedMissingDataTypes().contains(prerequisite.missingDataType)

    /**
     * A supported prerequisite still cannot be fulfilled while its status is PENDING; any other
     * status counts.
     */
    override fun canBeFulfilled(prerequisite: Prerequisite): Boolean =
        isSupported(prerequisite) && prerequisite.status != PrerequisiteStatus.PENDING

    /**
     * The texts are the same fixed strings whatever the list. A null list becomes empty, so the
     * details always carry a non-null list. serviceId is the constructor value even for the
     * all-services flow.
     */
    override fun createServiceDetailsForActivateAll(prerequisites: List<Prerequisite>?) =
        ServiceDetails(
            title = cpdStringProvider.getString(R.string.services_prerequisites_complete_all_title),
            description = cpdStringProvider.getString(R.string.services_prerequisites_complete_all_message),
            shortDescription = cpdStringProvider.getString(R.string.services_prerequisites_complete_all_message),
            finOrVin = currentFinOrVin,
            serviceId = serviceId,
            prerequisites = prerequisites ?: emptyList()
        )

    /**
     * A new set is built on every call, so the payment-provider check is evaluated each time
     * rather than fixed at construction.
     */
    private fun provideCurrentlySupportedMissingDataTypes(): Set<MissingDataType> =
        mutableSetOf(
            MissingDataType.CHARGING_CONTRACT,
            MissingDataType.COMMUNICATION_PREFERENCE,
            MissingDataType.EMAIL,
            MissingDataType.MOBILE_PHONE,
            MissingDataType.SERVICE_DEALER,
            MissingDataType.VODAFONE_CONTRACT,
            MissingDataType.TELEKOM_CONTRACT,
            MissingDataType.ADAS_VIDEO,
            MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL,
            MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL,
            MissingDataType.ADAS_PARKING_TUTORIAL,
            MissingDataType.HANDOVER_DATE,
            MissingDataType.CONNECT_TOU_GENERAL,
            MissingDataType.CONNECT_TOU_GOOGLE,
            MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE
        ).apply {
            // IN_APP_CHARGING_CONTRACT counts as supported only while
            // MBDigitalExtras.mbPaymentProvider is non-null at call time.
            if (MBDigitalExtras.mbPaymentProvider != null) {
                add(MissingDataType.IN_APP_CHARGING_CONTRACT)
            }
        }

    private companion object {
        /**
         * Default serviceId when the caller gives none.
         */
        const val NO_SERVICE_ID = 0
    }
}
