/*
 * Categories that a log message can be filed under in the log table.
 */
package android.ivansoft.mobi.dialler.data.room

enum class TypeLogMessage {
    REQUEST_TO_SERVER, FIREBASE, OTHER, WORK_MANAGER, INCOMING_CALL
}
