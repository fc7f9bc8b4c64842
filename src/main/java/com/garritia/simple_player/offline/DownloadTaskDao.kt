package com.garritia.simple_player.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownloadTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(task: DownloadTask)

    @Query("SELECT * FROM download_tasks WHERE `key` = ?")
    suspend fun findByKey(key: String): DownloadTask?
}
