/*
 * Singleton incoming event, emitted by the provider's setShowFakeIncoming setter.
 */
package android.ivansoft.mobi.dialler.provider

object ShowFakeIncoming : IncomingEvent()
