package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation

interface RegionalInformationInteractor {

    /** The regional legal information page of the user's country; null when none can be had. */
    suspend fun loadRegionalInformation(): RegionalInformation?
}
