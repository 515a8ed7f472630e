/*
 * Four states a ring can be in: ringing, ended, error or ready.
 */
package android.ivansoft.mobi.dialler.provider

enum class RingStatus {
    RINGING,
    ENDED,
    ERROR,
    READY
}
