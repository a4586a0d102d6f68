/* Stand-in for the Tencent TBS (X5) SDK's TbsReaderView (the SDK is not served by any registry).
 * No document renderer here: an opened file is shown as its name and size in a TextView. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Document view. preOpen tells whether a file type is a document the reader handles; openFile
 * takes a Bundle with "filePath" (and "tempPath", unused here).
 */
public class TbsReaderView extends FrameLayout {

    private static final List<String> DOCUMENT_TYPES =
            Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;
    private final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** @param fileType extension without the dot, e.g. "pdf" */
    public boolean preOpen(String fileType, boolean isTemp) {
        return fileType != null && DOCUMENT_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }

    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        if (path == null) {
            textView.setText("");
            return;
        }
        File file = new File(path);
        textView.setText(file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length()));
    }

    public void onStop() {
        textView.setText("");
    }
}
