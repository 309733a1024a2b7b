/*
 * Stand-in for the device's calendar provider (android.provider.CalendarContract, authority
 * "com.android.calendar"): a device part that Robolectric does not have. It keeps the Calendars and
 * Events tables in an in-memory SQLite database and answers what the app's code asks of it:
 * - Calendars: query (projection, selection with ? args, sortOrder), insert, update and delete, on
 *   the table or on one calendar (calendars/<id>);
 * - Events: insert (so tests can give a calendar events);
 * - Instances (instances/when/<begin>/<end>): query, one row per event overlapping the window
 *   (recurrence rules are not expanded), with the calendar's visible flag and colour.
 * As on a device, inserting or deleting calendars needs CALLER_IS_SYNCADAPTER=true with the
 * account name and type as query parameters, and those parameters limit the rows a calendar query,
 * update or delete touches. The tests and the start command register it under Robolectric
 * (Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)).
 */
package devicestub.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances

/**
 * No READ_CALENDAR or WRITE_CALENDAR permission is checked on any call, unlike the device's
 * calendar provider.
 */
class FakeCalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE $CALENDARS (${Calendars._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                calendarColumns.drop(1).joinToString { "$it ${if (it in intColumns) "INTEGER" else "TEXT"}" } +
                ")"
        )
        db.execSQL(
            "CREATE TABLE $EVENTS (${Events._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                eventColumns.drop(1).joinToString { "$it ${if (it in intColumns) "INTEGER" else "TEXT"}" } +
                ")"
        )
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        val builder = SQLiteQueryBuilder().apply { isStrict = true }
        val args = mutableListOf<String>()
        when (matcher.match(uri)) {
            CALENDARS_DIR, CALENDARS_ITEM -> {
                builder.tables = CALENDARS
                builder.projectionMap = calendarColumns.associateWith { it }
                whereOf(uri)?.let { builder.appendWhere(it) }
                args += limitArgs(uri)
            }
            INSTANCES -> {
                builder.tables = INSTANCES_TABLE
                builder.projectionMap = instanceColumns.associateWith { it }
                // An instance overlaps the window [begin, end] given in the path.
                builder.appendWhere("${Instances.BEGIN}<=? AND ${Instances.END}>=?")
                args += uri.pathSegments[3]
                args += uri.pathSegments[2]
            }
            else -> throw IllegalArgumentException("Unsupported URI for query: $uri")
        }
        args += selectionArgs.orEmpty()
        return builder.query(db, projection, selection, args.toTypedArray(), null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val id = when (matcher.match(uri)) {
            CALENDARS_DIR -> {
                requireSyncAdapter(uri)
                db.insertOrThrow(CALENDARS, null, row)
            }
            EVENTS_DIR -> {
                // Only the calendar id and the start are checked; the device provider also
                // requires a time zone, and either an end or a duration.
                require(row.containsKey(Events.CALENDAR_ID) && row.containsKey(Events.DTSTART)) {
                    "An event needs ${Events.CALENDAR_ID} and ${Events.DTSTART}"
                }
                db.insertOrThrow(EVENTS, null, row)
            }
            else -> throw IllegalArgumentException("Unsupported URI for insert: $uri")
        }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    /**
     * Update and delete reach only Calendars and throw for any other URI; the device provider also
     * updates and deletes events.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        val (where, args) = calendarsWhere(uri, selection, selectionArgs)
        return db.update(CALENDARS, values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        requireSyncAdapter(uri)
        val (where, args) = calendarsWhere(uri, selection, selectionArgs)
        return db.delete(CALENDARS, where, args)
    }

    override fun getType(uri: Uri): String? = null

    /** The WHERE clause of an update or delete on Calendars: the id, the account, the caller's. */
    private fun calendarsWhere(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Pair<String?, Array<String>> {
        val match = matcher.match(uri)
        require(match == CALENDARS_DIR || match == CALENDARS_ITEM) { "Unsupported URI: $uri" }
        val where = listOfNotNull(whereOf(uri), selection?.takeIf { it.isNotBlank() }?.let { "($it)" })
        return where.joinToString(" AND ").ifEmpty { null } to
            (limitArgs(uri) + selectionArgs.orEmpty()).toTypedArray()
    }

    /** The arguments of whereOf: the calendar id in the path, then the account in the query. */
    private fun limitArgs(uri: Uri): List<String> = listOfNotNull(
        uri.lastPathSegment?.takeIf { matcher.match(uri) == CALENDARS_ITEM },
        uri.getQueryParameter(Calendars.ACCOUNT_NAME)?.takeIf { hasAccount(uri) },
        uri.getQueryParameter(Calendars.ACCOUNT_TYPE)?.takeIf { hasAccount(uri) },
    )

    private fun hasAccount(uri: Uri) = uri.getQueryParameter(Calendars.ACCOUNT_NAME) != null &&
        uri.getQueryParameter(Calendars.ACCOUNT_TYPE) != null

    /** Limits Calendars rows to the calendar in the path and to the account in the query. */
    private fun whereOf(uri: Uri): String? {
        val clauses = mutableListOf<String>()
        if (matcher.match(uri) == CALENDARS_ITEM) clauses += "${Calendars._ID}=?"
        if (hasAccount(uri)) clauses += "${Calendars.ACCOUNT_NAME}=? AND ${Calendars.ACCOUNT_TYPE}=?"
        return clauses.joinToString(" AND ").ifEmpty { null }
    }

    private fun requireSyncAdapter(uri: Uri) {
        require(uri.getBooleanQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, false)) {
            "Only sync adapters may write using $uri"
        }
        require(hasAccount(uri)) { "Sync adapters must specify an account and account type: $uri" }
    }

    private companion object {
        const val CALENDARS = "Calendars"
        const val EVENTS = "Events"
        const val CALENDARS_DIR = 1
        const val CALENDARS_ITEM = 2
        const val EVENTS_DIR = 3
        const val INSTANCES = 4

        val calendarColumns = listOf(
            Calendars._ID, Calendars.NAME, Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE,
            Calendars.OWNER_ACCOUNT, Calendars.CALENDAR_DISPLAY_NAME, Calendars.CALENDAR_COLOR,
            Calendars.CALENDAR_ACCESS_LEVEL, Calendars.VISIBLE, Calendars.SYNC_EVENTS,
            Calendars.IS_PRIMARY,
        )
        val eventColumns = listOf(
            Events._ID, Events.CALENDAR_ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
            Events.EVENT_COLOR, Events.DTSTART, Events.DTEND, Events.DURATION,
            Events.EVENT_TIMEZONE, Events.EVENT_END_TIMEZONE, Events.ALL_DAY, Events.RRULE,
            Events.RDATE,
        )
        val instanceColumns = listOf(
            Instances._ID, Instances.EVENT_ID, Instances.CALENDAR_ID, Instances.TITLE,
            Instances.DESCRIPTION, Instances.EVENT_LOCATION, Instances.EVENT_COLOR,
            Instances.DISPLAY_COLOR, Instances.BEGIN, Instances.END, Instances.DURATION,
            Instances.EVENT_TIMEZONE, Instances.EVENT_END_TIMEZONE, Instances.ALL_DAY,
            Instances.RRULE, Instances.RDATE, Instances.VISIBLE,
        )
        val intColumns = setOf(
            Calendars.CALENDAR_COLOR, Calendars.CALENDAR_ACCESS_LEVEL, Calendars.VISIBLE,
            Calendars.SYNC_EVENTS, Calendars.IS_PRIMARY, Events.CALENDAR_ID, Events.EVENT_COLOR,
            Events.DTSTART, Events.DTEND, Events.ALL_DAY,
        )

        /**
         * One row per event, with its calendar's visibility and colour. The window's ? args come
         * as text, so every column they meet keeps INTEGER affinity (a CAST for the computed end).
         */
        val INSTANCES_TABLE = "(SELECT e.${Events._ID} AS ${Instances._ID}, " +
            "e.${Events._ID} AS ${Instances.EVENT_ID}, e.${Events.CALENDAR_ID}, e.${Events.TITLE}, " +
            "e.${Events.DESCRIPTION}, e.${Events.EVENT_LOCATION}, e.${Events.EVENT_COLOR}, " +
            "COALESCE(e.${Events.EVENT_COLOR}, c.${Calendars.CALENDAR_COLOR}) AS ${Instances.DISPLAY_COLOR}, " +
            "e.${Events.DTSTART} AS ${Instances.BEGIN}, " +
            "CAST(COALESCE(e.${Events.DTEND}, e.${Events.DTSTART}) AS INTEGER) AS ${Instances.END}, " +
            "e.${Events.DURATION}, e.${Events.EVENT_TIMEZONE}, e.${Events.EVENT_END_TIMEZONE}, " +
            "e.${Events.ALL_DAY}, e.${Events.RRULE}, e.${Events.RDATE}, " +
            "c.${Calendars.VISIBLE} AS ${Instances.VISIBLE} " +
            "FROM $EVENTS e JOIN $CALENDARS c ON e.${Events.CALENDAR_ID} = c.${Calendars._ID})"

        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS_DIR)
            addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDARS_ITEM)
            addURI(CalendarContract.AUTHORITY, "events", EVENTS_DIR)
            addURI(CalendarContract.AUTHORITY, "instances/when/#/#", INSTANCES)
        }
    }
}
