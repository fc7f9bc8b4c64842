/*
 * Parsed offline model configuration holding a version, the offered language pairs and
 * per-language model sets. generateLanguagePairList turns these into one LanguagePairEntity per
 * language pair. For each pair it takes every model whose language equals the pair's source or
 * target code, records that side's recognition, synthesis and translation MD5s, sums file sizes
 * and builds the model list. The two private lookups pick the translation entry whose direction
 * fits the side being served. When asked, each pair is then checked by OfflineModelChecker, which
 * decides its model state.
 */
package tws.retrofit.bean.responsebody;

import app.offline.OfflineModelChecker;
import app.offline.OfflineManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;
import lombok.ToString;

import app.translate.model.LanguagePairEntity;
import app.translate.model.SingleModelEntity;

import log.AppLogger;

/**
 * 请求响应
 */
@Getter
@ToString
public class OfflineModelConfigResponse {
    private String version;
    private List<OfflineLanguageEntity> language_list;
    private List<OfflineModelEntity> model_list;

    /**
     *查找该语言对对应的源语言方向翻译模型
     **/
    private OfflineTranslateEntity getSourceTransModel(OfflineLanguageEntity tempLanguage, OfflineModelEntity tempModel){
        // Linear scan that returns the first translate entry whose source and target codes equal
        // the pair's, or null if none match; Objects.equals lets a null code match only another
        // null code.
        for(int pos = 0; pos < tempModel.getTranslate().size(); pos ++){
            if(Objects.equals(tempLanguage.getSource_code(), tempModel.getTranslate().get(pos).getSource_code())
                && Objects.equals(tempLanguage.getTarget_code(), tempModel.getTranslate().get(pos).getTarget_code())){
                return tempModel.getTranslate().get(pos);
            }
        }
        return null;
    }


    /**
     *查找该语言对对应的目标语言方向翻译模型
     **/
    private OfflineTranslateEntity getTargetTransModel(OfflineLanguageEntity tempLanguage, OfflineModelEntity tempModel){
        for(int pos = 0; pos < tempModel.getTranslate().size(); pos ++){
            // Same scan with the direction reversed, so for a pair with source A and target B only
            // an entry translating from B to A matches.
            if(Objects.equals(tempLanguage.getTarget_code(), tempModel.getTranslate().get(pos).getSource_code())
                    && Objects.equals(tempLanguage.getSource_code(), tempModel.getTranslate().get(pos).getTarget_code())){
                return tempModel.getTranslate().get(pos);
            }
        }
        return null;
    }


    /**
     *更新本地模型数据
     **/
    public CopyOnWriteArrayList<LanguagePairEntity> generateLanguagePairList(OfflineManager offlineModelManager, boolean needCheckComplete, boolean deleteInCompleteFile){
        // Returns null rather than an empty list when either list is missing or empty, so callers
        // have to handle null.
        if(language_list == null || language_list.isEmpty() || model_list == null || model_list.isEmpty()){
            AppLogger.logWarn("OfflineModelConfigResponse", "updateLocalConfig: language_list or model_list is empty");
            return null;
        }
        // A CopyOnWriteArrayList iterates over a snapshot, so readers never get a
        // ConcurrentModificationException while the list changes.
        CopyOnWriteArrayList<LanguagePairEntity> languagePairEntityList = new CopyOnWriteArrayList<>();
        // Reassigned in both branches for each matching model, so the size sum and the translation
        // entry always use the lookup for the current model.
        OfflineTranslateEntity tempTransModel;
        for(OfflineLanguageEntity tempLanguage : language_list){
            LanguagePairEntity tempLanguagePairEntity = new LanguagePairEntity();
            tempLanguagePairEntity.setEntityId(tempLanguage.getId());//线上给的唯一id
            tempLanguagePairEntity.setName(tempLanguage.getName());
            tempLanguagePairEntity.setSourceCode(tempLanguage.getSource_code());
            tempLanguagePairEntity.setTargetCode(tempLanguage.getTarget_code());
            List<SingleModelEntity> modelList = new ArrayList<>();
            SingleModelEntity tempSingleModelEntity;
            long totalSize = 0;
            for(OfflineModelEntity tempModel : model_list){
                // When a pair's source and target codes are equal, a model matches both sides, the
                // source branch wins and the target MD5 fields stay unset.
                boolean isSourceLanguage = Objects.equals(tempLanguage.getSource_code(), tempModel.getLanguage());
                boolean isTargetLanguage = Objects.equals(tempLanguage.getTarget_code(), tempModel.getLanguage());
                if(!isSourceLanguage && !isTargetLanguage){
                    continue;//不是当前源语言也不是目标语言
                }
                // If several models share this language, each later one overwrites the MD5 fields,
                // while all of them still add to totalSize and modelList.
                if(isSourceLanguage){
                    //待翻译语言
                    tempTransModel = getSourceTransModel(tempLanguage, tempModel);
                    tempLanguagePairEntity.setSourceAsrMd5(tempModel.getTransfer().getMd5());//语音识别
                    tempLanguagePairEntity.setSourceTtsMd5(tempModel.getTts().getMd5());//语音合成
                    // An empty string, not null, records that no translation model was found for
                    // this side.
                    tempLanguagePairEntity.setSourceTransMd5(tempTransModel == null ? "" : tempTransModel.getMd5());//翻译
                }else{
                    //目标语言
                    tempTransModel = getTargetTransModel(tempLanguage, tempModel);
                    tempLanguagePairEntity.setTargetAsrMd5(tempModel.getTransfer().getMd5());
                    tempLanguagePairEntity.setTargetTtsMd5(tempModel.getTts().getMd5());
                    tempLanguagePairEntity.setTargetTransMd5(tempTransModel == null ? "" : tempTransModel.getMd5());
                }
                // Sums recognition, synthesis and any found translation file sizes for every
                // matching model; e.g. 100+50+30 for the source model and 100+50+0 for a target
                // model without translation gives 330.
                totalSize += (tempModel.getTransfer().getFile_size() + tempModel.getTts().getFile_size() + (tempTransModel == null ? 0 : tempTransModel.getFile_size()));
                //语音识别
                tempSingleModelEntity = new SingleModelEntity(tempLanguagePairEntity.getEntityId(), 1, tempModel.getTransfer().getFile_size(), tempModel.getTransfer().getMd5(), isSourceLanguage ? tempLanguagePairEntity.getSourceCode() : tempLanguagePairEntity.getTargetCode(), tempModel.getTransfer().getUrl(), tempModel.getTransfer().getSize());
                modelList.add(tempSingleModelEntity);
                if(tempTransModel != null){
                    //翻译
                    tempSingleModelEntity = new SingleModelEntity(tempLanguage.getId(), 2, tempTransModel.getFile_size(), tempTransModel.getMd5(), isSourceLanguage ? tempLanguage.getSource_code() : tempLanguage.getTarget_code(), tempTransModel.getUrl(), isSourceLanguage ? tempLanguage.getTarget_code() : tempLanguage.getSource_code(), tempTransModel.getSize());
                    modelList.add(tempSingleModelEntity);
                }
                //语音合成
                tempSingleModelEntity = new SingleModelEntity(tempLanguage.getId(), 3, tempModel.getTts().getFile_size(), tempModel.getTts().getMd5(), isSourceLanguage ? tempLanguage.getSource_code() : tempLanguage.getTarget_code(), tempModel.getTts().getUrl(), tempModel.getTts().getSize());
                modelList.add(tempSingleModelEntity);
            }
            tempLanguagePairEntity.setTotalSize(totalSize);
            // Clearing first means the pair's list ends up with exactly the entries built here:
            // recognition, translation if any, then synthesis, for each matching model in order.
            tempLanguagePairEntity.getModelList().clear();
            tempLanguagePairEntity.getModelList().addAll(modelList);
            // Without needCheckComplete the state and complete size keep LanguagePairEntity's
            // defaults. With it, a passing check sets state 1 and completeSize equal to totalSize,
            // and a failing check sets state 0. deleteInCompleteFile goes straight to the checker.
            if(needCheckComplete){
                if(new OfflineModelChecker().checkLanguageModels(offlineModelManager, tempLanguagePairEntity, deleteInCompleteFile)){
                    //需要检查完整性&检查通过
                    tempLanguagePairEntity.setCompleteSize(totalSize);
                    tempLanguagePairEntity.setModelState(1);
                }else{
                    tempLanguagePairEntity.setModelState(0);
                }
            }
            languagePairEntityList.add(tempLanguagePairEntity);
        }
        // Holds one entry per language_list element in the same order, including pairs with no
        // matching model, which get totalSize 0 and an empty model list.
        return languagePairEntityList;
    }
}
