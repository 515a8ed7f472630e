/*
 * Names three service commands: start, stop and incoming call.
 */
package android.ivansoft.mobi.dialler.services

enum class TypeCommandForService {
    START, STOP, INCOMING_CALL
}
