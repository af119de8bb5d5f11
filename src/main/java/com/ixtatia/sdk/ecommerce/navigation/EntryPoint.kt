package com.ixtatia.sdk.ecommerce.navigation

/**
 * The page the shop's UI starts on ([route]), the values an activity started for it carries ([target], [params]) and
 * how it leaves the shop for the host ([navigateBackToHost]).
 */
sealed class EntryPoint(
    val target: TARGET,
    val params: HashMap<String, String>,
    val navigateBackToHost: () -> Unit
) {
    internal abstract val route: String

    /** The kind of entry point, by which an activity's intent names it. */
    enum class TARGET {
        DETAIL_PAGE,
        ACTIVE_SUBSCRIPTIONS,
        STORE_TAB
    }

    /** A product's detail page; leaving it returns to the host. */
    class DetailPage(
        val id: String,
        params: HashMap<String, String>,
        onNavigationFinished: () -> Unit
    ) : EntryPoint(TARGET.DETAIL_PAGE, params, onNavigationFinished) {
        constructor(id: String, onNavigationFinished: () -> Unit) :
            this(id, hashMapOf(Screen.Detail.PRODUCT_CODE_KEY to id), onNavigationFinished)

        /** For an activity: the home [tab] to return to and the [referrer] that opened the page. */
        constructor(id: String, tab: HomeTab, referrer: String?) : this(
            id,
            hashMapOf(Screen.Detail.PRODUCT_CODE_KEY to id, TAB_KEY to tab.name).apply {
                referrer?.let { put(REFERRER_KEY, it) }
            },
            {}
        )

        override val route: String get() = Screen.Detail.route(id)
    }

    /** The user's active subscriptions. */
    class ActiveSubscriptions(onNavigationFinished: () -> Unit) :
        EntryPoint(TARGET.ACTIVE_SUBSCRIPTIONS, hashMapOf(), onNavigationFinished) {
        override val route: String get() = Screen.ActiveSubscriptions.route
    }

    /** The store, shown in the host's tab; a product's page is handed to [showDetailPage]. */
    class StoreTab(val showDetailPage: (String) -> Unit) : EntryPoint(TARGET.STORE_TAB, hashMapOf(), {}) {
        override val route: String get() = Screen.Start.route
    }

    companion object {
        const val TAB_KEY = "TAB"
        const val REFERRER_KEY = "referrer"

        /**
         * The entry point of an activity started for [target] with [params], leaving through [onExit]; null where
         * they name no page (a detail page without its product, the store tab, which lives in the host).
         */
        operator fun invoke(target: TARGET, params: HashMap<String, String>, onExit: () -> Unit): EntryPoint? =
            when (target) {
                TARGET.DETAIL_PAGE -> params[Screen.Detail.PRODUCT_CODE_KEY]?.let { DetailPage(it, params, onExit) }
                TARGET.ACTIVE_SUBSCRIPTIONS -> ActiveSubscriptions(onExit)
                TARGET.STORE_TAB -> null
            }
    }
}
