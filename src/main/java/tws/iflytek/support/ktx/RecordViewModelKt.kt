/*
 * Extension functions give RecordViewModel its record loading, export gating and offline
 * transcription hooks. loadData looks up a record card locally by id, then by cloud id, and
 * otherwise fetches it through loadCloudDataInternal, which turns the getCloudDetail callback into
 * a suspended (record, failType) pair. The card is then split into paragraph sentence lists,
 * stored in recordCard and published through setLoadState. initOffline registers a download
 * listener whose callbacks reach updateRecordProgress, which forwards only events whose task id
 * equals buildSentenceKey(2); hasOfflineTask checks a queued task under an MD5 key of the same
 * "id#2" form.
 */
@file:JvmName("RecordViewModelKt__RecordViewModelKt")

package tws.iflytek.support.ktx

import androidx.lifecycle.b
import cloud.zallario.CloudManager
import com.garritia.offline.DownloadListenerAdapter
import export.ActionResult
import export.ExportType
import java.io.Closeable
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import log.AppLogger
import app.recordshare.ParagraphUtil
import app.voice.SentenceUtil
import logging.Logger
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.viewmodel.RecordViewModel
import tws.iflytek.headset.jallelin.JalleLinManager
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.headset.veldebex.SentenceEntity
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.permission.utils.StringUtils
import tws.iflytek.ui.viewmodel.OfflineViewModel
import tws.iflytek.util.RecordDownloadHelper
import tws.retrofit.RequestUtils
import tws.retrofit.bean.responsebody.CloudDetailResponse

/**
 * Keys are the MD5 of "selectedId#position", so selectedId "abc" with position 2 hashes "abc#2".
 */
fun RecordViewModel.buildSentenceKey(position: Int) = StringUtils.MD5("${selectedId}#$position")

fun RecordViewModel.downloadRecord() {
    // Does nothing when no card is loaded.
    val recordId = recordCard?.recordId ?: return
    RecordDownloadHelper.download(recordId)
}

/**
 * 是否存在该记录的离线转写任务
 */
fun hasOfflineTask(recordId: String): Boolean {
    // Looks for a queued task whose key is the MD5 of "recordId#2", the same form that
    // buildSentenceKey(2) produces.
    return OfflineViewModel.createViewModel().isTaskQueued(StringUtils.MD5("$recordId#2"))
}

fun RecordViewModel.hasOfflineTask(): Boolean {
    return hasOfflineTask(recordCard?.recordId ?: "")
}

/**
 * Mutates each export entry's enabled flag in place; types not matched below keep their current
 * flag, and nothing changes when recordCard is null.
 */
fun RecordViewModel.updateExportFlags(exportList: List<ExportType>) {
    val record = recordCard ?: return
    exportList.forEach { type ->
        when (type) {
            is ExportType.Summary -> {
                type.enabled = (!record.summary.isNullOrEmpty() && getPageHeight(1).isSingleValueOrNothing())
            }

            is ExportType.MindMap -> {
                type.enabled = (!record.mind.isNullOrEmpty() && getPageHeight(3).isSingleValueOrNothing())
            }

            is ExportType.AudioAndTranscript, is ExportType.Transcript -> {
                // Transcript exports also stay disabled while JalleLinManager is processing this
                // record or an offline task is queued for it.
                type.enabled = (hasSentences() && getPageHeight(0).isSingleValueOrNothing()
                        && !JalleLinManager.getInstance().isProcessing(record.recordId)
                        && !hasOfflineTask())
            }

            else -> {}
        }
    }
}

/**
 * 加载句子列表
 */
private fun loadSentenceList(
    recordViewModel: RecordViewModel,
    record: RecordCardEntity,
    isSubmitList: Boolean = true
): List<List<SentenceEntity>> {
    val sentenceList = SentenceUtil.insertImageSentences(
        ParagraphUtil.groupIntoParagraphs(record),
        record
    )
    // Counts sentences carrying at least one mark across all paragraphs, so [[marked, plain],
    // [marked]] gives 2.
    recordViewModel.markCount = sentenceList.sumOf { sentences ->
        sentences.count { sentence ->
            !sentence.sentenceMarkEntityList.isNullOrEmpty()
        }
    }
    // The cloud-only path in loadData passes false, so a record that was never stored locally is
    // not written back.
    if (isSubmitList) {
        recordViewModel.dbHelper.updateSentences(record)
    }
    return sentenceList
}

/**
 * 加载记录内容
 * @param id [String] 记录ID
 */
suspend fun RecordViewModel.loadData(id: String) {
    val tag = "RecordViewModel"
    val message = "加载记录: $id"
    val startTime = System.currentTimeMillis()
    try {
        setLoadState(LoadState.Loading)
        logRecordDebug("加载记录数据: $id")
        // The id is tried first as a local record id; only if that finds nothing is it tried as a
        // cloud id.
        var record = withContext(Dispatchers.IO) { dbHelper.queryCardWithDetails(id) }
        if (record.hasNoValue()) {
            logRecordDebug("本地记录未查询到, 尝试查询云端记录")
            record = withContext(Dispatchers.IO) { dbHelper.queryCardWithDetailsByCloudId(id) }
        }
        runCatching {
            logRecordDebug("加载到记录: ${gson.toJson(record)}")
        }.onFailure {
            logWarn("加载到记录-转序列化异常", it)
        }
        if (record == null) {
            logWarn("记录不存在: $id")
            // Neither local lookup matched, so the record is fetched from the cloud without a
            // local entity to compare against.
            val (cloudRecord, failType) = loadCloudDataInternal(id, null)
            if (cloudRecord == null) {
                // Fail type 2 comes from the "010312" failure code in loadCloudDataInternal and
                // selects the overall_record_deleted string; any other failure selects the generic
                // problem string.
                val errorMessage = if (failType == 2) {
                    AndroidUtil.getString(R.string.overall_record_deleted)
                } else {
                    AndroidUtil.getString(R.string.common_toast_problem)
                }
                setLoadState(LoadState.Error(errorMessage))
                return
            }
            loadRecord(cloudRecord.recordId)
            val sentenceList = withContext(Dispatchers.Default) {
                loadSentenceList(this@loadData, cloudRecord, isSubmitList = false)
            }
            runCatching {
                logRecordDebug("云端记录加载完成-标记数: $markCount")
                logRecordDebug("云端记录加载完成: ${gson.toJson(cloudRecord)}")
                logRecordDebug("云端记录加载完成-句子: ${gson.toJson(sentenceList)}")
            }.onFailure {
                logWarn("云端记录加载完成-序列化异常", it)
            }
            recordCard = cloudRecord
            setRecordList(sentenceList)
            setLoadState(LoadState.Success(sentenceList, cloudRecord, failType == 1))
        } else {
            loadRecord(record.recordId)
            logRecordDebug(
                "数据库加载到数据: 标题: [${record.title}], 云端ID: ${record.cloudRecordId}, " +
                        "LastUpdateTime: ${record.lastUpdateTime}, LastEditTime: ${record.lastEditTime}"
            )
            var cloudRecord = record
            var cloudUpdateFailType = 0
            // Only cloud cards flagged isNeedUpdate are refreshed; others are shown as stored.
            if (cloudRecord.isCloud && cloudRecord.isNeedUpdate) {
                logRecordDebug("云端数据，需要更新")
                val result = loadCloudDataInternal(
                    cloudId = cloudRecord.cloudRecordId,
                    entity = cloudRecord
                )
                // Only fail type 1 is kept as a flag; type 2 is folded into 0 here, and the stored
                // card is shown either way.
                cloudUpdateFailType = if (result.second == 1) 1 else 0
                // On failure loadCloudDataInternal returns the entity it was given, so this
                // fallback only applies when it returns null.
                cloudRecord = result.first ?: cloudRecord
            }
            val sentenceList = withContext(Dispatchers.Default) {
                loadSentenceList(this@loadData, cloudRecord)
            }
            runCatching {
                logRecordDebug("记录加载完成-标记数: $markCount")
                logRecordDebug("记录加载完成: ${gson.toJson(cloudRecord)}")
                logRecordDebug("记录加载完成-句子: ${gson.toJson(sentenceList)}")
            }.onFailure {
                logWarn("记录加载完成-序列化异常", it)
            }
            recordCard = cloudRecord
            setRecordList(sentenceList)
            setLoadState(LoadState.Success(sentenceList, cloudRecord, cloudUpdateFailType != 0))
            logRecordDebug("数据加载成功")
        }
    } catch (e: Exception) {
        logWarn("加载数据失败: $id", e)
        val errorMessage = AndroidUtil.getString(R.string.common_toast_problem)
        setLoadState(LoadState.Error(errorMessage, e))
    } finally {
        val endTime = System.currentTimeMillis()
        // Runs in finally, so the elapsed time is logged after success, an early return or an
        // exception.
        Logger.info(tag, (if (message.isEmpty()) "" else "$message ") + "耗时: ${endTime - startTime} ms")
    }
}

suspend fun RecordViewModel.loadCloudData(
    cloudId: String, entity: RecordCardEntity?
): RecordCardEntity? {
    // The fail type is discarded; the sentence list is rebuilt only to update markCount and save
    // sentences to the database, and the list itself is not kept.
    val (record, _) = loadCloudDataInternal(cloudId, entity)
    if (record.hasValue()) {
        withContext(Dispatchers.Default) {
            loadSentenceList(this@loadCloudData, record)
        }
    }
    return record
}

private suspend fun RecordViewModel.loadCloudDataInternal(
    cloudId: String, entity: RecordCardEntity?
): Pair<RecordCardEntity?, Int> = withContext(Dispatchers.IO) {
    // Each callback branch resumes the continuation once, which is what ends the suspension.
    suspendCancellableCoroutine { continuation ->
        RequestUtils.getCloudDetail(
            cloudId,
            resultCallback(
                onSuccess = { detailResponse: CloudDetailResponse ->
                    if (detailResponse.hasNoValue()) {
                        continuation.resume(Pair(null, 1))
                        return@resultCallback
                    }
                    logRecordDebug("请求云端详情成功 - newUpdateTime: ${detailResponse.update_time}, oldUpdateTime: ${entity?.lastUpdateTime}")
                    if (entity != null && detailResponse.update_time == entity.lastEditTime) {
                        logRecordDebug("已是最新数据")
                        // 已是最新数据，无需更新。判断是否有非实时转写结果，有则重新上传
                        if (detailResponse.only_record == 1 && !entity.isNoneRecognize) {
                            logRecordDebug("本地已完成转写，同步原非实时转写结果")
                            CloudManager.getInstance().uploadRecord(entity, false)
                        }
                        continuation.resume(Pair(entity, 0))
                    } else {
                        // 判断之前为非实时转写，如果转为实时，清除概览
                        if (entity.hasValue()
                            && !isRecycleBinData
                            && entity.titlesAndOverviewEnable()
                            && entity.isNeedCloudOffline == 1
                            && detailResponse.need_offline != 1
                        ) {
                            logRecordDebug("之前为非实时转写状态, 需要清除概览")
                            setNeedRegenerateOverview(true)
                        }
                        // Builds a fresh entity from the response, passing the old entity along as
                        // well.
                        val newEntity = RecordCardEntity().filterRecordEntity(detailResponse, entity)
                        // 更新数据
                        if (isRecycleBinData) {
                            logRecordDebug("清除概览")
                            newEntity.overview = ""
                            newEntity.overviewLang = ""
                            setNeedRegenerateOverview(false)
                        }
                        // Only a record that already exists locally is written back; a pure cloud
                        // fetch stays in memory.
                        if (entity != null) {
                            dbHelper.updateCardEntity(newEntity)
                        }
                        continuation.resume(Pair(newEntity, 0))
                    }
                },
                onFailure = { code, message, throwable ->
                    logWarn("请求云端详情失败[$code]: $message", throwable)
                    continuation.resume(Pair(entity, if (code == "010312") 2 else 1))
                }
            )
        )
    }
}

fun RecordViewModel.updateRecordProgress(taskId: String, type: Int, progress: Float) {
    // Ignores events for any other task, since the listener receives callbacks for every offline
    // task.
    if (taskId != buildSentenceKey(2)) return
    // Reported types used by initOffline: 1 started, 2 waiting or in progress, 3 uploaded after
    // completion, 4 error or upload failure.
    emitAction(ActionResult(2, progress, type))
}

private fun logRecordDebug(message: String, throwable: Throwable? = null) {
    if ("RecordViewModel".isEmpty() || message.isEmpty()) return
    AppLogger.logDebugThrowable("RecordViewModel", message, throwable)
}

private fun logWarn(message: String, throwable: Throwable? = null) {
    if ("RecordViewModel".isEmpty() || message.isEmpty()) return
    AppLogger.logErrorThrowable("RecordViewModel", message, throwable)
}

@OptIn(ExperimentalStdlibApi::class)
fun RecordViewModel.initOffline(offlineViewModel: OfflineViewModel) {
    // The instance hash makes the listener title unique per view model; the same title is used to
    // remove the listener again.
    val title = "RecordViewModel_${hashCode().toHexString()}"
    offlineViewModel.addOfflineListener(title, object : DownloadListenerAdapter() {
        override fun onStarted(taskId: String) {
            updateRecordProgress(taskId, 1, 0f)
        }

        override fun onWaiting(taskId: String) {
            updateRecordProgress(taskId, 2, 0f)
        }

        override fun updateProgress(taskId: String, progress: Float) {
            updateRecordProgress(taskId, 2, progress)
        }

        override fun onComplete(taskId: String) {
            // Filters the task itself because it uploads recordCard before any progress is
            // reported.
            if (taskId != buildSentenceKey(2)) return
            CloudManager.getInstance().uploadRecordWithConsumer(
                recordCard,
                false,
                resultCallback(
                    onSuccess = {
                        updateRecordProgress(taskId, 3, 1f)
                        reload()
                    },
                    onFailure = { _, message, throwable ->
                        updateRecordProgress(taskId, 4, 1f)
                        reload()
                        logWarn("更新失败: $message", throwable)
                    }
                )
            )
        }

        override fun onError(taskId: String, e: Exception?) {
            updateRecordProgress(taskId, 4, 1f)
        }
    })
    b("key_offline_listener") {
        // The Closeable removes the listener under the same title that was used to add it.
        Closeable { offlineViewModel.removeOfflineListener(title) }
    }
}
