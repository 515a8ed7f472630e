/*
 * Room access to the phone book: read all rows or the first row for a phone, insert singly or as a
 * batch, update, delete and clear.
 */
package android.ivansoft.mobi.dialler.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PhoneBookAppDao {
    @Query("SELECT * FROM phonebook")
    fun getAll(): List<PhoneBookApp?>?

    @Query("SELECT * FROM phonebook WHERE phone = :phone LIMIT 1")
    fun getNameByPhone(phone: String?): PhoneBookApp?

    @Insert
    fun insert(phoneBookApp: PhoneBookApp)

    // Inserts every entry one by one inside a single transaction
    @Transaction
    fun insertListInTransaction(data: List<PhoneBookApp>) {
        // A plain insert aborts on a duplicate id, and the exception rolls back every entry
        // already added in this batch.
        for (phoneBookApp in data) insert(phoneBookApp)
    }

    @Delete
    fun delete(phoneBookApp: PhoneBookApp)

    @Query("DELETE FROM phonebook")
    fun deleteAll()

    @Update
    fun update(phoneBookApp: PhoneBookApp)
}
