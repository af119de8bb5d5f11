/*
 * The contract DataChoicesRepositoryImpl uses to read data choices and to save consents, either
 * one at a time or a whole category at once.
 */
package mercedes.privacycenter.framework.repositories.data_choices

import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceCategories
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.datachoices.Dependency

interface DataChoicesNetworkSource {
    suspend fun get(params: DataChoicesRequestParams, categories: Array<String>): DatachoiceCategories
    /**
     * Sets one consent for the given legal entities.
     */
    suspend fun setConsent(params: DataChoicesRequestParams, consentId: String, value: Boolean, dependencies: List<Dependency>)
    /**
     * Saves the consents of many data choices in one category and returns that category.
     */
    suspend fun update(params: DataChoicesRequestParams, categoryName: String, datachoices: List<Datachoice>): DatachoiceCategory
}
