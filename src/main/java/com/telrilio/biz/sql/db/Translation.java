/*
 * Carries one translation: a numeric id, the source and target text, an owner id, created and
 * updated times and a status. Every numeric field is a boxed Long, so any of them can be null, and
 * the no-argument and id-only constructors leave every other field null until the setters fill it.
 */
package com.telrilio.biz.sql.db;

public class Translation {

    /**
     * Boxed, so reading it into a primitive long while it is still null throws
     * NullPointerException.
     */
    private Long translationId;
    private String sourceText;
    private String targetText;
    private Long ownerId;
    private Long createdTime;
    private Long updatedTime;
    private Long status;

    public Translation() {

    }

    /**
     * Only the id is set; both texts, the owner, both times and the status stay null.
     */
    public Translation(Long translationId) {
        this.translationId = translationId;
    }

    /**
     * Arguments are taken in field order; each one is stored as given, nulls included.
     */
    public Translation(Long translationId, String sourceText, String targetText, Long ownerId,
            Long createdTime, Long updatedTime, Long status) {
        this.translationId = translationId;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.ownerId = ownerId;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.status = status;
    }

    public Long getTranslationId() {
        return this.translationId;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }

    public String getSourceText() {
        return this.sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTargetText() {
        return this.targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Long getStatus() {
        return this.status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

}
