/*
 * Room database holding the phone book and log message tables, with one DAO per table; getDataBase
 * builds it by file name, and a version mismatch drops and recreates the tables instead of
 * migrating them.
 */
package android.ivansoft.mobi.dialler.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PhoneBookApp::class, LogMessagesApp::class], version = 7, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val phoneBookAppDao: PhoneBookAppDao
    abstract val logMessagesAppDao: LogMessagesAppDao

    companion object {
        fun getDataBase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, "databaselog")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
