/*
 * Carries the cancellation type to the subscription cancellation screen as a navigation argument.
 * toBundle writes it under the key "subscriptionCancellationType" and fromBundle reads it back
 * from that same key, so the two must keep the key in step. The argument is required and non-null
 * both ways: reading a bundle without it, or with a null under it, throws instead of falling back
 * to a default.
 */
package mercedesbenz.feature.common.subscriptioncancellation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.lang.IllegalArgumentException
import java.lang.UnsupportedOperationException
import mercedesbenz.feature.common.subscriptioncancellation.model.SubscriptionCancellationType

public data class SubscriptionCancellationFragmentArgs(
  public val subscriptionCancellationType: SubscriptionCancellationType
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // SubscriptionCancellationType is an enum, so it is Serializable and not Parcelable. This test
    // therefore fails and the value goes through putSerializable; the exception branch is never
    // reached for this type.
    if (Parcelable::class.java.isAssignableFrom(SubscriptionCancellationType::class.java)) {
      result.putParcelable("subscriptionCancellationType", this.subscriptionCancellationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SubscriptionCancellationType::class.java)) {
      result.putSerializable("subscriptionCancellationType", this.subscriptionCancellationType as Serializable)
    } else {
      throw UnsupportedOperationException(SubscriptionCancellationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): SubscriptionCancellationFragmentArgs {
      // The class loader is set before any value is read, so that unparceling the bundle can
      // resolve the app's own enum class.
      bundle.setClassLoader(SubscriptionCancellationFragmentArgs::class.java.classLoader)
      val __subscriptionCancellationType : SubscriptionCancellationType?
      if (bundle.containsKey("subscriptionCancellationType")) {
        if (Parcelable::class.java.isAssignableFrom(SubscriptionCancellationType::class.java) ||
            Serializable::class.java.isAssignableFrom(SubscriptionCancellationType::class.java)) {
          // A value of another type under this key fails this cast with a ClassCastException
          // rather than giving null.
          __subscriptionCancellationType = bundle.get("subscriptionCancellationType") as SubscriptionCancellationType?
        } else {
          throw UnsupportedOperationException(SubscriptionCancellationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__subscriptionCancellationType == null) {
          throw IllegalArgumentException("Argument \"subscriptionCancellationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscriptionCancellationType\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionCancellationFragmentArgs(__subscriptionCancellationType)
    }
  }
}
