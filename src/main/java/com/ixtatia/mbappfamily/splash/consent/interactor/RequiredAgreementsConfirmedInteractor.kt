package com.ixtatia.mbappfamily.splash.consent.interactor

/** Keeps that the user accepted the agreements required at start. */
interface RequiredAgreementsConfirmedInteractor {
    fun agreementsApproved()
}
