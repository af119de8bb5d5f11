// Stand-in: the phone's calendar, the platform's calendar provider (authority "com.android.calendar") with the events
// of one calendar that it is given (addEvent), answering the two reads of CalendarContract that apps make of it: the
// instances in a time window (instances/when/{begin}/{end}, earliest first) and one event's columns (events/{id}).
// The phone's user owns the calendar and organizes its events. Register it with Robolectric.setupContentProvider.
package com.ixtatia.stubs.device

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances

class CalendarProviderStandIn : ContentProvider() {
    private class Event(val id: Long, val title: String, val location: String?, val begin: Long, val end: Long)

    private val events = mutableListOf<Event>()

    /** The calendar's owner account (the phone's user), in the events' "ownerAccount" column. */
    var ownerAccount = ""

    /** Adds a timed event from [begin] to [end] (epoch ms) and returns its id. */
    @Synchronized
    fun addEvent(title: String, location: String?, begin: Long, end: Long): Long =
        (events.size + 1L).also { events += Event(it, title, location, begin, end) }

    override fun onCreate() = true

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val path = uri.pathSegments
        val found = when {
            path.size == 4 && path[0] == "instances" && path[1] == "when" ->
                events.filter { it.begin < path[3].toLong() && it.end > path[2].toLong() }.sortedBy { it.begin }
            path.size == 2 && path[0] == "events" -> events.filter { it.id == path[1].toLongOrNull() }
            else -> return null
        }
        val columns = projection ?: return null
        return MatrixCursor(columns).apply { found.forEach { event -> addRow(columns.map { column(event, it) }) } }
    }

    private fun column(event: Event, name: String): Any? = when (name) {
        Instances.EVENT_ID -> event.id
        Events.TITLE -> event.title
        Events.EVENT_LOCATION -> event.location
        Instances.BEGIN -> event.begin
        Instances.END -> event.end
        Events.ALL_DAY -> 0
        Events.IS_ORGANIZER -> 1
        Events.OWNER_ACCOUNT -> ownerAccount
        Events.GUESTS_CAN_MODIFY -> 0
        else -> null
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
