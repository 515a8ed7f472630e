/*
 * Singleton incoming event, emitted by the provider's setShowIncoming setter.
 */
package android.ivansoft.mobi.dialler.provider

object ShowIncoming : IncomingEvent()
