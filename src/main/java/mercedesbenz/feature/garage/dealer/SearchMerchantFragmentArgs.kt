/*
 * Moves the fragment's arguments through a Bundle. toBundle writes each property under its own
 * name, and fromBundle reads them back. Before reading, fromBundle checks that every required key
 * is present and that dealerRole and localeOption are not null. newGarageFlow has a default of
 * false, used both by the constructor and when the key is missing.
 */
package mercedesbenz.feature.garage.dealer

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import mercedesbenz.feature.common.business.logic.LocaleOption
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class SearchMerchantFragmentArgs(
  public val isRegistration: Boolean,
  public val showExitButton: Boolean,
  public val finOrVin: String?,
  public val dealerRole: DealerRole,
  public val localeOption: LocaleOption,
  public val isWizard: Boolean,
  public val newGarageFlow: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isRegistration", this.isRegistration)
    result.putBoolean("showExitButton", this.showExitButton)
    result.putString("finOrVin", this.finOrVin)
    // fromBundle reads these back with get and a cast, so the stored object must keep its type
    // through the bundle.
    result.putSerializable("dealerRole", this.dealerRole as Serializable)
    result.putSerializable("localeOption", this.localeOption as Serializable)
    result.putBoolean("isWizard", this.isWizard)
    result.putBoolean("newGarageFlow", this.newGarageFlow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchMerchantFragmentArgs {
      // Lets the bundle find this module's classes when it deserializes DealerRole and
      // LocaleOption.
      bundle.classLoader = SearchMerchantFragmentArgs::class.java.classLoader
      // newGarageFlow is not in this list because it has a default. finOrVin must be present as a
      // key even though its value may be null.
      for (key in listOf("isRegistration", "showExitButton", "finOrVin", "dealerRole", "localeOption", "isWizard")) {
        if (!bundle.containsKey(key)) {
          throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
        }
      }
      // A key that is present but holds null fails here with its own message, not later in the
      // constructor.
      val __dealerRole = bundle.get("dealerRole") as DealerRole?
        ?: throw IllegalArgumentException("Argument \"dealerRole\" is marked as non-null but was passed a null value.")
      val __localeOption = bundle.get("localeOption") as LocaleOption?
        ?: throw IllegalArgumentException("Argument \"localeOption\" is marked as non-null but was passed a null value.")
      return SearchMerchantFragmentArgs(
        bundle.getBoolean("isRegistration"),
        bundle.getBoolean("showExitButton"),
        bundle.getString("finOrVin"),
        __dealerRole,
        __localeOption,
        bundle.getBoolean("isWizard"),
        bundle.getBoolean("newGarageFlow", false)
      )
    }
  }
}
