/*
 * Holds one language pair of translation models: source and target codes, download progress as
 * completeSize and totalSize, an integer modelState, an MD5 per model kind for each side, and the
 * list of individual models. copy builds an independent instance and copies each model through
 * SingleModelEntity.copy, so edits to the copy's list do not reach the original. isModelReady
 * reads only modelState, and toString prints every field for logs.
 */
package app.translate.model;

import java.util.ArrayList;
import java.util.List;

public class LanguagePairEntity {
    public String entityId;
    public String name;
    public String sourceCode;
    public String targetCode;
    public long completeSize;
    public long totalSize;
    /**
     * Starts at -1, which isModelReady counts as not ready.
     */
    public int modelState = -1;
    public String sourceAsrMd5;
    public String sourceTransMd5;
    public String sourceTtsMd5;
    public String targetAsrMd5;
    public String targetTransMd5;
    public String targetTtsMd5;
    /**
     * Initialized empty so copy can iterate it at once; setModelList replaces the reference
     * itself.
     */
    public List<SingleModelEntity> modelList = new ArrayList<>();


    public LanguagePairEntity() {
    }

    public LanguagePairEntity copy() {
        LanguagePairEntity copy = new LanguagePairEntity();
        copy.entityId = entityId;
        copy.name = name;
        copy.sourceCode = sourceCode;
        copy.targetCode = targetCode;
        copy.completeSize = completeSize;
        copy.totalSize = totalSize;
        copy.modelState = modelState;
        copy.sourceAsrMd5 = sourceAsrMd5;
        copy.sourceTransMd5 = sourceTransMd5;
        copy.sourceTtsMd5 = sourceTtsMd5;
        copy.targetAsrMd5 = targetAsrMd5;
        copy.targetTransMd5 = targetTransMd5;
        copy.targetTtsMd5 = targetTtsMd5;
        // Each element is copied rather than shared, so the two lists hold separate
        // SingleModelEntity objects.
        for (int i = 0; i < modelList.size(); i++) {
            SingleModelEntity e = modelList.get(i).copy();
            copy.modelList.add(e);
        }
        return copy;
    }

    public void setTargetTransMd5(String targetTransMd5) {
        this.targetTransMd5 = targetTransMd5;
    }

    public void setTargetTtsMd5(String targetTtsMd5) {
        this.targetTtsMd5 = targetTtsMd5;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public String getEntityId() {
        return entityId;
    }

    public List<SingleModelEntity> getModelList() {
        return modelList;
    }

    public int getModelState() {
        return modelState;
    }

    public String getName() {
        return name;
    }

    public String getSourceAsrMd5() {
        return sourceAsrMd5;
    }

    public String getSourceTransMd5() {
        return sourceTransMd5;
    }

    public String getSourceTtsMd5() {
        return sourceTtsMd5;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getTargetAsrMd5() {
        return targetAsrMd5;
    }

    public String getTargetTransMd5() {
        return targetTransMd5;
    }

    public String getTargetTtsMd5() {
        return targetTtsMd5;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Only the five listed states count as ready; for example, -1 or 3 gives false.
     */
    public boolean isModelReady() {
        return modelState == 1
                || modelState == 2
                || modelState == 6
                || modelState == 7
                || modelState == 8;
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setModelList(List<SingleModelEntity> modelList) {
        // Stores the given list itself, so later changes the caller makes to that list show
        // through here.
        this.modelList = modelList;
    }

    public void setModelState(int modelState) {
        this.modelState = modelState;
    }

    @Override
    public String toString() {
        // The label reads LocalLanguagePairEntity; modelList prints each element through
        // SingleModelEntity.toString.
        return "LocalLanguagePairEntity(id=" + this.getEntityId() + ", name=" + this.getName() + ", source_code=" + this.getSourceCode() + ", target_code=" + this.getTargetCode() + ", completeSize=" + this.getCompleteSize() + ", totalSize=" + this.getTotalSize() + ", modelState=" + this.getModelState() + ", sourceAsrMd5=" + this.getSourceAsrMd5() + ", sourceTransMd5=" + this.getSourceTransMd5() + ", sourceTtsMd5=" + this.getSourceTtsMd5() + ", targetAsrMd5=" + this.getTargetAsrMd5() + ", targetTransMd5=" + this.getTargetTransMd5() + ", targetTtsMd5=" + this.getTargetTtsMd5() + ", modelList=" + this.getModelList() + ")";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceAsrMd5(String sourceAsrMd5) {
        this.sourceAsrMd5 = sourceAsrMd5;
    }

    public void setSourceTransMd5(String sourceTransMd5) {
        this.sourceTransMd5 = sourceTransMd5;
    }

    public void setSourceTtsMd5(String sourceTtsMd5) {
        this.sourceTtsMd5 = sourceTtsMd5;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTargetAsrMd5(String targetAsrMd5) {
        this.targetAsrMd5 = targetAsrMd5;
    }
}
