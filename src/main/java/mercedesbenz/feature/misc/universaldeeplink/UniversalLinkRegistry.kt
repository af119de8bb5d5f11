/*
 * Routes a URL to the first registered handler that reports it can handle it. Handlers live in one
 * process-wide mutable list, kept in registration order and shared by the register, unregister,
 * clear and lookup calls. An optional single preparation handler can block invocation. For
 * invocation, the handler is found first, then preparation runs, then the handler produces a
 * result. Every dead end becomes NoMatchingHandlerFound.
 */
package mercedesbenz.feature.misc.universaldeeplink

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mbloggerkit.MBLoggerKit
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandler
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkPreparationHandler

/**
 * A registry for managing and processing universal deep links in the application.
 *
 * This object holds references to handlers that manage the preparation of the application
 * state before handling universal links, as well as the actual handling of these links.
 */
object UniversalLinkRegistry {

  /**
   * Holds at most one preparation handler; registering again replaces the previous one.
   */
  private var universalLinkPreparationHandler: UniversalLinkPreparationHandler? = null
  private val universalLinkHandlers = mutableListOf<UniversalLinkHandler>()

  fun registerUniversalLinkPreparationHandler(handler: UniversalLinkPreparationHandler) {
    universalLinkPreparationHandler = handler
  }

  fun registerUniversalLinkHandler(handler: UniversalLinkHandler) {
    // Duplicates are not rejected, and registration order sets priority because lookup takes the
    // first match.
    universalLinkHandlers += handler
  }

  fun unregisterUniversalLinkHandler(id: String) {
    // Removes every handler with that id, so zero, one or several may go.
    universalLinkHandlers.removeAll { it.id == id }
  }

  fun clearUniversalLinkHandlers() {
    universalLinkHandlers.clear()
  }

  /**
   * Uses the same matching as invocation but runs neither preparation nor the handler.
   */
  fun peekMatchingHandlerId(url: String): String? {
    return findMatchingHandler(url)?.id
  }

  suspend fun invokeMatchingHandlerForUniversalLink(
    url: String,
    context: Context,
  ): UniversalLinkResult {
    MBLoggerKit.d("Attempting to invoke UniversalLink for url: $url ...")
    val handler = findMatchingHandler(url)
    if (handler == null) {
      MBLoggerKit.d("No matching UniversalLinkHandler found!")

      return UniversalLinkResult.NoMatchingHandlerFound
    }
    MBLoggerKit.d("Invoking UniversalLinkPreparationHandler for UniversalLink: $url.")
    // Without a preparation handler the link is always handled.
    val preparationSuccessful = universalLinkPreparationHandler?.prepareAppState(url) ?: true
    // A blocked preparation returns the same result as no match, so callers cannot tell the two
    // apart.
    if (!preparationSuccessful) {
      MBLoggerKit.d("UniversalLinkHandler invocation not possible due to preparation blockers!")

      return UniversalLinkResult.NoMatchingHandlerFound
    }
    MBLoggerKit.d("Invoking ${handler.id} with UniversalLink: $url.")
    // A null result from the handler is also folded into NoMatchingHandlerFound.
    return handler.handleUniversalLink(url, context) ?: run {
      MBLoggerKit.d("No matching UniversalLinkHandler found!")

      UniversalLinkResult.NoMatchingHandlerFound
    }
  }

  /**
   * If handlers A and B both accept a URL and A was registered first, A is chosen.
   */
  private fun findMatchingHandler(url: String): UniversalLinkHandler? =
    universalLinkHandlers.firstOrNull { it.canHandleUniversalLink(url) }

  /**
   * Every variant except NoMatchingHandlerFound carries an id string.
   */
  sealed class UniversalLinkResult {
    data class Success(val id: String) : UniversalLinkResult()
    data class NotLoggedIn(val id: String) : UniversalLinkResult()
    data class UserMismatch(
      val id: String,
      val linkUserId: String,
      val loggedInUserId: String
    ) : UniversalLinkResult() // Different user logged in

    data class VehicleError(val id: String, @StringRes val displayTextResId: Int) : UniversalLinkResult()
    data class EnvironmentalError(val id: String, val recoverable: Boolean) : UniversalLinkResult()
    data class Failure(val id: String) : UniversalLinkResult()
    data object NoMatchingHandlerFound : UniversalLinkResult()
  }
}
