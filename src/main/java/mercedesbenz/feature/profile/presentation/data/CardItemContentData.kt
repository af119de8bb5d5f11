/*
 * Holds the content of one profile menu card: its label, icon, ordering value, click action and
 * optional badge.
 */
package mercedesbenz.feature.profile.presentation.data

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.IdRes
import com.ixtatia.mbuikit.R
import mercedesbenz.feature.profile.presentation.navigation.ProfileNavigator

/**
 * id defaults to the shared menu_item resource, and badgeCount stays null when the card shows no
 * badge.
 */
data class CardItemContentData(
    val text: String,
    val drawable: Drawable,
    @IdRes
    val id: Int = R.id.menu_item,
    val positionIndex: Float,
    val onClick: (Context, profileNavigator: ProfileNavigator) -> Unit,
    val badgeCount: Int? = null
)
