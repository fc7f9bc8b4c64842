package com.garritia.simple_player.offline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 下载状态实体类。
 *
 * @param key 下载唯一键
 * @param url 下载的URL
 * @param targetPath 下载的目标路径
 * @param contentLength  文件的长度
 * @param state 下载状态。此字段为整型，具体数值应符合 [DownloadState] 的定义。
 */
@Entity(tableName = "download_tasks")
data class DownloadTask(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "target_path")
    val targetPath: String,
    @ColumnInfo(name = "content_length")
    val contentLength: Long,
    @ColumnInfo(name = "auto_remove_when_complete")
    val autoRemoveWhenComplete: Boolean = true,
    @ColumnInfo(name = "state")
    val state: Int
)
