package com.ixtatia.mbmobilesdk.service.agreements.soe

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

/**
 * Loads the documents again from the server, stores them and hands them to the flow of their locale (from the remote
 * data source: the repository's fetch would start this task again).
 */
internal suspend fun SoeAgreementsRepositoryImpl.updateSoeAgreementsFlowTask(locale: String?, countryCode: String?) {
    val userLocale = UserLocale(locale ?: headerService.getNetworkLocale())
    val result = remoteDataSource.fetchCodoTermsAndConditionsAwait(countryCode ?: userLocale.countryCode, userLocale.format(), false)
    if (result is AsyncResult.Success) {
        getOrCreateUserAgreementsFlow(userLocale).value = localDataSource.save(result.value, SoeUserAgreement::class.java)
    }
}
