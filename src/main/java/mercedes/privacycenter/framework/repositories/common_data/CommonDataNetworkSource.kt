/*
 * The contract CommonDataRepositoryImpl uses to fetch the common texts for a user.
 */
package mercedes.privacycenter.framework.repositories.common_data

import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams

interface CommonDataNetworkSource {
    suspend fun getCommonData(params: DataChoicesRequestParams): CommonData
}
