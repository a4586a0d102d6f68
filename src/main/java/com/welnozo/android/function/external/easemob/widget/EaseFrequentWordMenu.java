/*
 * Builds a two-tab chat input panel: one tab lists saved phrases, the other shows an emoji pager.
 * The phrase list merges words stored on the device through SpManager with words fetched from the
 * server through the KuaiGe API, always putting the device words first. Tapping a phrase passes
 * its text to the registered callback. Long-pressing a phrase deletes it, either locally or on the
 * server. The footer row adds a new phrase on the server, and every server change ends with a full
 * refetch. Emoji delete and expression clicks are forwarded to the listener inherited from
 * EaseEmojiconMenuBase, and the bottom tabs swap which panel is visible.
 */
package com.welnozo.android.function.external.easemob.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconPagerView;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.external.easemob.adapter.FrequentWordAdapter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.FrequentWordInfo;
import com.welnozo.android.request.bean.FrequnetWord;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.AlertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EaseFrequentWordMenu extends EaseEmojiconMenuBase implements View.OnClickListener {
    private ListView listFrequentWord;
    private FrequentWordAdapter mAdapter;
    private OnFrequentWordClickCallback mOnFrequentWordClickCallback;
    /**
     * Backing list shared with mAdapter; it is only changed in place and followed by
     * notifyDataSetChanged, since assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<FrequnetWord> mFrequentWordList;
    /**
     * Device-stored words, which may be null when nothing is saved; the same object references are
     * also held in mFrequentWordList, so removing a word from both lists by object works.
     */
    private List<FrequnetWord> mLocalFrequentWordList;
    private RelativeLayout rlBottomTab01Layout;
    private RelativeLayout rlBottomTab02Layout;
    private TextView tvBottomTab01Text;
    private TextView tvBottomTab02Text;
    private View vBottomTab01Indicator;
    private View vBottomTab02Indicator;
    private EaseEmojiconPagerView emojiconPagerView;
    /**
     * Starts at 0, so a click on the first tab before any other tab has been chosen returns early
     * in selectTab and changes nothing.
     */
    private int currentTabPosition = 0;

    public interface OnFrequentWordClickCallback {
        void onItemClick(String content);
    }

    public EaseFrequentWordMenu(Context context) {
        this(context, null);
    }

    public EaseFrequentWordMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseFrequentWordMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Order matters: the view fields must be looked up before listeners are attached and before
     * the list is filled, and the list and adapter exist before any click can reach them.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_frequent_word_menu, this);
        findViewById();
        registerListener();
        initFrequentWordList();
        initEmoji();
    }

    public void setOnFrequentWordClickCallback(OnFrequentWordClickCallback onFrequentWordClickCallback) {
        this.mOnFrequentWordClickCallback = onFrequentWordClickCallback;
    }

    @Override
    public void onClick(View v) {

        // Only the two bottom tab layouts are registered with this listener, so any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.rl_bottom_tab_01_layout:
                selectTab(0);
                break;
            case R.id.rl_bottom_tab_02_layout:
                selectTab(1);
                break;
        }
    }

    private void findViewById() {
        listFrequentWord = (ListView) findViewById(R.id.list_word);
        emojiconPagerView = (EaseEmojiconPagerView) findViewById(R.id.emojicon_pager_view);
        rlBottomTab01Layout = (RelativeLayout) findViewById(R.id.rl_bottom_tab_01_layout);
        rlBottomTab02Layout = (RelativeLayout) findViewById(R.id.rl_bottom_tab_02_layout);
        tvBottomTab01Text = (TextView) findViewById(R.id.tv_bottom_tab_01_text);
        tvBottomTab02Text = (TextView) findViewById(R.id.tv_bottom_tab_02_text);
        vBottomTab01Indicator = findViewById(R.id.v_bottom_tab_01_indicator);
        vBottomTab02Indicator = findViewById(R.id.v_bottom_tab_02_indicator);
    }

    private void registerListener() {
        rlBottomTab01Layout.setOnClickListener(this);
        rlBottomTab02Layout.setOnClickListener(this);
        listFrequentWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mFrequentWordList directly, so that list and the adapter's
                // rows must stay in the same order. Blank content is ignored and never reaches the
                // callback.
                String content = mFrequentWordList.get(position).getContent();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                if (mOnFrequentWordClickCallback != null) {
                    mOnFrequentWordClickCallback.onItemClick(content);
                }
            }
        });

        listFrequentWord.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The word is captured as final so the dialog's delete callback, which runs later,
                // acts on the item that was pressed.
                final FrequnetWord word = mFrequentWordList.get(position);
                AlertUtils.commonDeleteDialog(getContext(), "删除常用语", word.getContent(), "删除", new AlertUtils.DeleteCallback() {
                    @Override
                    public void onDelete() {
                        // Flag 1 marks a device-stored word. It is removed from both lists, the
                        // view is refreshed, and the reduced local list is written back. Any other
                        // flag is deleted on the server by id, and the list is only updated once
                        // the refetch succeeds.
                        if (word.getFlag() == 1) {
                            mLocalFrequentWordList.remove(word);
                            mFrequentWordList.remove(word);
                            mAdapter.notifyDataSetChanged();
                            SpManager.getInstance().saveLocalFrequentWord(mLocalFrequentWordList);

                        } else {
                            deleteFrequentWord(word.getWordId());
                        }
                    }
                }).show();
                // Returning true consumes the long press, so a normal item click does not also
                // fire for it.
                return true;
            }
        });
    }

    private void initFrequentWordList() {
        // The add row is inflated with no parent and given its own click handler, which opens a
        // multi-line input dialog and sends the entered text to saveFrequentWord.
        LinearLayout addFrequentWordLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.widget_add_frequent_word, null);
        addFrequentWordLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.commonMultiLineInputDialog(getContext(), "添加常用语", "", "确定添加", "例：请问要咨询哪方面的贷款产品呢？您名下有房有车吗？", 30, new AlertUtils.SingleInputCallback() {
                    @Override
                    public void onEnsure(String content) {
                        ZPLog.getInstance().debug(content);
                        //将数据保存到后台
                        saveFrequentWord(content);
                    }
                }).show();
            }
        });
        // The footer is added before setAdapter, as older ListView versions only accept footers
        // added before an adapter is set.
        listFrequentWord.addFooterView(addFrequentWordLayout);

        mFrequentWordList = new ArrayList<>();
        mAdapter = new FrequentWordAdapter(getContext(), mFrequentWordList);
        listFrequentWord.setAdapter(mAdapter);
        listFrequentWord.setDivider(ContextCompat.getDrawable(getContext(), android.R.drawable.divider_horizontal_bright));
        // On startup the saved local words are shown first, and the server's words are fetched
        // and listed after them. If nothing is saved this is null, and only server words appear.
        mLocalFrequentWordList = SpManager.getInstance().getLocalFakeFrequentWord();
        if (mLocalFrequentWordList != null) {
            mFrequentWordList.addAll(mLocalFrequentWordList);
        }
        // The request is asynchronous, so at first the list may show only the local words until
        // the server reply arrives.
        requestFrequentWordData();
    }

    private void requestFrequentWordData() {
        JSONObject data = RequestParameter.getFreqWords();
        // Only responses that pass the isFunc1Success filter reach onMyNext, and work runs on the
        // schedulers supplied by App.
        App.getInstance().getKuaiGeApi().getFreqWords(data)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<FrequentWordInfo>() {
                    @Override
                    protected void onMyNext(FrequentWordInfo frequentWordInfo) {
                        // The list is rebuilt from scratch on every reply: local words first, then
                        // server words. If the reply or its data is null, the list stays empty,
                        // local words included. For example, 2 local words and 3 server words give
                        // 5 rows, with the local ones in rows 0 and 1.
                        mFrequentWordList.clear();
                        if (frequentWordInfo != null) {
                            if (frequentWordInfo.getData() != null) {
                                if (mLocalFrequentWordList != null) {
                                    mFrequentWordList.addAll(mLocalFrequentWordList);
                                }
                                mFrequentWordList.addAll(frequentWordInfo.getData());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void saveFrequentWord(String word) {
        // Empty or null input is dropped before any request is made.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        JSONObject data = RequestParameter.addFreqWord(word);
        App.getInstance().getKuaiGeApi().addFreqWord(data)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        // On a success code the whole list is fetched again, rather than the new
                        // word being inserted locally, so the rows match the server.
                        if (baseResutInfo != null && ResultCode.isSuccess(baseResutInfo.code)) {
                            requestFrequentWordData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void deleteFrequentWord(long wordId) {
        // Ids of zero or less are treated as having no server record, and no request is sent.
        if (wordId <= 0) {
            return;
        }

        JSONObject data = RequestParameter.deleteFreqWord(wordId);
        App.getInstance().getKuaiGeApi().deleteFreqWord(data)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        // As with adding, a successful delete only takes effect on screen through
                        // the refetch.
                        if (baseResutInfo != null && ResultCode.isSuccess(baseResutInfo.code)) {
                            requestFrequentWordData();
                        }
                    }
                });
    }

    /**
     * Handles emoji pager events: page and group changes are ignored, while delete and expression
     * clicks are passed to the inherited listener when one is set.
     */
    private class EmojiconPagerViewListener implements EaseEmojiconPagerView.EaseEmojiconPagerViewListener {

        @Override
        public void onPagerViewInited(int groupSize, int maxEmojiSize) {

        }

        @Override
        public void onGroupPagePostionChangedTo(int position) {

        }

        @Override
        public void onGroupMaxPageSizeChanged(int groupMaxPageSize) {

        }

        @Override
        public void onGroupInnerPagePostionChanged(int oldPosition, int newPosition) {

        }

        @Override
        public void onGroupPositionChanged(int oldGroupPosition, int newGroupPosition) {

        }

        @Override
        public void onDeleteImageClicked() {
            if (listener != null) {
                listener.onDeleteImageClicked();
            }
        }

        @Override
        public void onExpressionClicked(EaseEmojicon emojicon) {
            if (listener != null) {
                listener.onExpressionClicked(emojicon);
            }
        }

    }

    private void initEmoji() {
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        // A single emoji group is built from the library's default emoji data, with
        // R.drawable.ee_1 as its group icon.
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        if (emojiconGroupList.size() == 0) {
            return;
        }

        emojiconPagerView.setPagerViewListener(new EmojiconPagerViewListener());
        // The listener is set before init so it is already in place for the pager's setup
        // callbacks.
        emojiconPagerView.init(emojiconGroupList, 7, 3);
    }

    private void selectTab(int position) {
        int selectedColor = Color.parseColor("#4e8cee");
        int normalColor = Color.parseColor("#333333");
        // Reselecting the current tab returns early. Position 0 highlights the first tab and shows
        // the word list, and position 1 highlights the second tab and shows the emoji pager.
        if (position == currentTabPosition) {
            return;
        }
        switch (position) {
            case 0:
                tvBottomTab01Text.setTextColor(selectedColor);
                vBottomTab01Indicator.setVisibility(VISIBLE);

                tvBottomTab02Text.setTextColor(normalColor);
                vBottomTab02Indicator.setVisibility(GONE);

                listFrequentWord.setVisibility(VISIBLE);
                // The hidden panel uses INVISIBLE rather than GONE, so it keeps its layout space
                // while the other panel is shown.
                emojiconPagerView.setVisibility(INVISIBLE);
                break;
            case 1:
                tvBottomTab01Text.setTextColor(normalColor);
                vBottomTab01Indicator.setVisibility(GONE);

                tvBottomTab02Text.setTextColor(selectedColor);
                vBottomTab02Indicator.setVisibility(VISIBLE);

                listFrequentWord.setVisibility(INVISIBLE);
                emojiconPagerView.setVisibility(VISIBLE);
                break;
        }
        // The new position is recorded only after the views are updated, so the early-return check
        // compares against the tab that is actually shown.
        currentTabPosition = position;
    }
}
