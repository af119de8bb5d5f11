package com.drasazo.android.controllers.paypalba.modal

/** Hands each state of the billing agreement flow to [fragment], which loads the approval page once it is known. */
internal suspend fun CreatePayPalBAViewModel.collectViewState(fragment: CreatePayPalBAFragment) {
    viewState.collect { fragment.applyState(it) }
}
