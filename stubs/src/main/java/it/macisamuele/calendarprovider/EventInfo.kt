/*
 * Small working replacement of calendarprovider-lib (not served): reads the device calendar's event instances in a
 * time window and single columns of one event, through the platform's CalendarContract provider.
 */
package it.macisamuele.calendarprovider

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.provider.CalendarContract
import java.util.Date

class EventInfo(
    val id: Long,
    val title: String?,
    val location: String?,
    val startDate: Date,
    val endDate: Date,
    val isAllDayEvent: Boolean,
) {
    companion object {
        private val INSTANCE_COLUMNS = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
        )

        /** The event instances that overlap [from]..[to], earliest first, narrowed by an optional [selection]. */
        fun getEvents(
            context: Context,
            from: Date,
            to: Date,
            selection: String?,
            selectionArgs: Array<String>?,
        ): List<EventInfo> {
            val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
                ContentUris.appendId(it, from.time)
                ContentUris.appendId(it, to.time)
            }.build()
            val events = mutableListOf<EventInfo>()
            context.contentResolver.query(
                uri, INSTANCE_COLUMNS, selection, selectionArgs, "${CalendarContract.Instances.BEGIN} ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    events += EventInfo(
                        id = cursor.getLong(0),
                        title = cursor.getString(1),
                        location = cursor.getString(2),
                        startDate = Date(cursor.getLong(3)),
                        endDate = Date(cursor.getLong(4)),
                        isAllDayEvent = cursor.getInt(5) != 0,
                    )
                }
            }
            return events
        }

        /** The given [columns] of the event [eventId]; throws when the event is not found. */
        fun getInformation(context: Context, eventId: Long, columns: List<String>): ContentValues {
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            context.contentResolver.query(uri, columns.toTypedArray(), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return ContentValues().also { DatabaseUtils.cursorRowToContentValues(cursor, it) }
                }
            }
            throw NoSuchElementException("No calendar event $eventId")
        }
    }
}
