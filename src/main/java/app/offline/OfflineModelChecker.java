/*
 * Decides whether the on-disk offline model folders for a language pair are complete, and can
 * delete any folder that fails. checkLanguageModels builds six folder paths: ASR, translation and
 * TTS, each for the source and the target language. Each path is an OfflineManager directory plus
 * an md5 string from the pair, and each goes to checkAsrModel, checkTranModel or checkTtsModel.
 * Those methods return true when the folder is incomplete. That covers an empty path, a missing or
 * non-directory folder, a recursive countFiles total that differs from the expected number, or a
 * listed name that does not exist. Only the codes "cn" and "en" get count and name checks; any
 * other code passes once its folder exists.
 */
package app.offline;

import android.text.TextUtils;

import app.translate.model.LanguagePairEntity;
import log.AppLogger;

import java.io.File;

import tws.iflytek.headset.utils.FileUtils;

public class OfflineModelChecker {

    /**
     * Names checked inside a cn ASR folder. They are only part of the content, since checkAsrModel
     * also demands exactly 5 files counted recursively.
     */
    public static final String[] asrFilesCn = {
            "model.int8.with_runtime_opt.ort",
            "tokens.txt",
            "LICENSE",
    };

    /**
     * Same names as the cn list; the en check likewise requires exactly 5 files in total.
     */
    public static final String[] asrFilesEn = {
            "model.int8.with_runtime_opt.ort",
            "tokens.txt",
            "LICENSE",
    };

    /**
     * The length of this array, 4, is the exact recursive file count that checkTranModel requires
     * for a cn-to-en folder, so adding a name here also raises the expected count.
     */
    public static final String[] transFilesCnEn = {
            "target.spm",
            "source.spm",
            "shared_vocabulary.txt",
            "model.bin",
    };

    /**
     * Used for en-to-cn folders; as with the cn-to-en list, its length is the required file count.
     */
    public static final String[] transFilesEnCn = {
            "target.spm",
            "source.spm",
            "shared_vocabulary.txt",
            "model.bin",
    };

    /**
     * The dict/ entries resolve under the TTS folder through new File(parent, child). The cn count
     * check separately requires 18 files in total, so these 16 names do not name every file.
     */
    public static final String[] ttsFilesCn = {
            "date.fst",
            "lexicon.txt",
            "model-steps-3.with_runtime_opt.ort",
            "number.fst",
            "phone.fst",
            "tokens.txt",
            "vocos-22khz-univ.with_runtime_opt.ort",
            "dict/hmm_model.utf8",
            "dict/idf.utf8",
            "dict/jieba.dict.utf8",
            "dict/stop_words.utf8",
            "dict/user.dict.utf8",
            "dict/pos_dict/char_state_tab.utf8",
            "dict/pos_dict/prob_emit.utf8",
            "dict/pos_dict/prob_start.utf8",
            "dict/pos_dict/prob_trans.utf8",
    };

    /**
     * espeak-ng-data is only tested with File.exists, which is also true for a directory. Its
     * contents count toward the 361 files checkTtsModel requires but are not named one by one.
     */
    public static final String[] ttsFilesEn = {
            "en_US-norman-medium.onnx.json",
            "en_US-norman-medium.with_runtime_opt.ort",
            "MODEL_CARD",
            "tokens.txt",
            "espeak-ng-data",
    };

    /**
     * 校验语种模型完整性
     *
     * @param offlineModelManager  离线模型目录
     * @param languageEntity       语种
     * @param deleteInCompleteFile 是否删除不完整的模型文件夹
     * @return 模型全部完整时返回 true
     */
    public boolean checkLanguageModels(OfflineManager offlineModelManager, LanguagePairEntity languageEntity, boolean deleteInCompleteFile) {
        // Used only to prefix log messages.
        String languagePaisName = languageEntity.getName();
        // 1、判断source、target 语言的 asr 文件夹完整性
        String sourceLanguage = languageEntity.getSourceCode();
        // The folder path is the directory string followed directly by the md5 value with no
        // separator inserted, so the directory string must already end with one to point inside
        // it.
        String sourceFolderPath = offlineModelManager.getAsrModelDir() + languageEntity.getSourceAsrMd5();
        // Set by any failing check and never reset, so a single incomplete folder makes the whole
        // pair fail.
        boolean inCompleteResult = false;
        // A true result means incomplete. Checks do not stop at the first failure; all six run, so
        // with deletion enabled every bad folder is removed in one call.
        if (checkAsrModel(sourceFolderPath, sourceLanguage)) {
            // source asr 模型文件夹出现不完整
            inCompleteResult = true;
            if (deleteInCompleteFile) {
                // The delete outcome is only logged. A failed delete still counts the folder as
                // incomplete and leaves it on disk.
                boolean deleteResult = FileUtils.deleteFile(new File(sourceFolderPath));
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(), languagePaisName + " source语种转写模型不完整" + " deleteResult = " + deleteResult);
            }

        }

        String targetLanguage = languageEntity.getTargetCode();
        String targetFolderPath = offlineModelManager.getAsrModelDir() + languageEntity.getTargetAsrMd5();
        if (checkAsrModel(targetFolderPath, targetLanguage)) {
            // target asr 模型文件夹出现不完整
            inCompleteResult = true;
            if (deleteInCompleteFile) {
                boolean deleteResult = FileUtils.deleteFile(new File(targetFolderPath));
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(), languagePaisName + " target语种转写模型不完整" + " deleteResult = " + deleteResult);
            }
        }

        // 2、判断source、target 语言的 trans 文件夹完整性
        String sourceTransFolderPath = offlineModelManager.getTransDir() + languageEntity.getSourceTransMd5();
        // The source translation folder is checked as source-to-target; for a cn/en pair that is
        // cn then en, which selects transFilesCnEn.
        if (checkTranModel(sourceTransFolderPath, sourceLanguage, targetLanguage)) {
            // source trans 模型文件夹出现不完整
            inCompleteResult = true;
            if (deleteInCompleteFile) {
                boolean deleteResult = FileUtils.deleteFile(new File(sourceTransFolderPath));
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(), languagePaisName + " source语种翻译模型不完整" + " deleteResult = " + deleteResult);
            }
        }

        String targetFolderTransPath = offlineModelManager.getTransDir() + languageEntity.getTargetTransMd5();
        // The codes are swapped here, so the same cn/en pair checks this folder against
        // transFilesEnCn.
        if (checkTranModel(targetFolderTransPath, targetLanguage, sourceLanguage)) {
            // target trans 模型文件夹出现不完整
            inCompleteResult = true;
            if (deleteInCompleteFile) {
                boolean deleteResult = FileUtils.deleteFile(new File(targetFolderTransPath));
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(), languagePaisName + " target语种翻译模型不完整" + " deleteResult = " + deleteResult);
            }
        }

        // 3、判断source、target 语言的 tts 文件夹完整性
        String sourcettsFolderPath = offlineModelManager.getTtsDir() + languageEntity.getSourceTtsMd5();
        // TTS folders come from getTtsDir and, like ASR, are checked by language code alone.
        if (checkTtsModel(sourcettsFolderPath, sourceLanguage)) {
            // source tts 模型文件夹出现不完整
            inCompleteResult = true;
            if (deleteInCompleteFile) {
                boolean deleteResult = FileUtils.deleteFile(new File(sourcettsFolderPath));
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(), languagePaisName + " source语种TTS模型不完整" + " deleteResult = " + deleteResult);
            }
        }

        String targetFolderTTsPath = offlineModelManager.getTtsDir() + languageEntity.getTargetTtsMd5();
        if (checkTtsModel(targetFolderTTsPath, targetLanguage)) {
            // target tts 模型文件夹出现不完整
            inCompleteResult = true;
            if (deleteInCompleteFile) {
                boolean deleteResult = FileUtils.deleteFile(new File(targetFolderTTsPath));
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(), languagePaisName + " target语种TTS模型不完整" + " deleteResult = " + deleteResult);
            }
        }
        // Inverted so callers get true for complete, the opposite sense of the three check
        // methods.
        boolean result = !inCompleteResult;
        AppLogger.logDebug(OfflineModelChecker.class.getSimpleName(), languagePaisName + " 模型完整 性校验结果: " + result);
        return result;
    }

    /**
     * 校验 ASR 模型完整性
     *
     * @param asrModelFolderPath 语言模型路径
     * @param languageCode       语种
     */
    public boolean checkAsrModel(String asrModelFolderPath, String languageCode) {
        // Returns true, meaning incomplete, for a null or empty path without touching the file
        // system.
        if (TextUtils.isEmpty(asrModelFolderPath)) {
            return true;
        }
        File asrModelFolder = new File(asrModelFolderPath);
        // A plain file at this path also counts as incomplete.
        if (!asrModelFolder.exists() || !asrModelFolder.isDirectory()) {
            AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                    "checkAsrModelInComplete: folder not exist or not directory code = " + languageCode);
            return true;
        }
        // Counts regular files at any depth; directories themselves add nothing.
        int fileCount = countFiles(asrModelFolder);
        // Codes other than cn and en skip both branches and reach the complete result after only
        // the folder check.
        if ("cn".equals(languageCode)) {
            // Count is tested before names. A cn folder with the three listed files plus two
            // others (5) passes. One with six files fails here even if every listed name exists.
            if (fileCount != 5) {
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                        "checkAsrModelInComplete: cn fileCount not match = " + fileCount);
                return true;
            }
            // Returns on the first missing name, so the log shows only that one.
            for (String cn : asrFilesCn) {
                File file = new File(asrModelFolderPath, cn);
                if (!file.exists()) {
                    AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                            "checkAsrModelInComplete: cn asrModelFile not exit " + cn);
                    return true;
                }
            }
        } else if ("en".equals(languageCode)) {
            if (fileCount != 5) {
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                        "checkAsrModelInComplete: en fileCount not match = " + fileCount);
                return true;
            }
            for (String en : asrFilesEn) {
                File file = new File(asrModelFolderPath, en);
                if (!file.exists()) {
                    AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                            "checkAsrModelInComplete: en asrModelFile not exit " + en);
                    return true;
                }
            }
        }
        AppLogger.logDebug(OfflineModelChecker.class.getSimpleName(),
                "checkAsrModelInComplete: " + languageCode + " asr model complete");
        // false means the folder passed every check that applies to its code.
        return false;
    }


    /**
     * 校验 TTS 模型完整性
     *
     * @param ttsFolderPath 语言tts模型路径
     * @param languageCode  语种
     */
    public boolean checkTtsModel(String ttsFolderPath, String languageCode) {
        // Same empty-path rule as checkAsrModel: true means incomplete.
        if (TextUtils.isEmpty(ttsFolderPath)) {
            return true;
        }
        File asrModelFolder = new File(ttsFolderPath);
        if (!asrModelFolder.exists() || !asrModelFolder.isDirectory()) {
            AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                    "checkTtsModelInComplete: folder not exist or not directory code = " + languageCode);
            return true;
        }
        // Recursion matters here because the cn list reaches into dict/ and dict/pos_dict/.
        int fileCount = countFiles(asrModelFolder);
        if ("cn".equals(languageCode)) {
            // cn needs exactly 18 files in total, including those under dict/ and dict/pos_dict/.
            if (fileCount != 18) {
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                        "checkTtsModelInComplete: cn fileCount not match = " + fileCount);
                return true;
            }
            for (String cn : ttsFilesCn) {
                File file = new File(ttsFolderPath, cn);
                if (!file.exists()) {
                    AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                            "checkTtsModelInComplete: cn ttsModelFile not exit " + cn);
                    return true;
                }
            }
        } else if ("en".equals(languageCode)) {
            // en needs exactly 361 files, most of them inside espeak-ng-data, which the name loop
            // below only checks for existence.
            if (fileCount != 361) {
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                        "checkTtsModelInComplete: en fileCount not match = " + fileCount);
                return true;
            }
            for (String en : ttsFilesEn) {
                File file = new File(ttsFolderPath, en);
                if (!file.exists()) {
                    AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                            "checkTtsModelInComplete: en ttsModelFile not exit " + en);
                    return true;
                }
            }
        }
        AppLogger.logDebug(OfflineModelChecker.class.getSimpleName(),
                "checkTtsModelInComplete: " + languageCode + " tts model complete");
        return false;
    }


    /**
     * 校验语种文件完整性
     *
     * @param transFolderPath 翻译模型路径
     * @param sourceCode      语种
     * @param targetCode      语种
     */
    public boolean checkTranModel(String transFolderPath, String sourceCode, String targetCode) {
        // Same empty-path rule as the other checks: true means incomplete.
        if (TextUtils.isEmpty(transFolderPath)) {
            return true;
        }
        File folder = new File(transFolderPath);
        if (!folder.exists() || !folder.isDirectory()) {
            AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                    "checkTranModelInComplete: folder not exist or not directory sourceCode = " + sourceCode + " targetCode = " + targetCode);
            return true;
        }
        int fileCount = countFiles(folder);
        // Only the two ordered pairs cn-en and en-cn are checked in detail. Equal codes or any
        // other combination pass once the folder exists.
        if ("cn".equals(sourceCode) && "en".equals(targetCode)) {
            // The expected count comes from the array length, unlike the fixed numbers in the ASR
            // and TTS checks.
            if (fileCount != transFilesCnEn.length) {
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                        "checkTranModelInComplete: cn - en fileCount not match = " + fileCount);
                return true;
            }
            for (String file : transFilesCnEn) {
                File transFile = new File(transFolderPath, file);
                if (!transFile.exists()) {
                    AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                            "checkTranModelInComplete: cn - en transModelFile not exit " + file);
                    return true;
                }
            }
        } else if ("en".equals(sourceCode) && "cn".equals(targetCode)) {
            if (fileCount != transFilesEnCn.length) {
                AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                        "checkTranModelInComplete: en - cn fileCount not match = " + fileCount);
                return true;
            }
            for (String file : transFilesEnCn) {
                File transFile = new File(transFolderPath, file);
                if (!transFile.exists()) {
                    AppLogger.logWarn(OfflineModelChecker.class.getSimpleName(),
                            "checkTranModelInComplete: en - cn transModelFile not exit " + file);
                    return true;
                }
            }
        }
        // Reached both when all checks passed and when the code pair matched neither branch.
        AppLogger.logDebug(OfflineModelChecker.class.getSimpleName(),
                "checkTranModelInComplete: " + sourceCode + " - " + targetCode + " trans model complete");
        return false;
    }


    /**
     * Sums regular files under folder recursively and returns 0 for a non-directory; recursion
     * depth follows the folder nesting depth.
     */
    public final int countFiles(File folder) {
        int fileCount = 0;
        if (folder.isDirectory()) {
            // listFiles returns null when the directory cannot be listed. That case adds zero here
            // rather than raising an error, so an unreadable folder fails the count checks.
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Example: a folder with a.txt and sub/ holding b.txt and c.txt yields 1 + 2 =
                    // 3.
                    if (file.isDirectory()) {
                        // 如果是文件夹，递归统计文件夹中的文件数量
                        fileCount += countFiles(file);
                    } else {
                        // 如果是文件，计数加1
                        fileCount++;
                    }
                }
            }
        }
        // The callers compare this total with an exact expected value, so extra files fail a check
        // just as missing ones do.
        return fileCount;
    }


}
