package mercedesbenz.feature.digitalextras.purchasingprovider.api

import androidx.fragment.app.FragmentActivity

/**
 * The MB Purchasing provider interface.
 */
interface MBPurchasingProvider {

    /**
     * Starts the purchase for serviceId, hosted by the given activity.
     */
    fun startPurchasing(fragmentActivity: FragmentActivity, serviceId: Int)
}
