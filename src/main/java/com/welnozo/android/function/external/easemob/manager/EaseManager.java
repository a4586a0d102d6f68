/*
 * Static helpers that build and send outgoing chat messages through the SDK chat manager.
 * sendTextMessage sends plain text. The other senders fill an ExtRow* data object, wrap it under a
 * type key with ExtWrapper.wrap, and pass a short bracketed label plus that extension to
 * sendExtMessage. sendExtMessage parses the extension as JSON and stores it under "em_apns_ext",
 * the same attribute EaseListenerHelper.handleNotify reads from incoming messages.
 * sendServiceRequestChangeTip also removes its own message from the local conversation after
 * sending.
 */
package com.welnozo.android.function.external.easemob.manager;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.welnozo.android.function.external.actionext.data.ExtApplyInquiry;
import com.welnozo.android.function.external.actionext.data.ExtRowLoanPlan;
import com.welnozo.android.function.external.actionext.data.ExtRowOrder;
import com.welnozo.android.function.external.actionext.data.ExtRowOrderChangeTip;
import com.welnozo.android.function.external.actionext.data.ExtRowProduct;
import com.welnozo.android.function.external.actionext.data.ExtRowServiceRequest;
import com.welnozo.android.function.external.actionext.util.ExtWrapper;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductPolicy;
import com.welnozo.android.request.bean.SmartConsult;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EaseManager {

    /**
     * Private constructor: the class offers only static methods.
     */
    private EaseManager(){}

    /**
     * 发送文字消息
     */
    public static void sendTextMessage(String toUsername, String content){
        // An empty receiver or empty content is logged and nothing is sent.
        if(TextUtils.isEmpty(toUsername)){
            ZPLog.getInstance().debug("toUsername为空");
            return;
        }
        if(TextUtils.isEmpty(content)){
            ZPLog.getInstance().debug("content为空");
            return;
        }
        //需要创建具体的消息类型，createxxxSendMessage是对应消息类型，toUsername是接收方
        EMMessage emMessage = EMMessage.createTxtSendMessage(content, toUsername);
        // Every plain text message sent here carries this flag set to true.
        emMessage.setAttribute("em_force_notification", true);
        EMClient.getInstance().chatManager().sendMessage(emMessage);//发送
    }

    /**
     * 发送附带系统通知的消息（默认类型为文字消息）
     */
    public static void sendExtMessage(String toUsername, String content, String extension, EMCallBack callback){
        // Only the receiver is checked here; the content goes to the SDK unchecked, unlike in
        // sendTextMessage.
        if(TextUtils.isEmpty(toUsername)){
            ZPLog.getInstance().debug("Send message fail, cause by  toUsername is null.");
            return;
        }
        //需要创建具体的消息类型，createxxxSendMessage是对应消息类型，toUsername是接收方
        EMMessage emMessage = EMMessage.createTxtSendMessage(content, toUsername);
        sendExtMessage(emMessage, extension, callback);
    }

    /**
     * 发送附带系统通知的消息
     */
    public static void sendExtMessage(EMMessage emMessage, String extension, EMCallBack callback){
        if(null == emMessage){
            ZPLog.getInstance().debug("Send message failed, cause by message is null.");
            return;
        }
        // The callback is optional; when it is null, no status callback is attached.
        if(null != callback){
            emMessage.setMessageStatusCallback(callback);
        }
        // The extension must parse as a JSON object; on JSONException the trace is printed and the
        // message is still sent, only without the attribute.
        try {
            emMessage.setAttribute("em_apns_ext", new JSONObject(extension));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EMClient.getInstance().chatManager().sendMessage(emMessage);//发送
    }

    /**
     * 发送订单重发消息
     */
    public static void sendOrderRepublishMessage(String toUsername, ProcessingOrder order){
        // A null order still sends a message, with an ExtRowOrder whose fields were never set.
        ExtRowOrder extOrder = new ExtRowOrder();
        //输出数据赋值
        if(order != null){
            //标题
            extOrder.setTitle(order.getLoanAgencyName() + "-" + order.getProductName());
            //描述数据赋值
            extOrder.setOrderNo(order.getOrderNo());
            extOrder.setOrderType(order.getOrderType());
            extOrder.setLoaner(order.getCustName());
            extOrder.setLoanAmount(order.getLoanAmount());
            // The loan period is a fixed label, not a value from the order.
            extOrder.setLoanPeriod("贷款期限");
            extOrder.setProductName(order.getProductName());
            extOrder.setAgencyName(order.getLoanAgencyName());
            extOrder.setAgencyIcon(order.getLoanAgencyIcon());
            extOrder.setAgentEaseMobAccount(order.getAgentEaseMobAccount());
            extOrder.setChannleEaseMobAccount(order.getChannleEaseMobAccount());
            extOrder.setMessageType(order.getType());
            extOrder.setPretrialNo(order.getPretrialNo());
        }
        //发送消息
        String msg = "[贷款需求]";
        // "orderRepublish" is the type key under which the receiving side finds this order data.
        String extension = ExtWrapper.wrap("orderRepublish", extOrder);
        sendExtMessage(toUsername, msg, extension, null);
    }

    /**
     * 发送产品消息
     */
    public static void sendProduct(ProductDetail productDetail, String cityCode, String toUsername){
        // A null detail is logged and nothing is sent.
        if(null == productDetail){
            ZPLog.getInstance().debug("Send product message failed, cause by productDetail is null.");
            return;
        }
        // Product and policy may each be null; the matching fields then keep the defaults below:
        // empty strings, rate "0%" and an empty amount.
        LoanProduct product = productDetail.getProduct();
        ProductPolicy productPolicy = productDetail.getElement();
        //输入参数数据
        String productId = "";
        String productName = "";
        String productDesc = "";
        String agencyName = "";
        String logoUrl = "";
        String rate = "0%";
        String amount = "";
        if(product != null){
            productId = String.valueOf(product.getProductId());
            productName = product.getProductName();
            productDesc  = product.getProductDesc();
            agencyName = product.getLoanAgencyName();
            logoUrl = product.getLoanAgencyIcon();
        }
        if(productPolicy != null){
            // "%1$s%%" adds a literal percent sign to the rate, so a rate of 5.5 becomes "5.5%".
            rate = String.format("%1$s%%", String.valueOf(productPolicy.getRategt()));
            // Both bounds positive give a range, for example "10~50万" when formatMoney returns
            // "10" and "50". Otherwise at most one bound is positive, and that single value is
            // used. With neither positive the amount stays empty.
            if(productPolicy.getAmountgt()>0 && productPolicy.getAmountlt()>0){
                amount = String.format("%1$s~%2$s万", StringUtil.formatMoney(productPolicy.getAmountgt()), StringUtil.formatMoney(productPolicy.getAmountlt()));
            } else {
                if(productPolicy.getAmountgt()>0){
                    amount = String.format("%1$s万", StringUtil.formatMoney(productPolicy.getAmountgt()));
                }
                if(productPolicy.getAmountlt()>0){
                    amount = String.format("%1$s万", StringUtil.formatMoney(productPolicy.getAmountlt()));
                }
            }
        }
        //产品数据赋值
        ExtRowProduct extProduct = new ExtRowProduct();
        extProduct.setProductName(productName);
        extProduct.setProductDesc(productDesc);
        extProduct.setLoanAgencyName(agencyName);
        extProduct.setLoanAgencyIcon(logoUrl);
        extProduct.setCityCode(cityCode);
        extProduct.setProductId(productId);
        extProduct.setRate(rate);
        extProduct.setAmount(amount);
        //发送消息
        String msg = "[分享产品]";
        // Uses the same "productDetail" key as the LoanProduct overload, so both produce the same
        // message shape.
        String extension = ExtWrapper.wrap("productDetail", extProduct);
        sendExtMessage(toUsername, msg, extension, null);
    }

    /**
     * 发送产品消息
     */
    public static void sendProduct(LoanProduct product, String cityCode, String toUsername){
        // A null product is logged and nothing is sent.
        if(null == product){
            ZPLog.getInstance().debug("Send product message failed, cause by product is null!");
            return;
        }
        /**
         * 产品数据定义
         */
        String productId = String.valueOf(product.getProductId());
        String productName = product.getProductName();
        String productDesc  = product.getProductDesc();
        String agencyName = product.getLoanAgencyName();
        String logoUrl = product.getLoanAgencyIcon();
        // Rate and amount come straight from the product and use the same formatting and range
        // rules as the ProductDetail overload.
        String rate = String.format("%1$s%%", String.valueOf(product.getRategt()));
        String amount = "";
        if(product.getAmountgt()>0 && product.getAmountlt()>0){
            amount = String.format("%1$s~%2$s万", StringUtil.formatMoney(product.getAmountgt()), StringUtil.formatMoney(product.getAmountlt()));
        } else {
            if(product.getAmountgt()>0){
                amount = String.format("%1$s万", StringUtil.formatMoney(product.getAmountgt()));
            }
            if(product.getAmountlt()>0){
                amount = String.format("%1$s万", StringUtil.formatMoney(product.getAmountlt()));
            }
        }
        //产品数据赋值
        ExtRowProduct extProduct = new ExtRowProduct();
        extProduct.setProductName(productName);
        extProduct.setProductDesc(productDesc);
        extProduct.setLoanAgencyName(agencyName);
        extProduct.setLoanAgencyIcon(logoUrl);
        extProduct.setCityCode(cityCode);
        extProduct.setProductId(productId);
        extProduct.setRate(rate);
        extProduct.setAmount(amount);
        //发送消息
        String msg = "[分享产品]";
        String extension = ExtWrapper.wrap("productDetail", extProduct);
        sendExtMessage(toUsername, msg, extension, null);
    }

    /**
     * 发送服务邀请消息
     */
    public static void sendServiceRequest(String toUsername){
        ExtRowServiceRequest extEntity = new ExtRowServiceRequest();
        // The invitation is sent with status 0; sendServiceRequestChangeTip carries later status
        // values.
        extEntity.setNumberStatus(0);
        String msg = "[服务邀请]";
        String extension = ExtWrapper.wrap("requestNumber", extEntity);
        sendExtMessage(toUsername, msg, extension, null);
    }

    /**
     * 发送服务邀请状态变更消息
     */
    public static void sendServiceRequestChangeTip(final String toUsername, String content, String messageId, int numberStatus){
        // An empty receiver is logged and nothing is sent.
        if(TextUtils.isEmpty(toUsername)){
            ZPLog.getInstance().debug("Send message failed, cause by toUsername is null.");
            return;
        }
        // The tip points back to an earlier message by its messageId and carries the new
        // numberStatus.
        ExtRowOrderChangeTip extOrder = new ExtRowOrderChangeTip();
        extOrder.setMessageId(messageId);
        extOrder.setNumberStatus(numberStatus);
        String extension = ExtWrapper.wrap("orderChangeTip", extOrder);
        // The message is built here, not through the username overload, so its msgId can be read
        // after sending; it is final so the anonymous callback can use it.
        final EMMessage message = EMMessage.createTxtSendMessage(content, toUsername);
        sendExtMessage(message, extension, new EMCallBack() {
            @Override
            public void onSuccess() {
                //消息发送成功，移除消息
                EMConversation successConversation = EMClient.getInstance().chatManager().getConversation(toUsername);
                // On success the tip is taken out of the local conversation; the conversation may
                // not exist, hence the null check.
                if(null != successConversation){
                    successConversation.removeMessage(message.getMsgId());
                }
            }
            @Override
            public void onError(int i, String s) {
            }
            @Override
            public void onProgress(int i, String s) {
            }
        });
        // The message is also removed from the local conversation right after the send call
        // returns, without waiting for the callback.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUsername);
        if(null != conversation){
            conversation.removeMessage(message.getMsgId());
        }
    }

    /**
     * 发送智能方案消息
     */
    public static void sendLoanPlan(String toUsername, SmartConsult smartConsult, String cityCode){
        ExtRowLoanPlan extEntity = new ExtRowLoanPlan();
        // The city code is set in both branches.
        extEntity.setCityCode(cityCode);
        // With no consult, placeholder values are used: an empty match number and icon, id 0,
        // counts 0, and fixed label texts.
        if(null == smartConsult){
            extEntity.setMatchNo("");
            extEntity.setConsultId(0L);
            extEntity.setMatchName("匹配方案");
            extEntity.setLoanAgencyIcon("");
            extEntity.setSelecteds(0);
            extEntity.setTotal(0);
            extEntity.setMatchHint("匹配提示");
        } else {
            extEntity.setMatchNo(smartConsult.getMatchNo());
            extEntity.setConsultId(smartConsult.getConsultId());
            extEntity.setMatchName(smartConsult.getMatchName());
            extEntity.setLoanAgencyIcon(smartConsult.getLoanAgencyIcon());
            extEntity.setSelecteds(smartConsult.getSelecteds());
            extEntity.setTotal(smartConsult.getTotal());
            extEntity.setMatchHint(smartConsult.getMatchHint());
        }
        String msg = "[分享方案]";
        String extension = ExtWrapper.wrap("loanPlan", extEntity);
        sendExtMessage(toUsername, msg, extension, null);
    }

    /**
     * 发送询单/批量申请消息
     */
    public static void sendApplyInquiry(String toUsername, ExtApplyInquiry extEntity){
        // extEntity must not be null, since getType is called on it. Type 1 selects the
        // batch-apply label; any other value selects the inquiry label.
        String extension = ExtWrapper.wrap("applyInquiry", extEntity);
        String msg = extEntity.getType() == 1 ? "[批量申请]" : "[询单申请]";
        sendExtMessage(toUsername, msg, extension, null);
    }

}
