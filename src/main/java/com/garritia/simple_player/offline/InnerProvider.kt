/*
 * A ContentProvider used only for its onCreate, which stores the Context in a static field and
 * passes it to DownloadHelper.getDownloadManager. Every data method is a stub that returns null or
 * 0.
 */
package com.garritia.simple_player.offline

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

internal class InnerProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // If context is null, nothing is stored and the download manager is not requested.
        context?.also {
            InnerProvider.context = it
            DownloadHelper.getDownloadManager(it)
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    companion object {
        /**
         * Being lateinit, reading this before onCreate has assigned it throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
}
