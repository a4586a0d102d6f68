package com.welnozo.android.function.business.tray.bean;

/**
 * An entry of the file tray list: either a file (fileId, fileName, fileLink, ...) or a folder
 * (folderId, folderName, folderPid). The server returns files and folders in separate arrays; the
 * folder flag is set locally for entries of the folders array.
 */
public class TrayFile {

    private long fileId;    // 文件id
    private String fileName;    // 文件名
    private String fileLink;    // 文件地址
    private double fileSize;    // 文件大小
    private long folderId;    // 所在文件夹id / 文件夹自身id
    private long folderPid;    // 上级文件夹id
    private String folderName;    // 文件夹名称
    private String createTime;    // 创建时间
    private boolean folder;    // 是否文件夹（本地标记）

    public TrayFile() {
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public long getFolderPid() {
        return folderPid;
    }

    public void setFolderPid(long folderPid) {
        this.folderPid = folderPid;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }
}
