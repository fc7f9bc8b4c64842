/*
 * Holds the state of one recording's detail page and publishes it to views through LiveData fields
 * and Kotlin flows: the record card, its sentences grouped by paragraph, text search and replace,
 * AI results and page layout values. Search and replace entry points post their work to
 * HandlerProxy's work handler. A search fills three index-aligned lists: the matching sentences,
 * their paragraph indexes and their original-or-translation flags. The next, previous and replace
 * steps read those lists back. Replacing rewrites the record's stored sentences and uploads the
 * card, and the result callbacks search again so the match list follows the new text. AI results
 * arrive through aiListener, which copies them into recordCard, publishes them and queries the
 * stored AI detail; loadRecord registers the AI and download listeners under a record id, and
 * onCleared removes them using recordCard's id.
 */
package tws.iflytek.headset.detail.viewmodel;

import analytics.OpCodeManager;
import cloud.zallario.CloudManager;
import export.ActionResult;
import export.MindMapViewState;
import export.PlayStatus;
import log.AppLogger;
import app.net.ResponseCallback2;
import network.NetworkManager;
import app.recordcard.RecordCardDbHelper;
import app.state.AppbarViewStatus;
import app.state.ListScrollPosition;
import app.state.PlayInfo;
import app.state.SearchResult;
import app.state.SearchViewStatus;
import app.todo.RecordAiManager;
import app.util.HandlerProxy;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SingleLiveData;
import androidx.lifecycle.ViewModelKtKt;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.garritia.base.BaseViewModel;
import com.garritia.base.Outcome;
import com.garritia.simple_player.offline.DownloadListenerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.detail.ai.SummaryToDoEvaluateResponse;
import tws.iflytek.headset.detail.ai.SummaryToDoResponse;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.engien.entity.WebViMindMapBean;
import tws.iflytek.headset.engien.entity.WebViOverviewBean;
import tws.iflytek.headset.engien.entity.WebViSummaryBean;
import tws.iflytek.headset.engien.entity.WebViTitlesBean;
import tws.iflytek.headset.engien.welverix.req.BaseRecordAiRequest;
import tws.iflytek.headset.engien.welverix.req.RecordMindMapRequest;
import tws.iflytek.headset.engien.welverix.req.RecordOverviewRequest;
import tws.iflytek.headset.engien.welverix.req.RecordSummaryRequest;
import tws.iflytek.headset.engien.welverix.req.RecordTitlesRequest;
import tws.iflytek.headset.engien.welverix.req.RecordTodoRequest;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.utils.StringUtils;
import tws.iflytek.support.ktx.FlowExtKt2;
import tws.iflytek.support.ktx.LoadState;
import tws.iflytek.util.RecordDownloadHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.AiDetailResponse;

public class RecordViewModel extends BaseViewModel {
    /**
     * Set to false in the static block; when true, queryAiDetail logs a new Throwable with its
     * start message so the calling stack is recorded.
     */
    public static final boolean TRACE_ENABLED;
    private static final String TAG = "RecordViewModel";
    /**
     * Result of the last finished search, with one entry per occurrence, so a sentence with three
     * matches appears three times. Its index i lines up with searchParagraphIndexes and
     * searchOrigins, and SearchResult's select index points into it. It is replaced as a whole
     * only at the end of doSearch.
     */
    public List<SentenceEntity> searchSentences;
    /**
     * Card of the open record, set through setRecordCard; the AI task getters, search, replace,
     * copy and reload all return early while it is null.
     */
    public RecordCardEntity recordCard;
    /**
     * Sentences grouped by paragraph; the outer index is the paragraph index stored in
     * searchParagraphIndexes and passed to scrollToPosition.
     */
    public List<List<SentenceEntity>> recordList;
    /**
     * Last status posted by updateSearchView. doSearchNext and doSearchPrevious change its count
     * text in place and post it again, so a finished search must have set it first, which holds
     * whenever searchSentences is non-empty.
     */
    public SearchViewStatus currentSearchViewStatus;
    public int markCount;
    public String selectedId;
    public final MutableLiveData<RecordCardEntity> recordCardLive = new MutableLiveData<>();
    public final MutableLiveData<List<List<SentenceEntity>>> recordListLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> shareChannelLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inSearchLive = new MutableLiveData<>();
    public final MutableLiveData<SearchResult> searchResultLive = new MutableLiveData<>();
    public final MutableLiveData<SearchViewStatus> searchViewStatusLive = new MutableLiveData<>();
    public final MutableLiveData<ListScrollPosition> scrollPositionLive = new MutableLiveData<>();
    public final MutableLiveData<PlayInfo> playInfoLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionTriggerLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> collapseLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> offsetLive = new MutableLiveData<>();
    /**
     * Starts at -1 like the pageType field, so the first setPageType call with a real type counts
     * as a change.
     */
    public final MutableLiveData<Integer> pageTypeLive = new MutableLiveData<>(Integer.valueOf(-1));
    public final MutableLiveData<List<String>> aiIndexLive = new MutableLiveData<>();
    public final MutableLiveData<ChatGptEntity> todoEvaluateLive = new MutableLiveData<>();
    public final MutableLiveData<ChatGptEntity> summaryEvaluateLive = new MutableLiveData<>();
    public final MutableLiveData<AppbarViewStatus> appbarStatusLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> fontLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> scrollDistanceLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentPositionLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> secondaryScrollDistanceLive = new MutableLiveData<>();
    public final MutableLiveData<List<TodoEntity>> todoListLive = new MutableLiveData<>();
    public final MutableLiveData<WebViTitlesBean> titlesLive = new MutableLiveData<>();
    public final MutableLiveData<WebViOverviewBean> overviewLive = new MutableLiveData<>();
    public final MutableLiveData<WebViMindMapBean> mindMapLive = new MutableLiveData<>();
    public final MutableLiveData<WebViSummaryBean> summaryLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageHeightLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reloadLive = new SingleLiveData<>();
    public final MutableLiveData<Boolean> copyLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> stateLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshRecordListLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> uploadStateLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> popupShownLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> summaryStateLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> speakerRoleLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> detailStateLive = new MutableLiveData<>();
    // Kept for the detail page: the cloud entity's url after a successful update, the search
    // keyword (null clears it), the bottom bar's visibility and whether a requested scroll happened.
    public String resultText;
    public String searchKeyword;
    public int bottomVisibility;
    public boolean scrolled;
    /**
     * Starts as Loading and is replaced only through setLoadState.
     */
    public final MutableStateFlow<LoadState> loadStateFlow = StateFlowKt.MutableStateFlow(LoadState.Loading.INSTANCE);
    public final MutableSharedFlow<Integer> pageTypeFlow = FlowExtKt2.createEmptyFlow();
    public final MutableStateFlow<MindMapViewState> pageStateFlow = StateFlowKt.MutableStateFlow(new MindMapViewState(-1, -1));
    public final MutableSharedFlow<ActionResult> actionFlow = FlowExtKt2.createReplayFlow(1);
    public final MutableStateFlow<Outcome<PlayStatus>> playStatusFlow = StateFlowKt.MutableStateFlow(Outcome.getEmpty());
    public final MutableSharedFlow<Integer> downloadStateFlow = FlowExtKt2.createEmptyFlow();
    public final MutableSharedFlow<Integer> intEventFlow = FlowExtKt2.createEmptyFlow();
    // Paragraph index of each search match
    public final List<Integer> searchParagraphIndexes = new ArrayList<>();
    // Whether each search match is in the original text (true) or in the translation (false)
    public final List<Boolean> searchOrigins = new ArrayList<>();
    /**
     * One shared instance: scrollToPosition overwrites its four fields and posts the same object
     * each time, so an observer still holding an earlier value sees the new fields.
     */
    public final ListScrollPosition scrollPosition = new ListScrollPosition();
    public final RecordCardDbHelper dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
    /**
     * Starts at SearchResult.EMPTY and is reset to it at the start of every doSearch; its select
     * index is the cursor used by next, previous and replace-one.
     */
    public SearchResult currentSearchResult = SearchResult.EMPTY;
    public boolean autoPlay = false;
    /**
     * Mirrors the last value posted to pageTypeLive by setPageType; setPageType compares against
     * it to skip repeated types.
     */
    public int pageType = -1;
    public boolean recycleBinData = false;
    public boolean needRegenerateOverview = false;
    public boolean hasRole = false;
    public final Gson gson = new Gson();
    /**
     * Height per page type, filled by setPageState; getPageHeight returns -1 for a type never
     * reported.
     */
    public final SparseIntArray pageHeights = new SparseIntArray();
    /**
     * Receives RecordAiManager results for the record id given to registerTaskListener. Each
     * callback stores the result on recordCard when one is loaded and posts it to its LiveData.
     * When the state equals 5, it also calls queryAiDetail to fetch and store the server's AI
     * detail.
     */
    public final RecordAiManager.RecordAiListener aiListener = new RecordAiManager.RecordAiListener() {
        @Override
        public void onSummary(WebViSummaryBean summary) {
            // Only a summary with state 5 is written into the card; other states are still posted
            // to summaryLive, so the view sees them while the card's summary stays unchanged, and
            // getMindMapTask keeps refusing until such a summary is stored.
            if (RecordViewModel.accessRecordCard(RecordViewModel.this) != null && summary.state == 5) {
                RecordViewModel.accessRecordCard(RecordViewModel.this).setSummary(summary.text);
                RecordViewModel.accessRecordCard(RecordViewModel.this).setSummaryLang(summary.lang);
            }
            RecordViewModel.this.setSummary(summary);
            if (summary.state == 5) {
                RecordViewModel.this.queryAiDetail();
            }
        }

        @Override
        public void onOverview(WebViOverviewBean overview, int state) {
            // Unlike the summary, the overview is copied into the card for every state, and
            // getOverviewTask stops asking once that text is non-empty.
            if (RecordViewModel.accessRecordCard(RecordViewModel.this) != null) {
                RecordViewModel.accessRecordCard(RecordViewModel.this).setOverview(overview.overview);
                RecordViewModel.accessRecordCard(RecordViewModel.this).setOverviewLang(overview.lang);
            }
            RecordViewModel.this.setOverview(overview);
            if (state == 5) {
                RecordViewModel.this.queryAiDetail();
            }
        }

        @Override
        public void onTodos(List<TodoEntity> data, int state, String lang) {
            if (RecordViewModel.accessRecordCard(RecordViewModel.this) != null) {
                RecordViewModel.accessRecordCard(RecordViewModel.this).setTodo_list(data);
                RecordViewModel.accessRecordCard(RecordViewModel.this).setTodoLang(lang);
            }
            RecordViewModel.this.setTodoList(data);
            if (state == 5) {
                RecordViewModel.this.queryAiDetail();
            }
        }

        @Override
        public void onTitles(WebViTitlesBean title, int state) {
            // A failed title leaves the card as is. A good one also sets the fetched and edited
            // flags, which makes later getSmartTitleTask calls return null instead of asking
            // again.
            if (!title.isFail && RecordViewModel.accessRecordCard(RecordViewModel.this) != null) {
                RecordViewModel.accessRecordCard(RecordViewModel.this).setTitle(title.title);
                RecordViewModel.accessRecordCard(RecordViewModel.this).setTitleLang(title.lang);
                RecordViewModel.accessRecordCard(RecordViewModel.this).setFetchedSmartTitle(true);
                RecordViewModel.accessRecordCard(RecordViewModel.this).setIsTitleEdit(true);
            }
            RecordViewModel.this.setTitles(title);
            if (state == 5) {
                RecordViewModel.this.queryAiDetail();
            }
        }

        @Override
        public void onMindMap(WebViMindMapBean mindMap) {
            // Mind map text is copied for every state; the state check below only decides whether
            // the AI detail is queried.
            if (RecordViewModel.accessRecordCard(RecordViewModel.this) != null) {
                RecordViewModel.accessRecordCard(RecordViewModel.this).setMind(mindMap.txt);
            }
            RecordViewModel.this.setMindMap(mindMap);
            if (mindMap.state == 5) {
                RecordViewModel.this.queryAiDetail();
            }
        }
    };
    /**
     * Maps download callbacks for the record to downloadStateFlow values: 2 on error, 1 while
     * progress is below 1, and 3 on resume. A progress of exactly 1.0 emits nothing, so completion
     * is not reported by this listener. downloadRecord registers it and onCleared removes it.
     */
    public final DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {
        @Override
        public void onError(String url, Exception error) {
            RecordViewModel.this.setDownloadState(2);
        }

        @Override
        public void onProgressUpdated(String url, float progress) {
            if (progress != 1.0F) {
                RecordViewModel.this.setDownloadState(1);
            }
        }

        @Override
        public void onResumed(String url) {
            RecordViewModel.this.setDownloadState(3);
        }
    };

    static {
        TRACE_ENABLED = false;
    }

    /**
     * Runs on the work handler through replaceAll. Checks, in order: a card and paragraph list are
     * loaded, a cloud record has validated internet (otherwise a toast is shown), the last search
     * found matches, and both strings are non-empty and differ. Each failed check only logs and
     * returns, without calling observer. When every check passes, it posts onStart to the main
     * handler and rewrites all occurrences through replaceAllInData.
     */
    private void doReplaceAll(String srcText, String targetText, Runnable onStart, ResponseCallback2 observer) {
        OpCodeManager.getInstance().onEvent("A0291");
        RecordCardEntity entity = recordCard;
        if (entity != null && recordList != null) {
            // Only cloud records need the network here; a local record goes ahead without this
            // check.
            if (entity.isCloud() && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                ToastUtils.showMessage(AndroidUtil.getString(tws.iflytek.headset.R.string.network_error));
                AppLogger.i(TAG, "替换-全部-失败: 云端记录-网络不可用");
                return;
            }
            List<SentenceEntity> list = searchSentences;
            // Replacing requires a finished search with results; the count reported later comes
            // from that search, not from a new count of srcText.
            if (list != null && !list.isEmpty()) {
                if (!TextUtils.isEmpty(srcText) && !TextUtils.isEmpty(targetText)) {
                    if (srcText.equals(targetText)) {
                        AppLogger.i(TAG, "替换-全部-失败: 源串和目标串相同");
                        return;
                    }
                    // size is the number of entries of the last search and is what
                    // ReplaceAllObserver hands to observer on success, so 4 listed matches give
                    // onSuccess(4).
                    int size = searchSentences.size();
                    String recordId = entity.getRecordId();
                    AppLogger.d(TAG, "替换-全部: " + srcText + " => " + targetText + ", 待替换: " + size);
                    if (onStart != null) {
                        HandlerProxy.getInstance().getMainHandler().post(onStart);
                    }
                    // The wrapper observer passes the count to the caller after the upload and
                    // then starts a new search for targetText.
                    replaceAllInData(recordId, srcText, targetText, recordList,
                            new ReplaceAllObserver(this, BaseApp.getAppContext(), Boolean.FALSE, observer, size, targetText));
                    return;
                }
                AppLogger.i(TAG, "替换-全部-失败: 源串或目标串为空");
                return;
            }
            AppLogger.i(TAG, "替换-全部-失败: 搜索结果为空");
            return;
        }
        AppLogger.i(TAG, "替换-全部-失败: 记录或列表为空");
    }

    /**
     * Replaces only the match chosen by currentSearchResult's select index. It finds that match's
     * character offset inside its sentence and builds the whole new sentence text. It then passes
     * that text to replaceSentenceInData, together with the next match's sentence id and index so
     * the following search can select it. The pre-checks are those of doReplaceAll plus a select
     * index that must lie in 0..size-1 of searchParagraphIndexes.
     */
    private void doReplaceOne(String srcText, String targetText, ResponseCallback2 observer, Runnable onStart) {
        OpCodeManager.getInstance().onEvent("A0290");
        RecordCardEntity entity = recordCard;
        if (entity != null && recordList != null) {
            if (entity.isCloud() && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                ToastUtils.showMessage(AndroidUtil.getString(tws.iflytek.headset.R.string.network_error));
                AppLogger.i(TAG, "替换-全部-失败: 云端记录-网络不可用");
                return;
            }
            List<SentenceEntity> list = searchSentences;
            if (list != null && !list.isEmpty()) {
                if (!TextUtils.isEmpty(srcText) && !TextUtils.isEmpty(targetText)) {
                    if (srcText.equals(targetText)) {
                        AppLogger.i(TAG, "替换-单个-失败: 源串和目标串相同");
                        return;
                    }
                    int selectIndex = currentSearchResult.getSelectIndex();
                    // Checked against searchParagraphIndexes, which has the same length as
                    // searchSentences after a finished search.
                    if (searchParagraphIndexes.size() <= selectIndex) {
                        AppLogger.i(TAG, "替换-单个-失败: 搜索结果索引越界");
                        return;
                    }
                    if (selectIndex < 0) {
                        AppLogger.i(TAG, "替换-单个-失败: 索引异常 " + selectIndex);
                        return;
                    }
                    String recordId = entity.getRecordId();
                    AppLogger.d(TAG, "替换-单个: " + srcText + " => " + targetText + ", 段落索引: "
                            + String.valueOf(searchParagraphIndexes.get(selectIndex)) + ", 选中索引: " + selectIndex);
                    SentenceEntity selected = searchSentences.get(selectIndex);
                    String sentenceId = selected.getSentenceId();
                    String content = selected.getContent();
                    // The offset search works on upper-case copies for case-insensitive matching,
                    // while the slicing below uses the original strings at the same offsets.
                    String upperContent = content.toUpperCase();
                    String upperSrc = srcText.toUpperCase();
                    String translate = selected.getTranslate();
                    // A null translation is searched as an empty string, so with a non-empty
                    // srcText it never matches.
                    if (translate == null) {
                        translate = "";
                    }
                    String upperTranslate = translate.toUpperCase();
                    // Stays empty when the selected match is the last one; ReplaceSentenceObserver
                    // then searches with index -1, which selects the first match.
                    StringBuilder nextSentenceId = new StringBuilder();
                    if (selectIndex < searchSentences.size() - 1) {
                        int nextIndex = selectIndex + 1;
                        nextSentenceId.append(searchSentences.get(nextIndex).getSentenceId());
                        AppLogger.d(TAG, "替换-单个: 下一个选中索引: " + nextIndex
                                + ", 下一个段落索引:" + String.valueOf(searchParagraphIndexes.get(nextIndex)));
                    }
                    AppLogger.d(TAG, "替换-单个: 原文: " + content + " 译文: " + translate);
                    // Walk the matches of the same sentence up to the selected one to find its offset
                    int fromIndex = 0;
                    boolean isTranslate = false;
                    int matchIndex = 0;
                    // Example: content "ab ab", translation "ab", search "ab", with this
                    // sentence's third match selected. The first pass finds 0 in the content and
                    // sets fromIndex to 2. The second finds 3 and sets fromIndex to 5. The third
                    // finds nothing in the content from 5, so it searches the translation from 0,
                    // gets 0 and sets isTranslate. Matches of other sentences are skipped;
                    // doSearch lists a paragraph's content matches before its translation matches,
                    // so within one sentence content matches come first.
                    for (int k = 0; k <= selectIndex; k++) {
                        if (sentenceId.equals(searchSentences.get(k).getSentenceId())) {
                            matchIndex = isTranslate ? -1 : upperContent.indexOf(upperSrc, fromIndex);
                            if (-1 == matchIndex) {
                                // If the original text has no further match, the match is taken
                                // from the translation, searched from 0 for its first match and
                                // past the previous one after that.
                                matchIndex = upperTranslate.indexOf(upperSrc, isTranslate ? fromIndex : 0);
                                isTranslate = true;
                            }
                            // Moving fromIndex past the whole match makes the k-th listed match of
                            // this sentence its k-th non-overlapping occurrence.
                            fromIndex = matchIndex + srcText.length();
                        }
                    }
                    AppLogger.d(TAG, "替换-单个: " + matchIndex + " isTranslate: " + isTranslate);
                    // -1 means the selected occurrence could not be found in the current text;
                    // nothing is written, and the caller gets notifyNeedRefresh on the main
                    // handler.
                    if (-1 == matchIndex) {
                        if (observer != null) {
                            HandlerProxy.getInstance().getMainHandler().post(() -> notifyNeedRefresh(observer));
                        }
                        return;
                    }
                    String prefix;
                    String suffix;
                    if (isTranslate) {
                        prefix = translate.substring(0, matchIndex);
                        suffix = translate.substring(matchIndex + srcText.length());
                    } else {
                        prefix = content.substring(0, matchIndex);
                        suffix = content.substring(srcText.length() + matchIndex);
                    }
                    // Example: content "say ab now", match at 4, srcText "ab", targetText "xy"
                    // gives prefix "say ", suffix " now" and the new content "say xy now".
                    String newContent = prefix + targetText + suffix;
                    AppLogger.d(TAG, "替换-单个: 新内容: " + newContent);
                    // Adds the number of srcText occurrences inside targetText, so the match after
                    // the replaced one stays selected. Replacing "ab" with "xy" adds 0, because
                    // the replaced match disappears and the next one moves into its index.
                    // Replacing "ab" with "abc" adds 1, because the new text still holds one match
                    // before it.
                    int nextSelectIndex = selectIndex + StringUtils.fuzzySearch(targetText, srcText, 0);
                    if (onStart != null) {
                        HandlerProxy.getInstance().getMainHandler().post(onStart);
                    }
                    replaceSentenceInData(recordId, sentenceId, isTranslate, newContent, recordList,
                            new ReplaceSentenceObserver(this, BaseApp.getAppContext(), Boolean.FALSE, observer, srcText,
                                    nextSentenceId, nextSelectIndex));
                    return;
                }
                AppLogger.i(TAG, "替换-单个-失败: 源串或目标串为空");
                return;
            }
            AppLogger.i(TAG, "替换-单个-失败: 搜索结果为空");
            return;
        }
        AppLogger.i(TAG, "替换-单个-失败: 记录或列表为空");
    }

    /**
     * Runs on the work handler through search. It clears the previous result and index lists,
     * lists every occurrence of text in the record, and selects either the first one (index -1) or
     * the one at index. It then scrolls to that match's paragraph and posts the result and the
     * search bar status.
     */
    private void doSearch(String text, String sentenceId, int index, boolean isOrigin, Runnable onSuccess) {
        // The reset comes before the record check, so even a search that fails that check leaves
        // an empty result and empty index lists.
        updateSearchResult(SearchResult.EMPTY, "search reset");
        searchParagraphIndexes.clear();
        searchOrigins.clear();
        OpCodeManager.getInstance().onEvent("A0158");
        AppLogger.i(TAG,
                "开始搜索: text=" + text + ", sentenceId=" + sentenceId + ", index=" + index + ", isOrigin=" + isOrigin);
        if (recordCard != null && recordList != null) {
            List<SentenceEntity> matches = new ArrayList<>();
            boolean empty = TextUtils.isEmpty(text);
            if (!empty) {
                // One entry per occurrence: first in original text, then in translation
                for (int paragraph = 0; paragraph < recordList.size(); paragraph++) {
                    List<SentenceEntity> sentences = recordList.get(paragraph);
                    // Paragraphs that are null, empty or start with an image sentence are not
                    // searched, so images produce no matches.
                    if (sentences != null && !sentences.isEmpty() && !sentences.get(0).isImage()) {
                        for (SentenceEntity entity : sentences) {
                            // The count from StringUtils.fuzzySearch is used as the number of
                            // occurrences: a sentence with 2 hits is added twice, with the same
                            // paragraph index and origin flag each time.
                            int fuzzySearch = StringUtils.fuzzySearch(entity.getContent(), text, 0);
                            if (fuzzySearch > 0) {
                                for (int k = 0; k < fuzzySearch; k++) {
                                    matches.add(entity);
                                    searchParagraphIndexes.add(Integer.valueOf(paragraph));
                                    searchOrigins.add(Boolean.TRUE);
                                }
                            }
                        }
                        // The paragraph's translation matches come after all its original-text
                        // matches, so a sentence's entries are not always next to each other;
                        // doReplaceOne's offset walk relies on this order.
                        for (SentenceEntity entity : sentences) {
                            int fuzzySearch = StringUtils.fuzzySearch(entity.getTranslate(), text, 0);
                            if (fuzzySearch > 0) {
                                for (int k = 0; k < fuzzySearch; k++) {
                                    matches.add(entity);
                                    searchParagraphIndexes.add(Integer.valueOf(paragraph));
                                    searchOrigins.add(Boolean.FALSE);
                                }
                            }
                        }
                    }
                }
            }
            int sentenceMatchIndex = -1;
            int selectIndex;
            // index -1 means select the first match; any other value must be a valid index into
            // the new match list.
            if (index == -1) {
                selectIndex = 0;
            } else {
                selectIndex = index;
            }
            boolean hasResult = !matches.isEmpty();
            boolean canReplace;
            if (!matches.isEmpty() && !TextUtils.isEmpty(text)) {
                canReplace = true;
            } else {
                canReplace = false;
            }
            String countText;
            if (!matches.isEmpty()) {
                // Scrolls to the selected match's paragraph, centred, before the result is posted.
                scrollToPositionDefault(searchParagraphIndexes.get(selectIndex).intValue(), 0.0F, true);
                if (index == -1) {
                    countText = "1/" + matches.size();
                    setSearchResult(SearchResult.builder().setSearchText(text).setSentenceId(matches.get(0).getSentenceId())
                            .setIsOrigin(searchOrigins.get(0).booleanValue()).setSelectIndex(0).build());
                } else {
                    // Counts the given sentenceId among the first selectIndex+1 matches to get the
                    // selected match's place within its sentence, from 0. Example: matches [s1,
                    // s1, s2], index 1, sentenceId s1: k=0 gives 0 and k=1 gives 1, so the select
                    // count is 1. An id matching none of them leaves -1.
                    for (int k = 0; k <= selectIndex; k++) {
                        if (sentenceId.equals(matches.get(k).getSentenceId())) {
                            sentenceMatchIndex++;
                        }
                    }
                    // Shown 1-based: index 1 of 3 matches gives "2/3".
                    countText = selectIndex + 1 + "/" + matches.size();
                    setSearchResult(SearchResult.builder().setSearchText(text).setSentenceId(matches.get(selectIndex).getSentenceId())
                            .setIsOrigin(searchOrigins.get(selectIndex).booleanValue()).setSelectIndex(selectIndex)
                            .setSelectCount(sentenceMatchIndex).build());
                }
                if (onSuccess != null) {
                    HandlerProxy.getInstance().getMainHandler().post(onSuccess);
                }
            } else {
                countText = "0/0";
            }
            // Published only now, after the index lists are complete, together with the bar
            // status; with no matches the previous, next and replace buttons are disabled and the
            // count reads 0/0.
            searchSentences = matches;
            updateSearchView(SearchViewStatus.defaultBuilder().setSearchCount(countText).setIsPreEnable(hasResult).setIsNextEnable(hasResult)
                    .setIsReplaceOneEnable(canReplace).setIsReplaceAllEnable(canReplace).build());
            return;
        }
        AppLogger.i(TAG, "搜索失败: 记录或列表为空");
    }

    /**
     * Moves the selection one match forward, wrapping from the last to the first: with 3 matches,
     * select index 2 goes to 0 and the bar shows 1/3. It recomputes the place within the sentence
     * the same way doSearch does and scrolls to the new paragraph.
     */
    private void doSearchNext() {
        List<SentenceEntity> list = searchSentences;
        if (list != null && !list.isEmpty()) {
            int current = currentSearchResult.getSelectIndex();
            int last = searchSentences.size() - 1;
            int nextIndex;
            if (current == last) {
                nextIndex = 0;
            } else {
                nextIndex = current + 1;
            }
            AppLogger.d(TAG, "搜索下一个: " + nextIndex + "  index:" + String.valueOf(searchParagraphIndexes.get(nextIndex)));
            String sentenceId = searchSentences.get(nextIndex).getSentenceId();
            int sentenceMatchIndex = -1;
            for (int k = 0; k <= nextIndex; k++) {
                if (sentenceId.equals(searchSentences.get(k).getSentenceId())) {
                    sentenceMatchIndex++;
                }
            }
            currentSearchViewStatus.setSearchCount(nextIndex + 1 + "/" + searchSentences.size());
            updateSearchView(currentSearchViewStatus);
            SearchResult result = SearchResult.builder().setSentenceId(sentenceId).setSelectIndex(nextIndex)
                    .setSelectCount(sentenceMatchIndex).setSearchText(currentSearchResult.getSearchText())
                    .setIsOrigin(searchOrigins.get(nextIndex).booleanValue()).build();
            // True when the new match is in the same paragraph as the current one, and passed to
            // scrollToPosition as onlyVisible; the range check covers a current index outside the
            // lists.
            boolean sameParagraph = current >= 0 && current < searchParagraphIndexes.size()
                    && searchParagraphIndexes.get(nextIndex).equals(searchParagraphIndexes.get(current));
            setSearchResult(result);
            scrollToPosition(searchParagraphIndexes.get(nextIndex).intValue(), 0.0F, true, sameParagraph);
        }
    }

    /**
     * Mirror of doSearchNext, moving back and wrapping to the last match from any index not above
     * 0: with 3 matches, 0 goes to 2 and the bar shows 3/3.
     */
    private void doSearchPrevious() {
        List<SentenceEntity> list = searchSentences;
        if (list != null && !list.isEmpty()) {
            int current = currentSearchResult.getSelectIndex();
            int prevIndex;
            if (current > 0) {
                prevIndex = current - 1;
            } else {
                prevIndex = searchSentences.size() - 1;
            }
            AppLogger.d(TAG, "上一个：" + prevIndex + "  index:" + String.valueOf(searchParagraphIndexes.get(prevIndex)));
            String sentenceId = searchSentences.get(prevIndex).getSentenceId();
            int sentenceMatchIndex = -1;
            for (int k = 0; k <= prevIndex; k++) {
                if (sentenceId.equals(searchSentences.get(k).getSentenceId())) {
                    sentenceMatchIndex++;
                }
            }
            currentSearchViewStatus.setSearchCount(prevIndex + 1 + "/" + searchSentences.size());
            updateSearchView(currentSearchViewStatus);
            SearchResult result = SearchResult.builder().setSentenceId(sentenceId).setSelectIndex(prevIndex)
                    .setSelectCount(sentenceMatchIndex).setSearchText(currentSearchResult.getSearchText())
                    .setIsOrigin(searchOrigins.get(prevIndex).booleanValue()).build();
            boolean sameParagraph = current >= 0 && current < searchParagraphIndexes.size()
                    && searchParagraphIndexes.get(prevIndex).equals(searchParagraphIndexes.get(current));
            setSearchResult(result);
            scrollToPosition(searchParagraphIndexes.get(prevIndex).intValue(), 0.0F, true, sameParagraph);
        }
    }

    /**
     * Fails observer with no throwable and no code; submitFeedback posts this to the main handler
     * when no card is loaded.
     */
    public static void notifyRecordEmpty(ResponseCallback2 observer) {
        observer.onFailure(null, null, "记录为空");
    }

    public void setPlayStatus(Outcome<PlayStatus> playStatus) {
        log("设置播放信息: " + playStatus);
        playStatusFlow.setValue(playStatus);
    }

    public void copyRecord() {
        if (recordCard == null) {
            AppLogger.i(TAG, "复制失败: 录音为空");
            return;
        }
        setValueSafely(copyLive, Boolean.TRUE);
    }

    public void setPopupShowing(boolean shown) {
        AppLogger.i(TAG, "设置弹窗显示: " + shown);
        setValueSafely(popupShownLive, shown);
    }

    /**
     * Last step of both replace paths, after the record's stored sentences were deleted. It
     * inserts the full list, reads the card back with its details, updates its subtitle and
     * uploads it, and observer hears the upload's result. The insert comes before the read so the
     * card is built from the rewritten rows.
     */
    public final void saveAndUpload(String recordId, List<SentenceEntity> totalEntities, ResponseCallback2<Object> observer) {
        dbHelper.insertSentences(totalEntities);
        RecordCardEntity entity = dbHelper.queryCardWithDetails(recordId);
        dbHelper.updateSubtitle(entity);
        CloudManager.getInstance().uploadRecordWithConsumer(entity, false, observer);
    }

    /**
     * False with no card, for a card flagged by isNotRec, or for a null or empty sentence list.
     */
    public boolean hasSentences() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            return false;
        }
        return !entity.isNotRec() && entity.getSentenceList() != null && !entity.getSentenceList().isEmpty();
    }

    /**
     * Keeps the field and the LiveData in step; setLocalId calls this with the same object to
     * publish it again.
     */
    public void setRecordCard(RecordCardEntity recordCardEntity) {
        recordCard = recordCardEntity;
        setValueSafely(recordCardLive, recordCardEntity);
    }

    public void setRecordList(List<List<SentenceEntity>> list) {
        recordList = list;
        setValueSafely(recordListLive, list);
    }

    /**
     * Asks the server for the record's AI status under its valid record id. On success, the card
     * filters the response into its fields and the AI content is saved through dbHelper. It works
     * on the card captured at call time, so a reply that arrives after recordCard changed updates
     * the earlier card. Failures are only logged.
     */
    public void queryAiDetail() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "查询记录AI详情-失败: 记录为空");
            return;
        }
        if (TextUtils.isEmpty(entity.getValidRecordId())) {
            AppLogger.i(TAG, "查询记录AI详情-失败: 无有效RecordID");
            return;
        }
        AppLogger.logDebugThrowable(TAG, "查询记录AI详情-开始: 有效ID:" + entity.getValidRecordId(),
                TRACE_ENABLED ? new Throwable() : null);
        RequestUtils.getAiStatus(BaseApp.getAppContext(), entity.getValidRecordId(),
                new ResponseCallback2<AiDetailResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                AppLogger.i(TAG, "查询记录AI详情-失败: " + errorMsg);
            }

            @Override
            public void onSuccess(AiDetailResponse result) {
                super.onSuccess(result);
                AppLogger.i(TAG, "查询记录AI详情-成功: " + result);
                entity.filterAiDetail(result);
                RecordViewModel.accessDbHelper(RecordViewModel.this).updateAiContent(entity);
            }
        });
    }

    public void setSearchResult(SearchResult searchResult) {
        updateSearchResult(searchResult, "search");
    }

    /**
     * Every search result change goes through here so currentSearchResult and searchResultLive
     * hold the same value; a new Throwable is logged each time to record where the update came
     * from.
     */
    public void updateSearchResult(SearchResult searchResult, String reason) {
        AppLogger.logDebugThrowable(TAG, "更新搜索结果: reason:" + reason + ", result: " + searchResult, new Throwable());
        currentSearchResult = searchResult;
        setValueSafely(searchResultLive, searchResult);
    }

    public void updateSearchView(SearchViewStatus searchViewStatus) {
        AppLogger.i(TAG, "更新搜索视图: " + searchViewStatus);
        currentSearchViewStatus = searchViewStatus;
        setValueSafely(searchViewStatusLive, searchViewStatus);
    }

    public void setTitles(WebViTitlesBean titles) {
        AppLogger.i(TAG, "设置标题: " + titles);
        setValueSafely(titlesLive, titles);
    }

    public final void logWithThrowable(String msg, Throwable throwable) {
        AppLogger.logDebugThrowable(TAG, msg, throwable);
    }

    /**
     * Fetches the feedback on the summary and to-do results for the valid record id and posts each
     * part to its LiveData. It is skipped without a card or id, and failures get only
     * ResponseCallback2's own handling.
     */
    public void queryEvaluate() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "查询评价-失败: 记录为空");
            return;
        }
        if (TextUtils.isEmpty(entity.getValidRecordId())) {
            AppLogger.i(TAG, "查询评价-失败: 无cloudId或本地localId!!!");
            return;
        }
        RequestUtils.getSummaryToDoEvaluate(BaseApp.getAppContext(), entity.getValidRecordId(),
                new ResponseCallback2<SummaryToDoEvaluateResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
            @Override
            public void onSuccess(SummaryToDoEvaluateResponse result) {
                super.onSuccess(result);
                AppLogger.i(TAG, "查询评价-成功: " + result);
                RecordViewModel.this.setTodoEvaluate(result.getTodo());
                RecordViewModel.this.setSummaryEvaluate(result.getSummary());
            }
        });
    }

    public void refreshRecordList() {
        AppLogger.i(TAG, "刷新记录列表");
        setValueSafely(refreshRecordListLive, Boolean.TRUE);
    }

    public void setUploadState(int state) {
        AppLogger.i(TAG, "设置上传状态: " + state);
        setValueSafely(uploadStateLive, state);
    }

    /**
     * Only signals reloadLive, leaving the reload itself to its observer; nothing is posted when
     * no card is loaded.
     */
    public void reload() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "重载失败: 记录为空");
            return;
        }
        AppLogger.i(TAG, "重新加载: " + entity.getRecordId() + " - " + entity.getCloudRecordId());
        setValueSafely(reloadLive, Boolean.TRUE);
    }

    /**
     * Sends a feedback entry for the record. With no card, the observer gets notifyRecordEmpty on
     * the main handler and nothing is sent. On success it re-reads the evaluation through
     * queryEvaluate, thanks the user unless result is -1, and forwards the response. On failure it
     * shows the server's message and forwards the error.
     */
    public void submitFeedback(int type, int result, List<Integer> reasons, String desc,
            ResponseCallback2<SummaryToDoResponse> observer) {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "提交评价-失败: 记录为空");
            if (observer != null) {
                HandlerProxy.getInstance().getMainHandler().post(() -> notifyRecordEmpty(observer));
            }
            return;
        }
        RequestUtils.submitSummaryFeedback(BaseApp.getAppContext(), entity.getValidRecordId(), type, result, reasons, desc,
                new ResponseCallback2<SummaryToDoResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
            @Override
            public void onSuccess(SummaryToDoResponse response) {
                super.onSuccess(response);
                RecordViewModel.this.queryEvaluate();
                if (result != -1) {
                    ToastUtils.showResMessage(tws.iflytek.headset.R.string.t_3q_for_feedback);
                }
                ResponseCallback2 callback = observer;
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                ToastUtils.showMessage(errorMsg);
                ResponseCallback2 callback = observer;
                if (callback != null) {
                    callback.onFailure(e, errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Returns the RecordAiManager task for a new mind map request, or null when a condition fails.
     * The checks run in this order: a card with sentences, a cloud or local id, AI summary
     * support, a stored summary, then a network connection. A missing summary is therefore handled
     * before the network check.
     */
    public RecordAiManager.RecordAiTask getMindMapTask() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "获取脑图-失败: 记录为空");
            return null;
        }
        if (entity.getSentenceList() != null && !entity.getSentenceList().isEmpty()) {
            if (TextUtils.isEmpty(entity.getCloudRecordId()) && TextUtils.isEmpty(entity.getLocalId())) {
                AppLogger.i(TAG, "获取脑图-失败: 无cloudId或本地localId!!!");
                return null;
            }
            if (!entity.summaryAndTodoEnable()) {
                AppLogger.i(TAG, "获取脑图-失败: 记录不支持生成脑图!!!");
                return null;
            }
            if (TextUtils.isEmpty(entity.getSummary())) {
                AppLogger.i(TAG, "获取脑图-失败: 无摘要!!!");
                // The mind map needs a summary first, so request one
                RecordAiManager.RecordAiTask summaryTask = getSummaryTask(null);
                // While the summary task is in state 0 or 1, summaryLive gets a bean with empty
                // text and state 1; a null task or any other state posts nothing.
                if (summaryTask != null && (summaryTask.getCurrentState() == 1 || summaryTask.getCurrentState() == 0)) {
                    setSummary(WebViSummaryBean.builder().text("").lang("").state(1).build());
                }
                return null;
            }
            if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
                AppLogger.i(TAG, "获取脑图-失败: 网络异常!!!");
                return null;
            }
            return sendRequest(new RecordMindMapRequest(entity.getRecordId(), entity.getValidRecordId()));
        }
        AppLogger.i(TAG, "获取脑图-失败: 无文本内容!!!");
        return null;
    }

    public final void replaceAllInData(String recordId, String src, String target, List<List<SentenceEntity>> data,
            ResponseCallback2<Object> observer) {
        // Every stored sentence of the record is deleted first, and saveAndUpload inserts the
        // whole list again. So data must hold all shown sentences, not only the changed one. The
        // stored sentences with empty content are not shown, so they are taken from the database.
        List<SentenceEntity> list = dbHelper.sentenceDao.query(recordId);
        // removeIf keeps only the rows with empty content; they go first in the list saved below,
        // followed by data's entries in paragraph order.
        list.removeIf(entity -> !TextUtils.isEmpty(entity.content));
        dbHelper.deleteAllCardData(recordId);
        // Case-insensitive literal replacement
        String regex = "(?i)" + Pattern.quote(src);
        // quoteReplacement keeps '$' and '\' in target literal, just as Pattern.quote keeps src
        // literal, so src "a.b" matches only that text and target "$1" is written as is. Example:
        // "Hello HELLO" with src "hello" and target "hi" becomes "hi hi".
        String replacement = Matcher.quoteReplacement(target);
        String upperSrc = src.toUpperCase();
        for (List<SentenceEntity> sentences : data) {
            if (sentences != null) {
                for (SentenceEntity entity : sentences) {
                    // Entries of data with empty content (images) are not written back.
                    if (TextUtils.isEmpty(entity.content)) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(entity.content) && entity.content.toUpperCase().contains(upperSrc)) {
                        // The entities of data are changed in place, so when data is recordList
                        // the shown sentences hold the new text before the upload finishes.
                        entity.setContent(entity.content.replaceAll(regex, replacement));
                    }
                    if (!TextUtils.isEmpty(entity.translate) && entity.translate.toUpperCase().contains(upperSrc)) {
                        entity.setTranslate(entity.translate.replaceAll(regex, replacement));
                    }
                    list.add(entity);
                }
            }
        }
        saveAndUpload(recordId, list, observer);
    }

    /**
     * Same rewrite as replaceAllInData, but only sentences with sentenceId get the given text: as
     * the translation when isTranslate is true, as the content otherwise. content is the whole new
     * sentence text built by doReplaceOne, not the replacement alone, and every entry with that id
     * in data is changed.
     */
    public final void replaceSentenceInData(String recordId, String sentenceId, boolean isTranslate, String content,
            List<List<SentenceEntity>> data, ResponseCallback2<Object> observer) {
        List<SentenceEntity> list = dbHelper.sentenceDao.query(recordId);
        list.removeIf(entity -> !TextUtils.isEmpty(entity.content));
        dbHelper.deleteAllCardData(recordId);
        for (List<SentenceEntity> sentences : data) {
            if (sentences != null) {
                for (SentenceEntity entity : sentences) {
                    if (TextUtils.isEmpty(entity.content)) {
                        continue;
                    }
                    if (entity.getSentenceId().equals(sentenceId)) {
                        if (isTranslate) {
                            entity.setTranslate(content);
                        } else {
                            entity.setContent(content);
                        }
                    }
                    list.add(entity);
                }
            }
        }
        saveAndUpload(recordId, list, observer);
    }

    /**
     * Does nothing with no card; otherwise the id is set on the card, and the same card is posted
     * again so observers see the change.
     */
    public void setLocalId(String localId) {
        RecordCardEntity entity = recordCard;
        if (entity != null) {
            entity.setLocalId(localId);
            setRecordCard(recordCard);
        }
    }

    /**
     * Returns a new overview task, or null when the card has no sentences or ids, overviews are
     * not enabled, an overview is already stored, or there is no network. aiListener stores each
     * overview on the card, so once a non-empty one has arrived later calls return null.
     */
    public RecordAiManager.RecordAiTask getOverviewTask() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "获取概览-失败: 记录为空");
            return null;
        }
        if (entity.getSentenceList() != null && !entity.getSentenceList().isEmpty()) {
            if (TextUtils.isEmpty(entity.getCloudRecordId()) && TextUtils.isEmpty(entity.getLocalId())) {
                AppLogger.i(TAG, "获取概览-失败: 无cloudId或本地localId!!!");
                return null;
            }
            if (entity.titlesAndOverviewEnable() && TextUtils.isEmpty(entity.getOverview())) {
                if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
                    AppLogger.i(TAG, "获取概览-失败: 网络异常!!!");
                    return null;
                }
                return sendRequest(new RecordOverviewRequest(entity.getRecordId(), entity.getValidRecordId()));
            }
            AppLogger.i(TAG, "获取概览-失败: 不支持或已获取过概览!!!");
            return null;
        }
        AppLogger.i(TAG, "获取概览-失败: 无文本内容!!!");
        return null;
    }

    /**
     * An empty sentence id and index -1 make doSearch select the first match.
     */
    public void searchTextAndRun(String text, Runnable onSuccess) {
        search(text, "", -1, true, onSuccess);
    }

    public void setDownloadState(int state) {
        AppLogger.i(TAG, "设置下载状态: " + state);
        ViewModelKtKt.c(this, downloadStateFlow, state);
    }

    /**
     * Removal uses recordCard's id, so it matches loadRecord's registration only when the same id
     * was passed there; with no card nothing is removed.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            return;
        }
        RecordAiManager.getInstance().removeListener(entity.getRecordId());
        RecordDownloadHelper.removeItemListener(entity.getRecordId(), TAG);
    }

    /**
     * Returns a summary task, or null when the card has no sentences or ids, summaries are not
     * enabled, or there is no network. A non-null prompt first calls RecordAiManager.cancel with
     * the new request and then sends it; a null prompt sends without cancelling. Unlike
     * getOverviewTask, an existing summary does not stop the request.
     */
    public RecordAiManager.RecordAiTask getSummaryTask(String prompt) {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "获取摘要-失败: 记录为空");
            return null;
        }
        if (entity.getSentenceList() != null && !entity.getSentenceList().isEmpty()) {
            if (TextUtils.isEmpty(entity.getCloudRecordId()) && TextUtils.isEmpty(entity.getLocalId())) {
                AppLogger.i(TAG, "获取摘要-失败: 无cloudId或本地localId!!!");
                return null;
            }
            if (!entity.summaryAndTodoEnable()) {
                AppLogger.i(TAG, "获取脑图-失败: 记录不支持生成摘要!!!");
                return null;
            }
            if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
                AppLogger.i(TAG, "获取摘要-失败: 网络异常!!!");
                return null;
            }
            RecordSummaryRequest request = new RecordSummaryRequest(entity.getRecordId(), entity.getValidRecordId(),
                    prompt);
            if (prompt != null) {
                RecordAiManager.getInstance().cancel(request);
            }
            return sendRequest(request);
        }
        AppLogger.i(TAG, "获取摘要-失败: 无文本内容!!!");
        return null;
    }

    public void scrollToPosition(int position, float offsetY, boolean toCenter, boolean onlyVisible) {
        scrollPosition.setPosition(position);
        scrollPosition.setOffsetY(offsetY);
        scrollPosition.setToCenter(toCenter);
        scrollPosition.setOnlyVisible(onlyVisible);
        setValueSafely(scrollPositionLive, scrollPosition);
    }

    /**
     * Looks up an existing task in RecordAiManager by the card's record id and logicId; returns
     * null with no card.
     */
    public RecordAiManager.RecordAiTask getTask(String logicId) {
        AppLogger.i(TAG, "获取任务: logicId: " + logicId);
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "获取任务-失败: 记录为空");
            return null;
        }
        return RecordAiManager.getInstance().getTask(entity.getRecordId(), logicId);
    }

    /**
     * Returns a title task, or null. Unlike the other getters, it checks smartTitleEnable before
     * the ids. It then needs titles enabled, a title never edited, no title fetched before, and a
     * network. A title delivered to aiListener sets both flags, so after that this returns null.
     */
    public RecordAiManager.RecordAiTask getSmartTitleTask() {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "获取智能标题-失败: 记录为空");
            return null;
        }
        if (entity.getSentenceList() != null && !entity.getSentenceList().isEmpty()) {
            if (!entity.smartTitleEnable()) {
                AppLogger.i(TAG, "获取智能标题-失败: 记录不支持生成智能标题!!!");
                return null;
            }
            if (TextUtils.isEmpty(entity.getCloudRecordId()) && TextUtils.isEmpty(entity.getLocalId())) {
                AppLogger.i(TAG, "获取智能标题-失败: 无cloudId或本地localId!!!");
                return null;
            }
            if (entity.titlesAndOverviewEnable() && !entity.isIsTitleEdit()) {
                if (entity.isFetchedSmartTitle()) {
                    AppLogger.i(TAG, "获取智能标题-失败: 已获取过智能标题!!!");
                    return null;
                }
                if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
                    AppLogger.i(TAG, "获取智能标题-失败: 网络异常!!!");
                    return null;
                }
                return sendRequest(new RecordTitlesRequest(entity.getRecordId(), entity.getValidRecordId()));
            }
            AppLogger.i(TAG, "获取智能标题-失败: 不支持或已编辑过标题!!!");
            return null;
        }
        AppLogger.i(TAG, "获取智能标题-失败: 无文本内容!!!");
        return null;
    }

    public void setOverview(WebViOverviewBean overview) {
        AppLogger.i(TAG, "设置概览: " + overview);
        setValueSafely(overviewLive, overview);
    }

    /**
     * Stores the height per page type for getPageHeight and publishes the whole state to
     * pageStateFlow.
     */
    public void setPageState(MindMapViewState state) {
        pageHeights.put(state.getPageType(), state.getHeight());
        pageStateFlow.setValue(state);
        // The summary page's state (page type 1) also drives the mind map page.
        if (state.getPageType() == 1) {
            setValueSafely(summaryStateLive, state.getHeight());
        }
    }

    /**
     * Registers downloadListener under recordId with this class's tag; onCleared removes it with
     * the same tag.
     */
    public void downloadRecord(String recordId) {
        RecordDownloadHelper.addItemListener(recordId, TAG, downloadListener);
    }

    /**
     * Same checks and cancel-before-send rule as getSummaryTask, for a to-do request; getTodoTask
     * passes a null prompt.
     */
    public RecordAiManager.RecordAiTask getTodoTaskWithPrompt(String prompt) {
        RecordCardEntity entity = recordCard;
        if (entity == null) {
            AppLogger.i(TAG, "获取待办列表-失败: 记录为空");
            return null;
        }
        if (entity.getSentenceList() != null && !entity.getSentenceList().isEmpty()) {
            if (TextUtils.isEmpty(entity.getCloudRecordId()) && TextUtils.isEmpty(entity.getLocalId())) {
                AppLogger.i(TAG, "获取待办列表-失败: 无cloudId或本地localId!!!");
                return null;
            }
            if (!entity.summaryAndTodoEnable()) {
                AppLogger.i(TAG, "获取待办列表-失败: 记录不支持生成待办!!!");
                return null;
            }
            if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
                AppLogger.i(TAG, "获取待办列表-失败: 网络异常!!!");
                return null;
            }
            RecordTodoRequest request = new RecordTodoRequest(entity.getRecordId(), entity.getValidRecordId(), prompt);
            if (prompt != null) {
                RecordAiManager.getInstance().cancel(request);
            }
            return sendRequest(request);
        }
        AppLogger.i(TAG, "获取待办列表-失败: 无文本内容!!!");
        return null;
    }

    /**
     * Example: going from 1 to 2 posts 2 and logs the event for page 2. Going from -1 to 1, or any
     * switch to 0, only posts. Calling with the current type does nothing, and types other than 1
     * to 3 log no event.
     */
    public void setPageType(int type) {
        AppLogger.i(TAG, "setPageType: " + RecordAppbarLayoutViewController.typeName(this.pageType) + " ==> "
                + RecordAppbarLayoutViewController.typeName(type));
        int previous = this.pageType;
        if (previous == type) {
            return;
        }
        // No event for the first page or the initial switch to page 1
        boolean initial = type == 0 || (previous == -1 && type == 1);
        this.pageType = type;
        setValueSafely(pageTypeLive, type);
        if (initial) {
            return;
        }
        if (type == 1) {
            OpCodeManager.getInstance().onEvent("A0363");
        } else if (type == 2) {
            OpCodeManager.getInstance().onEvent("A0364");
        } else if (type == 3) {
            OpCodeManager.getInstance().onEvent("A0365");
        }
    }

    /**
     * Registers the AI listener and the download listener for recordId; onCleared removes them by
     * recordCard's id.
     */
    public void loadRecord(String recordId) {
        registerTaskListener(recordId);
        downloadRecord(recordId);
    }

    /**
     * Fails observer with an empty code and the refresh message; doReplaceOne posts this when the
     * selected occurrence can no longer be found.
     */
    public static void notifyNeedRefresh(ResponseCallback2 observer) {
        observer.onFailure(null, "", AndroidUtil.getString(tws.iflytek.headset.R.string.t_need_refresh));
    }

    /**
     * Static accessors used by aiListener, the AI detail callback and ReplaceSentenceObserver;
     * each only returns a field or forwards a call.
     */
    public static RecordCardDbHelper accessDbHelper(RecordViewModel model) {
        return model.dbHelper;
    }

    public static RecordCardEntity accessRecordCard(RecordViewModel model) {
        return model.recordCard;
    }

    /**
     * Returns the live list, not a copy; ReplaceSentenceObserver reads a match's origin flag from
     * it.
     */
    public static List accessSearchOrigins(RecordViewModel model) {
        return model.searchOrigins;
    }

    /**
     * Goes through search, so the search itself runs later on the work handler.
     */
    public static void accessSearch(RecordViewModel model, String text, String sentenceId, int index, boolean isOrigin,
            Runnable onSuccess) {
        model.search(text, sentenceId, index, isOrigin, onSuccess);
    }

    public void registerTaskListener(String recordId) {
        RecordAiManager.getInstance().addListener(recordId, aiListener);
    }

    public LiveData<Integer> getCurrentPositionLive() {
        return currentPositionLive;
    }

    public LiveData<Integer> getUploadStateLive() {
        return uploadStateLive;
    }

    public void stopAutoPlay() {
        autoPlay = false;
    }

    public boolean hasRole() {
        return hasRole;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setScrollDistance(int distance) {
        setValueSafely(scrollDistanceLive, distance);
    }

    public LiveData<List<String>> getAiIndexLive() {
        return aiIndexLive;
    }

    public boolean isNeedRegenerateOverview() {
        return needRegenerateOverview;
    }

    public LiveData<Boolean> getCollapseLive() {
        return collapseLive;
    }

    public boolean isRecycleBinData() {
        return recycleBinData;
    }

    public LiveData<Integer> getOffsetLive() {
        return offsetLive;
    }

    public LiveData<AppbarViewStatus> getAppbarStatusLive() {
        return appbarStatusLive;
    }

    public void setShareChannel(int shareChannel) {
        setValueSafely(shareChannelLive, shareChannel);
    }

    public LiveData<Boolean> getCopyLive() {
        return copyLive;
    }

    public void setSummary(WebViSummaryBean summary) {
        setValueSafely(summaryLive, summary);
    }

    public RecordCardDbHelper getRecordRepository() {
        return dbHelper;
    }

    public void setSummaryEvaluate(ChatGptEntity entity) {
        setValueSafely(summaryEvaluateLive, entity);
    }

    public LiveData<Boolean> getActionTriggerLive() {
        return actionTriggerLive;
    }

    public void setSecondaryScrollDistance(int distance) {
        setValueSafely(secondaryScrollDistanceLive, distance);
    }

    public SharedFlow<Integer> getDownloadStateFlow() {
        return FlowKt.asSharedFlow(downloadStateFlow);
    }

    public void setState(int state) {
        setValueSafely(stateLive, state);
    }

    public SharedFlow<Integer> getPageTypeFlow() {
        return FlowKt.asSharedFlow(pageTypeFlow);
    }

    public void setPageHeight(int height) {
        setValueSafely(pageHeightLive, height);
    }

    public LiveData<Integer> getFontLive() {
        return fontLive;
    }

    public final void log(String msg) {
        logWithThrowable(msg, null);
    }

    public Gson getGson() {
        return gson;
    }

    public void setTodoEvaluate(ChatGptEntity entity) {
        setValueSafely(todoEvaluateLive, entity);
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void triggerAction() {
        setValueSafely(actionTriggerLive, Boolean.TRUE);
    }

    public void setTodoList(List<TodoEntity> todoList) {
        setValueSafely(todoListLive, todoList);
    }

    public LiveData<Boolean> getInSearchLive() {
        return inSearchLive;
    }

    public void setCurrentPosition(int position) {
        setValueSafely(currentPositionLive, position);
    }

    public LiveData<ListScrollPosition> getScrollPositionLive() {
        return scrollPositionLive;
    }

    public int getMarkCount() {
        return markCount;
    }

    /**
     * Posts doReplaceAll to the work handler and returns at once; results arrive through observer,
     * and onStart is posted to the main handler only when all checks pass.
     */
    public void replaceAll(String srcText, String targetText, Runnable onStart, ResponseCallback2<Integer> observer) {
        RecordViewModel model = this;
        HandlerProxy.getInstance().getWorkHandler().post(() -> model.doReplaceAll(srcText, targetText, onStart, observer));
    }

    public void submitEvaluate(int result, List<Integer> reasons, String desc) {
        submitFeedback(0, result, reasons, desc, null);
    }

    public LiveData<WebViMindMapBean> getMindMapLive() {
        return mindMapLive;
    }

    /**
     * Flips autoPlay and returns the new value, so false becomes true and true is returned.
     */
    public boolean toggleAutoPlay() {
        return autoPlay ^= true;
    }

    public SharedFlow<ActionResult> getActionFlow() {
        return FlowKt.asSharedFlow(actionFlow);
    }

    /**
     * Works like replaceAll for the selected match; doReplaceOne takes observer and onStart in
     * swapped order.
     */
    public void replaceOne(String srcText, String targetText, Runnable onStart, ResponseCallback2<Object> observer) {
        RecordViewModel model = this;
        HandlerProxy.getInstance().getWorkHandler().post(() -> model.doReplaceOne(srcText, targetText, observer, onStart));
    }

    public LiveData<WebViOverviewBean> getOverviewLive() {
        return overviewLive;
    }

    public void searchText(String text) {
        searchTextAndRun(text, null);
    }

    public int getPageHeight(int pageType) {
        return pageHeights.get(pageType, -1);
    }

    public LiveData<Integer> getPageTypeLive() {
        return pageTypeLive;
    }

    /**
     * Entry point for all searches, including those started by the replace observers; the work
     * runs later on the work handler, so the search fields are not yet updated when this returns.
     */
    public final void search(String text, String sentenceId, int index, boolean isOrigin, Runnable onSuccess) {
        RecordViewModel model = this;
        HandlerProxy.getInstance().getWorkHandler().post(() -> model.doSearch(text, sentenceId, index, isOrigin, onSuccess));
    }

    public LiveData<PlayInfo> getPlayInfoLive() {
        return playInfoLive;
    }

    /**
     * Runs doSearchNext on the work handler; without results from a finished search it does
     * nothing.
     */
    public void searchNext() {
        RecordViewModel model = this;
        HandlerProxy.getInstance().getWorkHandler().post(() -> model.doSearchNext());
    }

    public StateFlow<Outcome<PlayStatus>> getPlayStatusFlow() {
        return FlowKt.asStateFlow(playStatusFlow);
    }

    public void searchPrevious() {
        RecordViewModel model = this;
        HandlerProxy.getInstance().getWorkHandler().post(() -> model.doSearchPrevious());
    }

    public LiveData<Boolean> getPopupShownLive() {
        return popupShownLive;
    }

    public LiveData<Integer> getSummaryStateData() {
        return summaryStateLive;
    }

    public LiveData<Boolean> getSpeakerRoleState() {
        return speakerRoleLive;
    }

    public LiveData<Boolean> getDetailState() {
        return detailStateLive;
    }

    public void setResultText(String url) {
        resultText = url;
    }

    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    public void setBottomVisibility(int visibility) {
        bottomVisibility = visibility;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }

    /**
     * Every AI task getter sends through here and returns the task RecordAiManager gives back.
     */
    public final RecordAiManager.RecordAiTask sendRequest(BaseRecordAiRequest request) {
        return RecordAiManager.getInstance().sendRequest(request);
    }

    public RecordCardEntity getRecordCard() {
        return recordCard;
    }

    public void setAiIndex(List<String> aiIndex) {
        setValueSafely(aiIndexLive, aiIndex);
    }

    public LiveData<RecordCardEntity> getRecordCardLive() {
        return recordCardLive;
    }

    public void setCollapse(boolean collapse) {
        setValueSafely(collapseLive, collapse);
    }

    /**
     * A null value, before any setCollapse call, counts as not collapsed.
     */
    public boolean isCollapsed() {
        return Boolean.TRUE.equals(collapseLive.getValue());
    }

    public LiveData<List<List<SentenceEntity>>> getRecordListLive() {
        return recordListLive;
    }

    public void setOffset(int offset) {
        setValueSafely(offsetLive, offset);
    }

    public LiveData<Integer> getScrollDistanceLive() {
        return scrollDistanceLive;
    }

    public void setAppbarStatus(int pageType, int viewType, boolean enable) {
        setValueSafely(appbarStatusLive, AppbarViewStatus.defaultBuilder().setPageType(pageType).setViewType(viewType).setEnable(enable).build());
    }

    public LiveData<Boolean> getRefreshRecordListLive() {
        return refreshRecordListLive;
    }

    public LiveData<Boolean> getReloadLive() {
        return reloadLive;
    }

    public void emitPageType(int pageType) {
        ViewModelKtKt.c(this, pageTypeFlow, pageType);
    }

    public LiveData<SearchResult> getSearchResultLive() {
        return searchResultLive;
    }

    public void setFont(int font) {
        setValueSafely(fontLive, font);
    }

    public LiveData<SearchViewStatus> getSearchViewStatusLive() {
        return searchViewStatusLive;
    }

    public void setHasRole(boolean hasRole) {
        this.hasRole = hasRole;
    }

    public LiveData<Integer> getShareChannelLive() {
        return shareChannelLive;
    }

    public void setSelectedId(String id) {
        selectedId = id;
    }

    public void setInSearch(boolean inSearch) {
        setValueSafely(inSearchLive, inSearch);
    }

    public LiveData<ChatGptEntity> getSummaryEvaluateLive() {
        return summaryEvaluateLive;
    }

    public void setRecycleBinData(boolean isRecycleBinData) {
        recycleBinData = isRecycleBinData;
    }

    public LiveData<WebViSummaryBean> getSummaryLive() {
        return summaryLive;
    }

    /**
     * The scroll used by doSearch; onlyVisible is always false here.
     */
    public void scrollToPositionDefault(int position, float offsetY, boolean toCenter) {
        scrollToPosition(position, offsetY, toCenter, false);
    }

    public LiveData<Integer> getSecondaryScrollDistanceLive() {
        return secondaryScrollDistanceLive;
    }

    public LiveData<Integer> getStateLive() {
        return stateLive;
    }

    public void setLoadState(LoadState state) {
        loadStateFlow.setValue(state);
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public LiveData<Integer> getPageHeightLive() {
        return pageHeightLive;
    }

    public void setMindMap(WebViMindMapBean mind) {
        setValueSafely(mindMapLive, mind);
    }

    public void setNeedRegenerateOverview(boolean needRegenerateOverview) {
        this.needRegenerateOverview = needRegenerateOverview;
    }

    public LiveData<WebViTitlesBean> getTitlesLive() {
        return titlesLive;
    }

    public void emitAction(ActionResult result) {
        ViewModelKtKt.c(this, actionFlow, result);
    }

    public LiveData<ChatGptEntity> getTodoEvaluateLive() {
        return todoEvaluateLive;
    }

    public RecordAiManager.RecordAiTask getTodoTask() {
        return getTodoTaskWithPrompt(null);
    }

    public LiveData<List<TodoEntity>> getTodoListLive() {
        return todoListLive;
    }

    public void setPlayInfo(PlayInfo playInfo) {
        setValueSafely(playInfoLive, playInfo);
    }
}
