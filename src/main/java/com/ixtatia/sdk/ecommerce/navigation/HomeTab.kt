package com.ixtatia.sdk.ecommerce.navigation

/**
 * The host's tab that leaving the shop returns to (its name is handed to [Navigator.navigateBackToHost]).
 */
enum class HomeTab {
    HOME;

    companion object {
        /** The tab of that [name], else [HOME]. */
        fun getOrDefault(name: String?): HomeTab = entries.firstOrNull { it.name == name } ?: HOME
    }
}
