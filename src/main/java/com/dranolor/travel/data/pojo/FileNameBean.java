package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * What a download task shows in the download lists (kept in the task's extra1): the name, the
 * list's selection and visibility state, and tagType, the kind of item (filtered by
 * DownloadItemPresenter).
 */
public class FileNameBean implements Serializable {

    private String fileName;
    /**
     * checked and visible are list state. They are kept in extra1 together with the name.
     */
    private boolean checked;
    private boolean visible;
    /**
     * DownloadItemPresenter filters on this value. Keep the values in step with it.
     */
    private int tagType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
