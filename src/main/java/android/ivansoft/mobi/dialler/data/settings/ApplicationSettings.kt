/*
 * Contract for the app's persisted settings, exposed as read-write properties.
 */
package android.ivansoft.mobi.dialler.data.settings

interface ApplicationSettings {
    var ID: String

    var phoneATS: String

    var debugMode: Boolean

    var twoSimMode: Boolean

    var lastUpdateFirebaseToken: String

    var phoneUser: String

    var outboundWorkMode: Boolean
}
