/*
 * Adapts FixedDataChoicesApi to DataChoicesNetworkSource by turning entity types into the request
 * bodies the API takes. A single consent is sent with its dependency ids. A whole category is sent
 * as the values of each data choice's changeable consents.
 */
package mercedes.privacycenter.framework.openapi.datachoices

import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.Dependency
import mercedes.privacycenter.framework.openapi.fixed_api.FixedConsentUpdate
import mercedes.privacycenter.framework.openapi.fixed_api.FixedConsentValue
import mercedes.privacycenter.framework.openapi.fixed_api.FixedDataChoicesApi
import mercedes.privacycenter.framework.openapi.fixed_api.FixedDatachoiceUpdate
import mercedes.privacycenter.framework.repositories.data_choices.DataChoicesNetworkSource

class DataChoicesRetrofitNetworkSource(private val api: FixedDataChoicesApi) : DataChoicesNetworkSource {
    /**
     * Categories go as one comma-separated query value; for example, ["ACCOUNT_RELATED", "DOCMS"]
     * becomes "ACCOUNT_RELATED,DOCMS".
     */
    override suspend fun get(params: DataChoicesRequestParams, categories: Array<String>) =
        api.getDatachoices(categories.joinToString(","), params.userData.countryCode, params.userData.languageCode)

    /**
     * Dependencies without an id are dropped, so two dependencies of which one has a null id send
     * a list of one id.
     */
    override suspend fun setConsent(params: DataChoicesRequestParams, consentId: String, value: Boolean, dependencies: List<Dependency>) =
        api.setConsent(consentId, FixedConsentUpdate(value, dependencies.mapNotNull { it.dependencyId }))

    /**
     * Only Consent.Updatable consents are sent and others are left out; a data choice whose
     * consents are null goes with an empty list.
     */
    override suspend fun update(params: DataChoicesRequestParams, categoryName: String, datachoices: List<Datachoice>) =
        api.updateDatachoices(categoryName, datachoices.map { datachoice ->
            FixedDatachoiceUpdate(
                datachoice.datachoiceId,
                datachoice.consents.orEmpty().filterIsInstance<Consent.Updatable>()
                    .map { FixedConsentValue(it.consentId, it.consentValue) },
            )
        })
}
