/*
 * Reads the device's phone-number entries into a list of ContactsItem. getContacts checks the
 * READ_CONTACTS permission, queries the contacts provider's phone table, and builds one item per
 * row. Each entry is keyed by its contact id, so a contact with two numbers yields two items
 * sharing an id. Dashes and spaces are stripped from each number.
 */
package android.ivansoft.mobi.dialler.data.sysdata

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.ContactsContract

import androidx.core.content.ContextCompat

class ContactsPhone {

    companion object {
        var contacts: List<ContactsItem>? = null

        fun getContacts(activity: Activity): List<ContactsItem> {

            val permission = Manifest.permission.READ_CONTACTS
            val res: Int = ContextCompat.checkSelfPermission(activity, permission)
            // Without the permission, the caller gets an empty list instead of a SecurityException
            // from the query.
            if (res != PackageManager.PERMISSION_GRANTED) {
                return emptyList()
            }

            val list = mutableListOf<ContactsItem>()
            val cr = activity.contentResolver
            // A null projection returns all columns, and the null selection and sort order take
            // every phone row in the provider's default order.
            val cursor =
                cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    null, null, null
                )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // getColumnIndex gives -1 for an absent column, and a null string reaches the
                    // non-null ContactsItem fields as an exception, so both end in the catch
                    // below.
                    try {
                        //for get Name, Phone
                        val name =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        val phoneNumber =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        val id =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))

                        list.add(
                            ContactsItem(
                                id = id,
                                name = name,
                                phone = phoneNumber.replace("-", "").replace(" ", "")
                            )
                        )
                    } catch (e: Exception) {
                        // rows with missing values are skipped
                    }
                }
            }
            // The close comes after the loop, so the cursor is released whether it had rows or
            // not.
            cursor?.close()

            return list
        }

    }
}
