/*
 * Room queries for the log table: list all rows or one category, fetch by id, insert, update or
 * delete single rows, and clear the table.
 */
package android.ivansoft.mobi.dialler.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LogMessagesAppDao {
    /**
     * Generated ids grow with each insert, so this lists the newest messages first.
     */
    @Query("SELECT * FROM log_messages_app ORDER BY id DESC")
    fun getAll(): List<LogMessagesApp?>?

    @Query("SELECT * FROM log_messages_app WHERE type_message = :typeMessage")
    fun getAllWithFilterTypeMessages(typeMessage: String?): List<LogMessagesApp?>?

    @Query("SELECT * FROM log_messages_app WHERE id = :id")
    fun getById(id: Long): LogMessagesApp?

    @Insert
    fun insert(logMessagesApp: LogMessagesApp)

    @Delete
    fun delete(logMessagesApp: LogMessagesApp)

    @Update
    fun update(logMessagesApp: LogMessagesApp)

    @Query("DELETE FROM log_messages_app")
    fun deleteAll()
}
