package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.runtime.Stable

/**
 * Each screen in the navigation library.
 */
internal sealed interface Screen {
    val route: String

    /**
     * The start screen.
     */
    @Stable
    object Start : Screen {
        override val route = "start"
    }

    /**
     * The PDP of a product.
     */
    @Stable
    object Detail : Screen {
        const val BACK_TO_HOST_KEY = "backToHost"
        const val PRODUCT_CODE_KEY = "productCode"

        /**
         * The query name backToHost is written literally and matches BACK_TO_HOST_KEY. For
         * example, route("X1") gives "pdp/X1?backToHost=true".
         */
        override val route = "pdp/{$PRODUCT_CODE_KEY}?backToHost={$BACK_TO_HOST_KEY}"

        /**
         * @param productCode The product code of the product.
         * @param backToHost Whether exiting the PDP navigates back to the host.
         */
        fun route(productCode: String, backToHost: Boolean = true) =
            route.replace("{$PRODUCT_CODE_KEY}", productCode)
                .replace("{$BACK_TO_HOST_KEY}", backToHost.toString())
    }

    @Stable
    object ActiveSubscriptions : Screen {
        override val route = "subscriptions"

        /**
         * The detail screen for a subscription.
         */
        @Stable
        object Detail : Screen {
            const val ORDER_ID_KEY = "orderId"

            /**
             * Built on every access; the placeholder must match ORDER_ID_KEY.
             */
            override val route: String
                get() = "details/{$ORDER_ID_KEY}"

            /**
             * orderId is inserted unencoded, e.g. route("42") gives "details/42".
             */
            fun route(orderId: String) = route.replace("{$ORDER_ID_KEY}", orderId)
        }

        /**
         * Subscriptions overview screen
         */
        @Stable
        object Overview : Screen {
            override val route: String
                get() = "overview"
        }

        /**
         * Screen shown before subscription cancellation.
         */
        @Stable
        object CancelSubscription : Screen {
            const val SUBSCRIPTION_ID_KEY = "subscriptionId"

            override val route = "cancel/{$SUBSCRIPTION_ID_KEY}"

            /**
             * subscriptionId is inserted unencoded, e.g. route("S1") gives "cancel/S1".
             */
            fun route(subscriptionId: String) =
                route.replace("{$SUBSCRIPTION_ID_KEY}", subscriptionId)
        }

        /**
         * Screen shown after subscription cancellation.
         */
        @Stable
        object CancellationConfirmation : Screen {
            /**
             * The placeholder is spelled out literally and must equal SUBSCRIPTION_ID_KEY;
             * otherwise route() returns the pattern unchanged.
             */
            override val route: String
                get() = "cancellationConfirmation/{subscriptionId}"

            const val SUBSCRIPTION_ID_KEY = "subscriptionId"

            fun route(subscriptionId: String) =
                route.replace("{$SUBSCRIPTION_ID_KEY}", subscriptionId)
        }
    }

    /**
     * The store overview screen.
     */
    @Stable
    object StoreOverview : Screen {
        override val route = "store/overview"
    }

    /**
     * The payment processing screen.
     */
    @Stable
    object PaymentProcessing : Screen {
        const val RECURRING_PAYMENT_ACCEPTED_KEY = "recurringPaymentAccepted"
        const val VERIFICATION_REQUIRED_KEY = "verificationRequired"

        /**
         * Both values always travel as query parameters. For example, route() gives
         * "processing?recurringPaymentAccepted=false&verificationRequired=true".
         */
        override val route =
            "processing?$RECURRING_PAYMENT_ACCEPTED_KEY=" +
                    "{$RECURRING_PAYMENT_ACCEPTED_KEY}" +
                    "&$VERIFICATION_REQUIRED_KEY=" +
                    "{$VERIFICATION_REQUIRED_KEY}"

        /**
         * @param recurringPaymentAccepted If the recurring payment was accepted by the user.
         * @param verificationRequired Whether UI for the authentication flow is required.
         */
        fun route(recurringPaymentAccepted: Boolean = false, verificationRequired: Boolean = true) =
            route
                .replace(
                    "{$RECURRING_PAYMENT_ACCEPTED_KEY}",
                    recurringPaymentAccepted.toString()
                )
                .replace(
                    "{$VERIFICATION_REQUIRED_KEY}",
                    verificationRequired.toString()
                )
    }
}
