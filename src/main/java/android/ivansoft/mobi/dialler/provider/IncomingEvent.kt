/*
 * Sealed base type for the incoming-call events carried by the provider's state flow.
 */
package android.ivansoft.mobi.dialler.provider

sealed class IncomingEvent
