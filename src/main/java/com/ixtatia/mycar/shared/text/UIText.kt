package com.ixtatia.mycar.shared.text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Represents a [UIText] that can be shown in the UI.
 * It can either be represented by a dynamic String (we have to use them if we can not resolve a
 * string at any point of time, e.g. if the backend returned a string that we still
 * have to propagate to the UI) or a static String resource.
 */
sealed class UIText {
    /**
     * Return a dynamic String you already resolved e.g. from the backend
     *
     * @param value dynamic string, which can be resolved during runtime
     */
    data class DynamicString(val value: String) :
        UIText()

    /**
     * Return a String resource.
     * The variable resId is needed to request the String
     * from the stringResource-Case the "Context" needs to be a Composable Context.
     *
     * @param resId @StringRes id of an already existing resource
     * @param args optional list of arguments that are referenced in the string; must be the same size as contained in the string
     */
    class StringResource(@StringRes val resId: Int, vararg val args: Any) :
        UIText()

    /**
     * Returns the String representation of the [UIText], resolving a [StringResource] with the given [Context].
     *
     * @param [context] [Context] used to resolve a [StringResource] outside of a @Composable function
     */
    fun asString(context: Context): String {
        /**
         * The when needs no else because UIText is sealed, so a new subclass will not compile
         * until it is handled here. The spread passes each arg as a separate format argument.
         */
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
        }
    }

    /**
     * Returns the String representation of the [UIText], resolving a [StringResource] within a @Composable function.
     *
     * @return the String representation
     */
    @Composable
    fun asString(): String {
        // stringResource reads resources from the current composition, so this overload can only
        // be called from a @Composable function. Use the Context overload elsewhere.
        return when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
        }
    }
}
