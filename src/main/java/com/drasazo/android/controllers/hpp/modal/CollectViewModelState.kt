package com.drasazo.android.controllers.hpp.modal

import com.drasazo.android.controllers.hpp.router.HppFlowViewState
import com.drasazo.android.controllers.shared.transaction.TransactionStatus
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Hands the hosted payment page's transaction to [fragment]: the page to show, the retry dialog,
 * and the end of the flow (completed, refused, missing or failed) into the flow's state.
 */
internal suspend fun HppChallengeViewModel.collectViewModelState(fragment: HppChallengeFragment) = coroutineScope {
    fun end(status: TransactionStatus, error: MpayError? = null) {
        hppFlowViewStateController?.let { fragment.overrideState(it, HppFlowViewState(status, error)) }
    }
    launch { url.collect { fragment.loadUrl(it) } }
    launch { shouldShowRetryDialog.collect { if (it) fragment.showRetryDialog() } }
    launch { isTransactionAuthorized.collect { if (it) end(TransactionStatus.COMPLETED) } }
    launch { isTransactionCompleted.collect { if (it) end(TransactionStatus.COMPLETED) } }
    launch {
        isTransactionRefused.collect {
            if (it) end(TransactionStatus.ERROR, MpayError.Generic("Transaction refused", ErrorCategory.NON_USER_ACTIONABLE_ERROR))
        }
    }
    launch {
        isTransactionMissing.collect {
            if (it) end(TransactionStatus.ERROR, MpayError.Generic("Transaction missing", ErrorCategory.NON_USER_ACTIONABLE_ERROR))
        }
    }
    launch { transactionFailure.collect { end(TransactionStatus.ERROR, it) } }
}
