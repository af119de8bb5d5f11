package com.ixtatia.mbmobilesdk.service.agreements.soe

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

/**
 * Loads the documents again and hands them to the flow of their locale.
 */
internal suspend fun SoeAgreementsRepositoryImpl.updateSoeAgreementsFlowTask(locale: String?, countryCode: String?) {
    val userLocale = UserLocale(locale ?: headerService.getNetworkLocale())
    val result = fetchSoeTermsAndConditionsAwait(countryCode ?: userLocale.countryCode, userLocale.format())
    if (result is AsyncResult.Success) {
        getOrCreateUserAgreementsFlow(userLocale).value = result.value
    }
}
