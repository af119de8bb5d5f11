package com.drasazo.android.controllers.threeds.modal

import com.drasazo.android.data.model.ThreeDSTransactionStatus

/**
 * Shows the challenge a pending transaction asks for: the 3-D Secure 2 challenge when it carries a
 * challenge token, the 3-D Secure 1 page otherwise.
 */
internal fun showChallengeFlow(
    transaction: ThreeDSTransactionStatus.Pending,
    challengeViewModel: ThreedsChallengeViewModel,
) {
    if (transaction.threeDS2ChallengeToken != null) {
        challengeViewModel.performThreeds2Challenge(transaction)
    } else {
        challengeViewModel.performThreeds1Challenge(transaction)
    }
}
