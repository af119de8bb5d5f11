/*
 * Fetches the common texts from the common-data endpoint for the user's country and language.
 */
package mercedes.privacycenter.framework.openapi.common_data

import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.framework.openapi.generated.apis.CommonDataApi
import mercedes.privacycenter.framework.repositories.common_data.CommonDataNetworkSource

class CommonDataRetrofitSource(private val api: CommonDataApi) : CommonDataNetworkSource {
    /**
     * Only countryCode and languageCode are sent; the ciamId in userData is not.
     */
    override suspend fun getCommonData(params: DataChoicesRequestParams) =
        api.getCommonData(params.userData.countryCode, params.userData.languageCode)
}
