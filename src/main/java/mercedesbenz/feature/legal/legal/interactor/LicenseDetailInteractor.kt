package mercedesbenz.feature.legal.legal.interactor

import mercedesbenz.feature.legal.legal.license.LicenseDetail

interface LicenseDetailInteractor {

    /** The licence text of [details] read from its file; empty when there is none. */
    suspend fun loadContent(details: LicenseDetail?): String
}
