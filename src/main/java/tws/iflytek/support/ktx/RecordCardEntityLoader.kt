/*
 * Loads one record card with its details by id through the given database helper.
 */
package tws.iflytek.support.ktx

import app.recordcard.RecordCardDbHelper
import tws.iflytek.headset.veldebex.RecordCardEntity

suspend fun loadRecordCardEntity(
    dbHelper: RecordCardDbHelper,
    id: String
): RecordCardEntity = dbHelper.queryCardWithDetails(id)
