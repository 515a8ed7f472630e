/*
 * Singleton event for no incoming call, and the provider's initial state.
 */
package android.ivansoft.mobi.dialler.provider

object NothingIncoming : IncomingEvent()
