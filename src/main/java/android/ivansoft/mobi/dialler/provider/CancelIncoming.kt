/*
 * Stateless singleton subtype of IncomingEvent that can serve as a marker value.
 */
package android.ivansoft.mobi.dialler.provider

object CancelIncoming : IncomingEvent()
