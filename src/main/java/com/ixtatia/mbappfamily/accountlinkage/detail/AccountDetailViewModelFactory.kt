/*
 * Builds AccountDetailViewModel for a ViewModelProvider by wiring concrete collaborators. These
 * are a delete interactor bound to finOrVin, error messages and text links built from the
 * application context, a fresh action handler and the shared linkage observable. The linkage given
 * here becomes the view model's initial linkage.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageFactory
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.AccountActionHandlerImpl
import com.ixtatia.mbappfamily.accountlinkage.interactor.DeleteAccountInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.implementation.SpannableTextLinkCreator

class AccountDetailViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val linkage: AccountLinkage
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so create always builds an AccountDetailViewModel and casts it
     * to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // applicationContext is used below for resources and link creation, so the view model
        // keeps the application context rather than the passed-in one.
        val accountLinkageRepository = MBCarKit.accountLinkageRepository()
        return AccountDetailViewModel(
            linkage,
            DeleteAccountInteractorImpl(finOrVin, accountLinkageRepository),
            DefaultErrorMessageProvider(
                AndroidStringProvider(context.applicationContext.resources)
            ),
            AccountActionHandlerImpl(),
            SpannableTextLinkCreator(context.applicationContext),
            AccountLinkageFactory.observable
        ) as T
    }
}
