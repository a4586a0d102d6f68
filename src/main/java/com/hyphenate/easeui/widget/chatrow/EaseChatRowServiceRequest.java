/*
 * Renders a service-request chat row whose state comes from a numberStatus value inside the "data"
 * JSON string of the message's em_apns_ext attribute. On the receive side, it shows agree and
 * refuse buttons until a decision is recorded, then the matching result label. It also fills a tip
 * text with the masked mobile passed to the constructor. On the send side, it shows a waiting,
 * agreed or refused label. Button clicks are forwarded with the message to itemClickListener, and
 * handleTextMessage finishes setup with delivery status or a read receipt.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatRowServiceRequest extends EaseChatRow {
    /**
     * Inserted into the receive-side tip text; set only by the constructor.
     */
    private String maskMobile;
    /**
     * Receive-side views, touched only when the message is incoming.
     */
    TextView tvReceiveContent;
    LinearLayout llReceiveLayoutOperation;
    TextView tvReceiveBtnRefuse;
    TextView tvReceiveBtnAgree;
    TextView tvReceiveResultRefuse;
    TextView tvReceiveResultAgree;

    /**
     * Send-side result labels, touched only for outgoing messages.
     */
    TextView tvSendResultWait;
    TextView tvSendResultRefuse;
    TextView tvSendResultAgree;


    public EaseChatRowServiceRequest(Context context, EMMessage message, int position, BaseAdapter adapter, String maskMobile) {
        super(context, message, position, adapter);
        this.maskMobile = maskMobile;
    }

    @Override
    protected void onInflateView() {
        // Receive layout for incoming messages, send layout otherwise. Each layout must hold the
        // ids used by its own branch of onSetUpView.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_easemob_chat_row_service_request_receive : R.layout.item_easemob_chat_row_service_request_send, this);
    }

    @Override
    protected void onFindViewById() {
        //1、请求内容   2、区分向我提服务求还是我向他人发发服务请求,3、我（我们）已经接受，4、我（我们）已经拒绝
        tvReceiveContent = (TextView) findViewById(R.id.tv_receive_content);
        llReceiveLayoutOperation = (LinearLayout) findViewById(R.id.ll_receive_layout_operation);
        tvReceiveBtnRefuse = (TextView) findViewById(R.id.btn_receive_refuse);
        tvReceiveBtnAgree = (TextView) findViewById(R.id.btn_receive_agree);
        tvReceiveResultRefuse = (TextView) findViewById(R.id.tv_receive_result_refuse);
        tvReceiveResultAgree = (TextView) findViewById(R.id.tv_receive_result_agree);

        tvSendResultWait = (TextView) findViewById(R.id.tv_send_result_wait);
        tvSendResultRefuse = (TextView) findViewById(R.id.tv_send_result_refuse);
        tvSendResultAgree = (TextView) findViewById(R.id.tv_send_result_agree);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onBubbleClick() {
    }


    @Override
    protected void onSetUpView() {
        // 0 is the default for both sides, 1 means agreed and 2 means refused. Any other value, or
        // a parse failure, is treated like 0.
        int isAgreez = 0; //是否同意 0。发送方、接受方的默认状态.1.双方均是同意状态;2.双向均为拒绝状态
        String apns_ext = message.getStringAttribute("em_apns_ext", "");
        // A missing attribute makes new JSONObject("") throw, and a missing "numberStatus" leaves
        // the status at 0. Both cases show the undecided state.
        try {
            JSONObject jsonObject = new JSONObject(apns_ext);
            if (jsonObject.has("data")) {
                String data = jsonObject.getString("data");
                JSONObject dataObj = new JSONObject(data);
                if (dataObj.has("numberStatus")) {
                    isAgreez = dataObj.getInt("numberStatus");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (message.direct() == EMMessage.Direct.RECEIVE) {
            //接收方：判断是否已经进行了同意与拒绝
            llReceiveLayoutOperation.setVisibility(GONE);
            tvReceiveResultRefuse.setVisibility(GONE);
            tvReceiveResultAgree.setVisibility(GONE);
            if (1 == isAgreez) {
                tvReceiveResultAgree.setVisibility(VISIBLE);
            } else if (2 == isAgreez) {
                tvReceiveResultRefuse.setVisibility(VISIBLE);
            } else {
                llReceiveLayoutOperation.setVisibility(VISIBLE);
            }
            String tipbut = "为方便联络，系统会把您的手机号%1$s展示给我，其他规划师不会看到";
            // %1$s is replaced by maskMobile; a null value prints as "null".
            String tip = String.format(tipbut, maskMobile);
            tvReceiveContent.setText(tip);

            // Both buttons make the same call, and the listener tells refuse from agree by the
            // view passed in. Nothing happens if no itemClickListener is set.
            tvReceiveBtnRefuse.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onChildrenViewClick(message, v);
                    }
                }
            });

            tvReceiveBtnAgree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onChildrenViewClick(message, v);
                    }
                }
            });
        } else {//SEND:"待接收""已同意""已拒绝"
            // Same reset-then-show pattern: status 1 shows agreed, 2 shows refused, and anything
            // else shows the waiting label.
            tvSendResultWait.setVisibility(GONE);
            tvSendResultAgree.setVisibility(GONE);
            tvSendResultRefuse.setVisibility(GONE);
            if (1 == isAgreez) {
                tvSendResultAgree.setVisibility(VISIBLE);
            } else if (2 == isAgreez) {
                tvSendResultRefuse.setVisibility(VISIBLE);
            } else {
                tvSendResultWait.setVisibility(VISIBLE);
            }

        }
        // Runs for both directions, after the state views are set.
        handleTextMessage();
    }


    protected void handleTextMessage() {
        // progressBar and statusView are used without null checks, so the send layout must include
        // both.
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            switch (message.status()) {
                case CREATE:    //Message just created, not send
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS: //message send success
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:  //message send fail
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                // Only INPROGRESS shows the spinner. CREATE and FAIL show the status icon, and
                // SUCCESS hides both.
                case INPROGRESS:    //message sending, or not ack by server
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Read receipts go only to unacked one-to-one messages. A HyphenateException is logged
            // and the row still renders.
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
