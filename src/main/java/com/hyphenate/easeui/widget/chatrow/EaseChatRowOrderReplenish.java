/*
 * Renders a chat row for an order-replenish message. It picks a receive or send layout by message
 * direction and fills the text from JSON in the message's em_apns_ext string attribute. The
 * layout's two text views are looked up in onFindViewById, and onSetUpView uses them, so setup
 * must run after that lookup. After setting the title, onSetUpView calls handleTextMessage. For
 * outgoing messages, handleTextMessage maps the send status onto the progress bar and status icon.
 * For incoming one-to-one messages, it sends a read receipt.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatRowOrderReplenish extends EaseChatRow {

    private TextView tvContent;
    private TextView tvImproveInformation;

    public EaseChatRowOrderReplenish(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Incoming messages get the receive layout and all others get the send layout, so the view
        // ids looked up below must exist in both.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_easemob_chat_row_order_replenish_receive : R.layout.item_easemob_chat_row_order_replenish_send, this);
    }

    @Override
    protected void onFindViewById() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvImproveInformation = (TextView) findViewById(R.id.tv_improve_information);
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the shared adapter, not just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        //点击事件，暂时无
    }

    @Override
    protected void onSetUpView() {
        // Every value starts at an empty or zero default, so a missing attribute, a missing key or
        // malformed JSON leaves the row with an empty title instead of failing.
        String tvTitle = "";
        String agencyIcon = "";//机构Icon
        String agencyName = "";//机构名称
        String productName = "";//产品名称
        String orderNo = "";//订单编号
        String loaner = "";//贷款人
        double loanAmount = 0.0;//贷款金额
        String loanPeriod = "";//贷款期限
        int orderType = 0;//订单状态
        String apns_ext = message.getStringAttribute("em_apns_ext","");
        if (!TextUtils.isEmpty(apns_ext)) {
            try {
                JSONObject ext = new JSONObject(apns_ext);
                // The payload is nested: "data" holds a JSON string that is parsed a second time
                // below. If "data" is absent, getString throws and the catch keeps all the
                // defaults.
                String data = ext.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonData = new JSONObject(data);
                    // isNull is true both for an absent key and for an explicit JSON null, so
                    // either case falls back to the default.
                    tvTitle = !jsonData.isNull("tv_title") ? jsonData.getString("tv_title") : "";
                    agencyIcon = !jsonData.isNull("agencyIcon") ? jsonData.getString("agencyIcon") : "";
                    agencyName = !jsonData.isNull("agencyName") ? jsonData.getString("agencyName") : "";
                    productName = !jsonData.isNull("productName") ? jsonData.getString("productName") : "";
                    orderNo = !jsonData.isNull("orderNo") ? jsonData.getString("orderNo") : "";
                    loaner = !jsonData.isNull("loaner") ? jsonData.getString("loaner") : "";
                    loanAmount = !jsonData.isNull("loanAmount") ? jsonData.getDouble("loanAmount") : 0;
                    loanPeriod = !jsonData.isNull("loanPeriod") ? jsonData.getString("loanPeriod") : "";
                    orderType = !jsonData.isNull("orderType") ? jsonData.getInt("orderType") : 0;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Set even when parsing failed, in which case the title is empty.
        tvContent.setText(tvTitle);
        handleTextMessage();
    }

    protected void handleTextMessage() {
        // Outgoing messages register the send callback and show their delivery status; incoming
        // ones only send a read receipt.
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            switch (message.status()) {
                case CREATE:    //Message just created, not send
                    // Each view is null-checked, so a layout that lacks a progress bar or status
                    // view still renders. CREATE and FAIL look the same: status icon shown,
                    // spinner hidden.
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (statusView != null)
                        statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS: //message send success
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (statusView != null)
                        statusView.setVisibility(View.GONE);
                    break;
                case FAIL:  //message send fail
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (statusView != null)
                        statusView.setVisibility(View.VISIBLE);
                    break;
                // INPROGRESS is the only status that shows the spinner.
                case INPROGRESS:    //message sending, or not ack by server
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);
                    if (statusView != null)
                        statusView.setVisibility(View.GONE);
                    break;
            }
        } else {
            // The receipt is sent only for unacked one-to-one (ChatType.Chat) messages. A
            // HyphenateException from the call is only logged, so the row still renders.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
