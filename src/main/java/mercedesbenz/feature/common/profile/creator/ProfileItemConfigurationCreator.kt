package mercedesbenz.feature.common.profile.creator

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType

import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * Creates configurations for the different profile items. These configurations can be used by the
 * [ProfileItemRenderer] to transfer the specified configuration into a composable.
 *
 * You can use the [prepareProfileItemConfigurations] to create and retrieve multiple
 * configurations matching the given categories.
 */
interface ProfileItemConfigurationCreator {

    /**
     * Prepares the field configurations for the given categories.
     *
     * @param categories The values describing the profile items to prepare.
     * @param stringProvider The provider to be used for all the strings.
     * @return The map containing a configuration for each profile field type.
     */
    suspend fun prepareProfileItemConfigurations(
        categories: List<String>?,
        stringProvider: StringProvider
    ): Map<ProfileFieldType, ProfileItemConfiguration>
}
