package com.ixtatia.mbappfamily.tou.natcon.interactor

import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Natcon Terms And Conditions Dispatcher Service class implementing [AcceptableAgreementsService]
 * * @param legalService [LegalService] legal contract that allows us to use the legal service methods to fetch TandC
 */
class NatconService(legalService: LegalService) :
        AcceptableAgreementsService<NatconUserAgreement>(legalService) {

    override fun executeFetch(token: String, countryCode: String, locale: String, legalService: LegalService):
            FutureTask<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>> =
            legalService.fetchNatconTermsAndConditions(token, countryCode, locale)

    /**
     * Mandatory status is taken directly from the agreement's own mandatory flag.
     */
    override fun NatconUserAgreement.isMandatory() = mandatory

    /**
     * Without a document, the update still carries the key and accepted flag, with empty strings
     * for version and language.
     */
    override fun getAgreementUpdate(key: String, accepted: Boolean, document: NatconUserAgreement?) =
            UserAgreementUpdate(key, document?.documentVersion ?: "", document?.language ?: "", accepted)

}
