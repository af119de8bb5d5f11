package com.ixtatia.mycar.core.contract.payment

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.core.contract.payment.data.AssetSelector
import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCard
import com.ixtatia.mycar.core.contract.payment.data.ThreeDsService

/**
 * Asset calls suspend until a result is ready. Calls that show UI need a FragmentActivity, while
 * getDefaultAsset needs only an Application. showAssetSelector preselects no card unless one is
 * passed. getDeviceInformation, getThreeDsService and show do not suspend.
 */
interface MPayProvider {
    /**
     * Returns device information
     */
    fun getDeviceInformation(): String

    /**
     * Returns the default asset
     * @param initToken the init token
     */
    suspend fun getDefaultAsset(initToken: String, application: Application): AssetSelector

    /**
     * Returns the result of asset selection
     * @param initToken the init token
     */
    suspend fun showAssetSelector(
        initToken: String,
        activity: FragmentActivity,
        preSelectedPaymentCard: MyStarPaymentCard? = null
    ): AssetSelector

    /**
     * Returns the asset selection result of adding a credit card
     * @param initToken the init token
     */
    suspend fun addCreditCard(
        initToken: String,
        activity: FragmentActivity
    ): AssetSelector

    /**
     * Returns the 3DS service for the given transaction
     */
    fun getThreeDsService(transactionId: String, token: String): ThreeDsService

    /**
     * Shows the provider UI in the given activity
     */
    fun show(activity: FragmentActivity)
}
