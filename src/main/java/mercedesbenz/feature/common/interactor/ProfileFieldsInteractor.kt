package mercedesbenz.feature.common.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData

/**
 * A interactor to deal with profile fields in [MBIngressKit].
 */
interface ProfileFieldsInteractor {

    /**
     * Loads profile data for specified countryCode, locale
     *
     * @param countryCode country code
     * @param locale locale
     * @param refresh if the data should be re-fetched rather than loaded from the cache
     * @return returns a [ProfileFieldsData] if available otherwise an error
     */
    suspend fun loadFields(
        countryCode: String,
        locale: String,
        refresh: Boolean = false
    ): AsyncResult<ProfileFieldsData, ResponseError<RequestError>>
}
