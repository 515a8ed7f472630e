/*
 * Contract for rebuilding the stored contact table from the device and for reading it back, whole
 * or by phone.
 */
package android.ivansoft.mobi.dialler.system_provider

import android.content.ContentResolver
import android.ivansoft.mobi.dialler.data.room.PhoneBookApp

interface SystemProvider {

    fun refreshContactBook(contentResolver: ContentResolver, listener: (String?) -> Unit)

    suspend fun getAllContacts(): List<PhoneBookApp?>?

    fun findContactOnPhone(phone: String): PhoneBookApp?

}
