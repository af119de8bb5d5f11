/*
 * Checks whether a categories network response lacks the consent counts it needs, judging only by
 * the first category.
 */
package mercedes.privacycenter.network

import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.datachoices.DatachoiceCategories
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory

abstract class AbstractUseCase {

    internal fun isInvalidResponse(categoriesData: NetworkData<DatachoiceCategories>): Boolean {
        var isInvalid = true
        try {
            // A null category list makes the left side null, so the comparison is true and the
            // response counts as invalid.
            isInvalid = categoriesData.networkData.datachoiceCategories?.first()?.numberOfActiveConsents == null
                    || categoriesData.networkData.datachoiceCategories?.first()?.numberOfAllConsents == null
        } catch (ex: NoSuchElementException) {
            // An empty category list counts as an invalid response
        }
        return isInvalid
    }

}
