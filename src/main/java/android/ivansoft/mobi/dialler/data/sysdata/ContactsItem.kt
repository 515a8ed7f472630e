/*
 * Immutable record of one contact phone entry: id, name and phone.
 */
package android.ivansoft.mobi.dialler.data.sysdata

data class ContactsItem(
    val id: String,
    val name: String,
    val phone: String,
)
