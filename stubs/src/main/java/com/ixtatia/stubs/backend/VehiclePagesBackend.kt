// Replacement: the data of the vehicle's leaf pages on the vehicle backend, beside VehicleBackendStandIn. It keeps per
// vehicle what it is given (the data file's "vehiclePages", a test's call) or sent, by page: the damage pictures'
// metadata (/bff/v1/picturetransmission/vehicles/{vin}), the car monitoring pictures by type
// (/bff/v1/vehicles/{vin}/monitoringimage?monitoringImageType=), the speed alert's violations
// (/bff/v1/speedalert/vehicles/{vin}/violations[/{id}]), the speed fences and their violations
// (/bff/v1/vehicle/{vin}/speedfences[/violations]), the valet protect item (/bff/v1/valetprotect/vehicles/{vin}/protectitem),
// the trip data (/bff/v{1,2,3}/vehicle/{vin}/consumption), the software updates (/bff/v{1,2}/vehicle/{vin}/softwareupdate)
// and the phone's car key pairing status (/bff/v1/vehicle/{vin}/digitalkey/pairingstatus) and the car's pairing password
// for the phone (POST …/digitalkey/pairingpassworddevice answers the kept one). GET answers what it keeps
// (404 when nothing), POST and PUT keep the body (speed fences with their ids and in sync, as the car takes them),
// DELETE drops the item, a list's element by id (or ids=) or the whole list. A damage detection reset (DELETE
// /bff/v1/vehicle/{vin}/damagedetection) is kept with its PIN and ends the vehicle's last park event: the vehicle
// stand-in's collision attributes are cleared; a theft warning reset (DELETE …/lasttheftwarning) clears its last theft
// warning. It keeps the app's public key for the car monitoring pictures
// (/bff/v1/vehicle/{vin}/ugss/publickey: an empty key while none is sent); a picture that the car takes ([keepPicture])
// is kept encrypted as the car sends it (AES-GCM: IV, tag, data; the AES key RSA-OAEP encrypted with that key) at a
// plain download link, and its metadata as the monitoring picture of its type. Damage pictures that the car uploads
// ([keepDamagePictures]) are kept as an archive encrypted with the key of the car's QR code at a plain download link, with
// their metadata; a damage detection reset drops them.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okio.Buffer
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

class VehiclePagesBackend(private val signIn: SignInStandIn, private val vehicles: VehicleBackendStandIn) : Dispatcher() {

    private val pages = mutableMapOf<String, MutableMap<String, Any>>()
    private val resets = mutableMapOf<String, MutableList<String>>()
    private val files = mutableMapOf<String, ByteArray>()
    private var origin: HttpUrl? = null
    private var fenceIds = 0

    /** Keeps [data] (a JSON object or array) as the page [page] of [vin] (e.g. "valetProtect", "monitoringImage.INTERIOR"). */
    @Synchronized
    fun setPage(vin: String, page: String, data: Any) {
        pages.getOrPut(vin) { mutableMapOf() }[page] = data
    }

    /** What [vin]'s page [page] holds now, null for nothing. */
    @Synchronized
    fun pageOf(vin: String, page: String): Any? = pages[vin]?.get(page)

    /** The PINs of the damage detection resets sent for [vin], in their order. */
    @Synchronized
    fun damageDetectionResets(vin: String): List<String> = resets[vin].orEmpty().toList()

    /**
     * Keeps the picture [picture] that [vin]'s camera [type] ("INTERIOR" or "EXTERIOR") took as the car uploads it:
     * encrypted for the app's public key (nothing without one), with its metadata as the page "monitoringImage.[type]".
     * The interior picture is one file (IV, tag, data); the exterior cameras' is a gzipped tar of the pictures' data and
     * PDDData.xml, which names each picture with its IV and tag (hex) and holds the encrypted AES key.
     */
    @Synchronized
    fun keepPicture(vin: String, type: String, picture: ByteArray) {
        val pem = (pageOf(vin, "ugssPublicKey") as? JSONObject)?.optString("publicKey").orEmpty()
            .replace(Regex("-----[A-Z ]+-----|\\s"), "").ifEmpty { return }
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv)) }.doFinal(picture)
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding").apply {
            init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(pem))),
                OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        }
        val encryptedKey = Base64.getEncoder().encodeToString(rsa.doFinal(key.encoded))
        val (data, tag) = sealed.copyOfRange(0, sealed.size - 16) to sealed.copyOfRange(sealed.size - 16, sealed.size)
        val now = Instant.now()
        val name = "${type.lowercase()}-${now.toEpochMilli()}" + if (type == "EXTERIOR") ".tar.gz" else ""
        files["$vin/$name"] = if (type != "EXTERIOR") iv + tag + data else {
            val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PDDData><timestamp>$now</timestamp><encryptionKey>$encryptedKey</encryptionKey>" +
                "<Picture><name>front.jpg</name><IV>${hex(iv)}</IV><Tag>${hex(tag)}</Tag></Picture></PDDData>"
            tarGz(mapOf("PDDData.xml" to xml.toByteArray(), "front.jpg" to data))
        }
        setPage(vin, "monitoringImage.$type", JSONObject().put("filename", name).put("timestampCreated", now.toString())
            .put("timestampModified", now.toString()).put("encryptedKey", encryptedKey)
            .put("url", origin?.resolve("/bff/v1/vehicles/$vin/monitoringimage/files/$name").toString()))
    }

    /**
     * Keeps the pictures [pictures] (file name to data) that [vin]'s cameras took at its park event [ppid] as the car
     * uploads them: a gzipped tar of each picture encrypted (AES-GCM) with the key that the car's head unit shows as its
     * QR code ([key], hex) and PDDData.xml, which names each picture with its IV and tag (hex); its metadata (the
     * collision and the archive's plain download link) as the page "damagePictures".
     */
    @Synchronized
    fun keepDamagePictures(vin: String, ppid: Int, key: String, pictures: Map<String, ByteArray>) {
        val secret = SecretKeySpec(key.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), "AES")
        val sealed = pictures.mapValues { (_, picture) ->
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            iv to Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, secret, GCMParameterSpec(128, iv)) }.doFinal(picture)
        }
        val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PDDData>" + sealed.entries.joinToString("") { (file, it) ->
            "<Picture><name>$file</name><IV>${hex(it.first)}</IV><Tag>${hex(it.second.copyOfRange(it.second.size - 16, it.second.size))}</Tag></Picture>"
        } + "</PDDData>"
        val now = Instant.now()
        val name = "damage-$ppid-${now.toEpochMilli()}.tar.gz"
        val archive = tarGz(mapOf("PDDData.xml" to xml.toByteArray()) + sealed.mapValues { it.value.second.copyOfRange(0, it.value.second.size - 16) })
        files["$vin/$name"] = archive
        setPage(vin, "damagePictures", JSONObject().put("collisionMetadata", JSONObject().put("timestamp", now.toString()).put("ppid", ppid))
            .put("fileMetadata", JSONObject().put("filename", name).put("timestampCreated", now.toString()).put("timestampModified", now.toString())
                .put("sizeInMB", archive.size / 1048576.0).put("url", "/bff/v1/picturetransmission/vehicles/$vin/files/$name")))
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    private fun tarGz(entries: Map<String, ByteArray>): ByteArray {
        val archive = ByteArrayOutputStream()
        TarArchiveOutputStream(GZIPOutputStream(archive)).use { tar ->
            entries.forEach { (entry, bytes) ->
                tar.putArchiveEntry(TarArchiveEntry(entry).apply { size = bytes.size.toLong() })
                tar.write(bytes)
                tar.closeArchiveEntry()
            }
        }
        return archive.toByteArray()
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(404)
        val path = url.encodedPath
        origin = url
        // A picture's link is a plain download link, as a picture store's is.
        FILE.matchEntire(path)?.let { match ->
            return files["${match.groupValues[1]}/${match.groupValues[2]}"]?.let { MockResponse().setBody(Buffer().write(it)) } ?: status(404)
        }
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        RESET.matchEntire(path)?.takeIf { request.method == "DELETE" }?.let { match ->
            val vin = match.groupValues[1]
            if (match.groupValues[2] == "lasttheftwarning") return status(200).also { vehicles.setAttribute(vin, "lastTheftWarning", 0L) }
            resets.getOrPut(vin) { mutableListOf() } += JSONObject(request.body.readUtf8().ifBlank { "{}" }).optString("pin")
            vehicles.setAttribute(vin, "lastParkEvent", 0L)
            vehicles.setAttribute(vin, "lastParkEventNotConfirmed", false)
            pages[vin]?.remove("damagePictures")
            files.keys.removeAll { it.startsWith("$vin/damage-") }
            return status(200)
        }
        val (regex, name) = PAGES.firstOrNull { it.first.matches(path) } ?: return status(404)
        val match = regex.matchEntire(path)!!
        val vin = match.groups["vin"]!!.value
        val more = runCatching { match.groups["more"]?.value }.getOrNull()
        val page = when (name) {
            "monitoringImage" -> "$name.${url.queryParameter("monitoringImageType")}"
            "consumption", "softwareUpdate" -> "$name.$more"
            else -> name
        }
        val kept = pages.getOrPut(vin) { mutableMapOf() }
        return when (request.method) {
            // The damage pictures' download link is on this server.
            "GET" -> kept[page]?.let { if (name != "damagePictures") it else JSONObject(it.toString()).apply {
                optJSONObject("fileMetadata")?.let { file -> file.put("url", url.resolve(file.optString("url")).toString()) }
            } }?.let { json(it) } ?: JSONObject().put("publicKey", "").takeIf { name == "ugssPublicKey" }?.let { json(it) } ?: status(404)
            // The car's pairing password for the phone's key is what the backend holds, whatever the phone sends.
            "POST", "PUT" -> if (name == "carKeyPairingPassword") kept[page]?.let { json(it) } ?: status(404) else {
                val body = JSONTokener(request.body.readUtf8()).nextValue()
                // The car takes the speed fences it is sent: each gets its id and is in sync.
                if (name == "speedFences") (body as JSONArray).let { list -> (0 until list.length()).map(list::getJSONObject) }.forEach { fence ->
                    if (fence.isNull("speedfenceid")) fence.put("speedfenceid", ++fenceIds)
                    fence.put("syncstatus", "FINISHED")
                }
                kept[page] = body
                json(body)
            }
            "DELETE" -> {
                val list = kept[page] as? JSONArray
                val ids = more?.takeIf { name == "speedAlertViolations" }?.let { listOf(it) }
                    ?: url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }.ifEmpty { null }
                when {
                    list != null && ids != null ->
                        kept[page] = JSONArray((0 until list.length()).map { list.getJSONObject(it) }.filter { it.opt("id")?.toString() !in ids })
                    list != null -> kept[page] = JSONArray()
                    else -> kept.remove(page)
                }
                status(200)
            }
            else -> status(405)
        }
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        /** The paths of the pages, each with its vehicle ("vin") and, where it has one, the version or the item's id ("more"). */
        val PAGES: List<Pair<Regex, String>> = listOf(
            Regex("/bff/v1/picturetransmission/vehicles/(?<vin>[^/]+)") to "damagePictures",
            Regex("/bff/v1/vehicles/(?<vin>[^/]+)/monitoringimage") to "monitoringImage",
            Regex("/bff/v1/speedalert/vehicles/(?<vin>[^/]+)/violations(?:/(?<more>[^/]+))?") to "speedAlertViolations",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/speedfences") to "speedFences",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/speedfences/violations") to "speedFenceViolations",
            Regex("/bff/v1/valetprotect/vehicles/(?<vin>[^/]+)/protectitem") to "valetProtect",
            Regex("/bff/(?<more>v[123])/vehicle/(?<vin>[^/]+)/consumption") to "consumption",
            Regex("/bff/(?<more>v[12])/vehicle/(?<vin>[^/]+)/softwareupdate") to "softwareUpdate",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/digitalkey/pairingstatus") to "carKeyPairing",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/digitalkey/pairingpassworddevice") to "carKeyPairingPassword",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/ugss/publickey") to "ugssPublicKey",
        )
        val RESET = Regex("/bff/v1/vehicle/([^/]+)/(damagedetection|lasttheftwarning)")
        val FILE = Regex("/bff/v1/(?:picturetransmission/)?vehicles/([^/]+)(?:/monitoringimage)?/files/([^/]+)")
    }
}
