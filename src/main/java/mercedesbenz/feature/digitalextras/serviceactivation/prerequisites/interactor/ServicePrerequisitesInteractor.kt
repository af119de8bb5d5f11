/*
 * Contract for reading one vehicle's service prerequisites and building service details from them.
 * It offers a flow of details, a one-shot suspend fetch, and checks that sort prerequisites by
 * whether they are supported or can be fulfilled.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import kotlinx.coroutines.flow.Flow
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails

interface ServicePrerequisitesInteractor {

    fun serviceDetailsFlow(forAllServices: Boolean): Flow<ServiceDetails>

    suspend fun getServicePrerequisites(): List<Prerequisite>

    fun hasSupportedPrerequisites(prerequisites: List<Prerequisite>): Boolean

    fun hasUnknownPrerequisites(prerequisites: List<Prerequisite>): Boolean

    fun isSupported(prerequisite: Prerequisite): Boolean

    fun canBeFulfilled(prerequisite: Prerequisite): Boolean

    /**
     * The argument defaults to null, so callers may build details without giving a prerequisite
     * list.
     */
    fun createServiceDetailsForActivateAll(prerequisites: List<Prerequisite>? = null): ServiceDetails
}
