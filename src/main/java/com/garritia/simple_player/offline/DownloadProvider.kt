/*
 * A Room database holding the download_tasks rows, shared across the process through getOrCreate.
 * getOrCreate builds "download_internal.db" only once, using double-checked locking on the
 * companion.
 */
package com.garritia.simple_player.offline

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DownloadTask::class], version = 1, exportSchema = true)
abstract class DownloadProvider : RoomDatabase() {

    abstract fun downloadDao(): DownloadTaskDao

    companion object {

        @Volatile
        private var instance: DownloadProvider? = null

        fun getOrCreate(context: Context? = null): DownloadProvider {
            // This runs even when instance already exists. With a null context it reads the
            // lateinit InnerProvider.context, which throws if InnerProvider.onCreate has not
            // stored one yet.
            val applicationContext = context?.applicationContext ?: InnerProvider.context.applicationContext
            return instance ?: synchronized(this) {
                // Re-checking inside the lock stops two racing threads from each building a
                // database.
                if (instance == null) {
                    instance = androidx.room.Room.databaseBuilder(
                        applicationContext,
                        DownloadProvider::class.java,
                        "download_internal.db"
                    ).build()
                }
                instance!!
            }
        }
    }
}
