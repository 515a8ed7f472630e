/*
 * Hands out the two DAOs of a given AppDatabase, fetching them from it on each property read.
 */
package android.ivansoft.mobi.dialler.data.room

class DatabaseProvider(private val appDatabase: AppDatabase) {
    val phoneBook: PhoneBookAppDao
        get() = appDatabase.phoneBookAppDao

    val logMessage: LogMessagesAppDao
        get() = appDatabase.logMessagesAppDao
}
