/*
 * Copies device contacts into the local phone book table and serves reads from it. A refresh keeps
 * the listener, clears the table, walks every contact, queries its phone numbers and inserts the
 * collected rows in one transaction call; lookups go straight to DatabaseProvider.phoneBook.
 */
package android.ivansoft.mobi.dialler.system_provider

import android.content.ContentResolver
import android.database.Cursor
import android.ivansoft.mobi.dialler.data.room.DatabaseProvider
import android.ivansoft.mobi.dialler.data.room.PhoneBookApp
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts

class SystemProviderImpl(private val databaseProvider: DatabaseProvider) : SystemProvider {

    /**
     * Kept in a field so getPhoneBook can report progress.
     */
    private var listener: ((String?) -> Unit)? = null
    override fun refreshContactBook(contentResolver: ContentResolver, listener: (String?) -> Unit) {
        this.listener = listener
        // Clearing comes first, so a null contacts query or an empty result leaves the table empty
        // and sends no final message.
        databaseProvider.phoneBook.deleteAll()
        getPhoneBook(contentResolver)
    }

    override suspend fun getAllContacts(): List<PhoneBookApp?>? {
        return databaseProvider.phoneBook.getAll()
    }

    override fun findContactOnPhone(phone: String): PhoneBookApp? {
        return databaseProvider.phoneBook.getNameByPhone(phone)
    }


    // Reads the device contacts that have phone numbers and stores them in the local database
    private fun getPhoneBook(contentResolver: ContentResolver) {
        val listPhoneBook = mutableListOf<PhoneBookApp>()
        val buffer = StringBuffer()
        val cursor: Cursor = contentResolver.query(Contacts.CONTENT_URI, null, null, null, null) ?: return
        if (cursor.count > 0) {
            var pos = 0
            var count = 0
            while (cursor.moveToNext()) {
                // pos is post-incremented, so with 50 contacts the progress text pairs 50 with 0
                // on the first row and with 49 on the last.
                listener?.invoke(cursor.count.toString() + " из " + pos++)

                val id = cursor.getString(cursor.getColumnIndex(Contacts._ID))
                val name: String? = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME))
                val hasPhoneNumber: String = cursor.getString(cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
                // Contacts without a phone number, or with a null or empty display name, add no
                // rows.
                if (hasPhoneNumber.toInt() > 0) {
                    if (!name.isNullOrEmpty()) {
                        buffer.append("\n Имя: $name")
                        val phoneCursor: Cursor? = contentResolver.query(Phone.CONTENT_URI,
                                null,
                                "${Phone.CONTACT_ID} = ?",
                                arrayOf(id),
                                null)
                        if (phoneCursor != null) {
                            while (phoneCursor.moveToNext()) {
                                val phoneNumValue = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER))
                                // count rises once per number across all contacts, so a contact
                                // with two numbers gets two rows, for example ids 3 and 4; spaces
                                // and hyphens are removed, turning 12 34-56 into 123456.
                                listPhoneBook.add(PhoneBookApp((++count).toString(), name, phoneNumValue.replace(" ", "").replace("-", "")))
                                buffer.append("\n Телефон: $phoneNumValue")
                            }
                            phoneCursor.close()
                        }
                    }
                }
                buffer.append("\n")
            }
            listener?.invoke("Контакты обновлены")
            databaseProvider.phoneBook.insertListInTransaction(listPhoneBook)
        }
        cursor.close()
    }

}
