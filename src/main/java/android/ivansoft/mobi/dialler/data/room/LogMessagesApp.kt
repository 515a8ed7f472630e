/*
 * Log table row holding message text and its category, with an id that Room generates on insert
 * when left at 0.
 */
package android.ivansoft.mobi.dialler.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log_messages_app")
data class LogMessagesApp(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "message")
    var message: String? = null,
    @ColumnInfo(name = "type_message")
    var typeMessage: TypeLogMessage? = null
)
