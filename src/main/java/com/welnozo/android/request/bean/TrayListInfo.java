/*
 * Response wrapper for a tray listing. Its payload Data holds two TrayFile lists, one for files
 * and one for folders.
 */
package com.welnozo.android.request.bean;

import com.welnozo.android.function.business.tray.bean.TrayFile;

import java.util.List;

public class TrayListInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static one, so creating one directly needs an enclosing
     * TrayListInfo, as in info.new Data(). Its two lists are also public fields, reachable without
     * the accessors.
     */
    public class Data {
        public List<TrayFile> files;
        public List<TrayFile> folders;

        public List<TrayFile> getFiles() {
            return files;
        }

        public void setFiles(List<TrayFile> files) {
            this.files = files;
        }

        public List<TrayFile> getFolders() {
            return folders;
        }

        public void setFolders(List<TrayFile> folders) {
            this.folders = folders;
        }
    }
}
