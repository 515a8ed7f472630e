/*
 * Phone book row keyed by a string id, with the phone column indexed for the lookup by number.
 */
package android.ivansoft.mobi.dialler.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "phonebook")
data class PhoneBookApp(
    @PrimaryKey
    var id: String = "",
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "phone", index = true)
    var phone: String? = null
)
