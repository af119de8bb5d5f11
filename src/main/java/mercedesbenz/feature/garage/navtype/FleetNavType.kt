package mercedesbenz.feature.garage.navtype

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/** The nav type of a [Fleet] argument: written into the route as URL-safe Base64 of its JSON. */
class FleetNavType : DestinationsNavType<Fleet?>() {
    private val gson = Gson()

    override fun put(bundle: Bundle, key: String, value: Fleet?) = bundle.putString(key, value?.let(::serializeValue))

    override fun get(bundle: Bundle, key: String): Fleet? = bundle.getString(key)?.let(::parseValue)

    override fun parseValue(value: String): Fleet? =
        gson.fromJson(String(Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP)), Fleet::class.java)

    override fun serializeValue(value: Fleet?): String =
        Base64.encodeToString(gson.toJson(value).toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    fun get(savedStateHandle: SavedStateHandle, key: String): Fleet? = savedStateHandle.get<String>(key)?.let(::parseValue)

    fun put(savedStateHandle: SavedStateHandle, key: String, value: Fleet?) = savedStateHandle.set(key, value?.let(::serializeValue))
}

val fleetNavType = FleetNavType()
