package mercedesbenz.feature.garage.dealer.dealeraction

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer

/**
 * Where a caller of the dealer locator registers what its custom dealer action does; the dealer locator hands the
 * chosen dealer to it (null: the custom action only closes the dealer locator).
 */
object DealerLocatorCustomCallbackRegistry {
    var customClickListener: ((Dealer) -> Unit)? = null
}
