/*
 * Defines a navigation destination whose route carries one required string argument, tag, and
 * whose content is CustomComposeScreen given that tag. The invoke overloads turn a tag into a
 * Direction path, and the two argsFrom methods read the tag back from a Bundle or
 * SavedStateHandle. The argument name "tag" must agree across the route, the arguments list and
 * both readers.
 */
package mercedesbenz.feature.profile.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationSpec
import mercedesbenz.feature.profile.presentation.navigation.CustomComposeScreen

object CustomComposeScreenDestination : BaseRoute(), DestinationSpec<CustomComposeScreenDestinationNavArgs> {

    override val baseRoute: String = "custom_compose_screen"

    /**
     * The {tag} placeholder is filled from the argument declared under the same name in arguments.
     */
    override val route: String = "$baseRoute/{tag}"

    override operator fun invoke(
        navArgs: CustomComposeScreenDestinationNavArgs
    ) = invoke(
        navArgs.tag
    )

    operator fun invoke(
        tag: String
    ): Direction {
        // For tag "home" this yields "custom_compose_screen/" followed by the serialized form of
        // "home", which matches the route pattern.
        return Direction(
            route = baseRoute +
                "/${stringNavType.serializeValue(
                    "tag",
                    tag
                )}"
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tag") {
                type = stringNavType
            }
        )

    @Composable
    override fun DestinationScope<CustomComposeScreenDestinationNavArgs>.Content() {
        CustomComposeScreen(
            tag = navArgs.tag
        )
    }

    /**
     * A missing tag throws a RuntimeException rather than producing args with a default value.
     */
    override fun argsFrom(
        bundle: Bundle?
    ) = CustomComposeScreenDestinationNavArgs(
            tag = stringNavType.safeGet(
                bundle,
                "tag"
            ) ?: throw RuntimeException("'tag' argument is mandatory, but was not present!")
    )

    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ) = CustomComposeScreenDestinationNavArgs(
            tag = stringNavType.get(
                savedStateHandle,
                "tag"
            ) ?: throw RuntimeException("'tag' argument is mandatory, but was not present!")
    )

    override fun toString(): String = "CustomComposeScreenDestination"
}
