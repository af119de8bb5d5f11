package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingMPayToken
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.CreditCard
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

/**
 * Stores the card with [accessId] as the user's parking payment asset; only the user's ciam id
 * goes with it.
 */
internal suspend fun ParkingPreferredPaymentViewModel.savePaymentRequest(
    userResult: MBResult.Success<User>,
    accessId: String
): CreditCard = parkingRepository.selectPaymentAsset(userResult.data.ciamId, accessId)

/**
 * Fetches the init token that opens the MPay payment method screens for the user.
 */
internal suspend fun ParkingPreferredPaymentViewModel.fetchMpayTokenRequest(
    userResult: MBResult.Success<User>
): ParkingMPayToken = parkingRepository.generateMPayInitToken(userResult.data.ciamId)
