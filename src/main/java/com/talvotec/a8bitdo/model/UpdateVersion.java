/*
 * Carries one update record as four strings, updateVersion, updateUrl, updateContent and
 * updateContent_en, with plain accessors and no parsing or checks.
 */
package com.talvotec.a8bitdo.model;

/**
 * No constructor is declared, so the implicit one leaves every field null until its setter runs.
 */
public class UpdateVersion {

    /*
    * 新版版本号
    * */
    String updateVersion;
    /*
    * 更新地址
    * */
    String updateUrl;
    /*
    * 更新内容
    * */
    String updateContent;
    /*
     * 更新内容（英文）
     * */
    String updateContent_en;

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * Prints all four fields; a null field appears as the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "UpdateVersion{" +
                "updateVersion='" + updateVersion + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", updateContent_en='" + updateContent_en + '\'' +
                '}';
    }

    public String getUpdateContent_en() {
        return updateContent_en;
    }

    public void setUpdateContent_en(String updateContent_en) {
        this.updateContent_en = updateContent_en;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
