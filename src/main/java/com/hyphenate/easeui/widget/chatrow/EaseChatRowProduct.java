/*
 * Renders a loan product card as a chat row, showing the agency logo, an "agency-product" title,
 * rate, amount and description. The values come from a JSON object stored as a string under "data"
 * in the message's em_apns_ext attribute. onFindViewById binds the five views that onSetUpView
 * later fills. Field reads go through getStringFromJSONObject, which turns missing or unreadable
 * keys into a default instead of an exception. At the end of setup, handleTextMessage shows
 * delivery status or sends a read receipt.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatRowProduct extends EaseChatRow {

    private ImageView ivAgencyLogo;
    private TextView tvProductName;
    private TextView tvRate;
    private TextView tvAmount;
    private TextView tvDesc;

    public EaseChatRowProduct(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Direction picks the layout, and both layouts must contain all five ids looked up below.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_easemob_chat_row_order_receive : R.layout.item_easemob_chat_row_order_send, this);
    }

    @Override
    protected void onFindViewById() {
        ivAgencyLogo = (ImageView) findViewById(R.id.iv_agency_logo);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvRate = (TextView) findViewById(R.id.tv_rate);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvDesc = (TextView) findViewById(R.id.tv_desc);

    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onBubbleClick() {
        //点击事件，暂时无
    }

    @Override
    public void onSetUpView() {
        String agencyIcon = "";//机构Icon
        String agencyName = "";//机构名称
        String productName = "";//产品名称
        // The "0" defaults for rate and amount hold only when there is no "data" payload. Once
        // "data" is parsed, a missing "rate" or "amount" key yields "" because the helper is
        // called without a default.
        String tvRateVal = "0";//利率
        String tvAmountVal = "0";//金额

        String tvDescVal = "";//产品简介

        String cityCode = "";//城市编码

        String apns_ext = message.getStringAttribute("em_apns_ext","");
        // There is no empty check: the attribute defaults to "", new JSONObject("") throws, and
        // the catch keeps every default.
        try {
            JSONObject ext = new JSONObject(apns_ext);
            if(ext.has("data")){
                String data = ext.getString("data");
                JSONObject jsonData = new JSONObject(data);
                String productId = getStringFromJSONObject(jsonData,"productId");
                agencyName = getStringFromJSONObject(jsonData,"loanAgencyName");
                agencyIcon = getStringFromJSONObject(jsonData,"loanAgencyIcon");
                productName = getStringFromJSONObject(jsonData,"productName");
                tvDescVal = getStringFromJSONObject(jsonData,"productDesc");
                tvAmountVal = getStringFromJSONObject(jsonData,"amount");
                tvRateVal = getStringFromJSONObject(jsonData,"rate");
                cityCode = getStringFromJSONObject(jsonData,"cityCode");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The icon URL may be empty; the error drawable is used when the load fails.
        Glide.with(context).load(agencyIcon)
                .error(R.drawable.ease_default_image)
                .into(ivAgencyLogo);

        // Joins the two names with a hyphen: agency "A" and product "B" give "A-B", and with both
        // missing the title is just "-".
        tvProductName.setText(String.format("%1$s-%2$s",agencyName,productName));
        tvRate.setText(tvRateVal);
        tvAmount.setText(tvAmountVal);
        tvDesc.setText(tvDescVal);

        handleTextMessage();
    }

    /**
     * Returns the value for key as a string. If the key is absent or getString throws, it returns
     * the first dftVal if one was passed, otherwise "". For example, a missing "rate" with dftVal
     * "0" gives "0", and with no dftVal gives "".
     */
    private String getStringFromJSONObject(@NonNull JSONObject object, String key, String... dftVal) {
        String result = "";
        if (object.has(key)) {
            try {
                result = object.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                // Same fallback as the absent-key branch below, so callers cannot tell an
                // unreadable value from a missing key.
                result = dftVal != null && dftVal.length > 0 ? dftVal[0] : result;
            }
        } else {
            result = dftVal != null && dftVal.length > 0 ? dftVal[0] : result;
        }
        return result;
    }

    protected void handleTextMessage() {
        // progressBar and statusView are used without null checks here, so the send layout must
        // supply both.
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
            // Receipts are sent only for unacked one-to-one messages, and a HyphenateException is
            // logged and ignored.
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
