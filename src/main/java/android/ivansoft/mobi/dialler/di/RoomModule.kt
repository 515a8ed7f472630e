/*
 * Dagger module giving the Room database, wrapped in DatabaseProvider, to the object graph.
 */
package android.ivansoft.mobi.dialler.di

import android.content.Context
import android.ivansoft.mobi.dialler.data.room.AppDatabase
import android.ivansoft.mobi.dialler.data.room.DatabaseProvider

import dagger.Module
import dagger.Provides

@Module
class RoomModule(private val context: Context) {

    /**
     * The database opens only on the first databaseProvider call, not when the module is
     * constructed.
     */
    private val appDatabase: AppDatabase by lazy {
        AppDatabase.getDataBase(context)
    }

    @ApplicationScope
    @Provides
    fun databaseProvider(): DatabaseProvider {
        return DatabaseProvider(appDatabase)
    }

}
