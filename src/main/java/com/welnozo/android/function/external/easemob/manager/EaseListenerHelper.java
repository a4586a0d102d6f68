/*
 * Turns chat SDK callbacks into EventBus events and local notifications. addListener registers the
 * two listener fields with the SDK, and removeListener takes the same instances off, so calls
 * should come in pairs. Each received batch is posted once as an EMMessageReceivedEvent plus a
 * BottomTabMessageCountEvent, then each message goes through handleNotify. That method picks a
 * normal notification or one built from the "em_apns_ext" attribute, and it skips messages from
 * the peer stored by setCurrentChattingToName.
 */
package com.welnozo.android.function.external.easemob.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.welnozo.android.eventbus.BottomTabMessageCountEvent;
import com.welnozo.android.eventbus.EMConnectedEvent;
import com.welnozo.android.eventbus.EMDisconnectedEvent;
import com.welnozo.android.eventbus.EMMessageReceivedEvent;
import com.welnozo.android.function.addition.ZPNotificationManager;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.function.external.easemob.util.EaseHelper;
import com.welnozo.android.function.external.easemob.util.SilenceGroupHelper;
import com.welnozo.android.request.bean.SystemNotify;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EaseListenerHelper {

    private static EaseListenerHelper sSingleton;

    private EaseListenerHelper(){}

    /**
     * Lazy singleton: the outer check skips the lock once the instance exists, and the inner check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static EaseListenerHelper getInstance(){
        if (null == sSingleton) {
            synchronized(EaseListenerHelper.class) {
                if (null == sSingleton) {
                    sSingleton = new EaseListenerHelper();
                }
            }
        }
        return sSingleton;
    }

    /**
     * Sender whose messages raise no notification; with null, TextUtils.equals matches only a null
     * sender.
     */
    private String currentChattingToName;

    public void setCurrentChattingToName(String currentChattingToName){
        this.currentChattingToName = currentChattingToName;
    }

    /**
     * 添加监听
     */
    public void addListener(){
        // The listeners are held in fields so that removeListener can pass these same instances
        // back to the SDK.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        ChatClient.getInstance().addConnectionListener(mConnectionListener);
    }

    /**
     * 移除监听
     */
    public void removeListener(){
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        ChatClient.getInstance().removeConnectionListener(mConnectionListener);
    }

    /**
     * 连接状态监听
     */
    private ChatClient.ConnectionListener mConnectionListener = new ChatClient.ConnectionListener() {
        @Override
        public void onConnected() {
            EMConnectedEvent mEvent = new EMConnectedEvent();
            EventBus.getDefault().post(mEvent);
        }

        @Override
        public void onDisconnected(int errorCode) {
            EMDisconnectedEvent mEvent = new EMDisconnectedEvent();
            // The SDK error code is passed on unchanged so subscribers can tell why the link
            // dropped.
            mEvent.setErrorCode(errorCode);
            EventBus.getDefault().post(mEvent);
        }
    };

    /**
     * 消息接收监听
     */
    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            EMMessageReceivedEvent mEvent = new EMMessageReceivedEvent();
            mEvent.setMessageList(messages);
            // Both events are posted for the whole batch before any notification is raised, so
            // subscribers see every message even if all of them are silenced later.
            EventBus.getDefault().post(mEvent);
            EventBus.getDefault().post(new BottomTabMessageCountEvent());
            for(EMMessage message : messages){
                handleNotify(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //do nothing
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //do nothing
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            //do nothing
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //do nothing
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //do nothing
        }
    };

    private void handleNotify(@NonNull EMMessage message){
        // The "" default sends messages without the attribute into the normal branch.
        String extensionStr = message.getStringAttribute("em_apns_ext", "");
        if (TextUtils.isEmpty(extensionStr)) {//没有系统通知
            //客服消息。更新状态
            if(EaseHelper.isCustomMessage(message)){
                // The custom-service flag is updated before the filters below, so it changes even
                // for messages that end up with no notification.
                EaseHelper.updateCustomServiceFlag(message);
            }
            //当前正在聊天的用户发来的消息不做通知
            if(TextUtils.equals(currentChattingToName, message.getFrom())){
                return;
            }
            //订单变更提示消息不做通知
            if(EaseHelper.isOrderChangeTipMessage(message)){
                return;
            }
            //聊天提示消息不做通知
            if(EaseHelper.isImChatTipMessage(message)){
                return;
            }
            //群聊且是免打扰群则不通知
            if(EaseHelper.isGroupChat(message) && SilenceGroupHelper.isSilence(message.conversationId())){
                return;
            }
            //发送普通通知
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            // Non-text bodies produce a notification with empty text.
            ZPNotificationManager.getInstance().sendNormalNotification(text);
        } else {
            //解析出系统通知对象
            SystemNotify notify = JSONObject.parseObject(extensionStr, SystemNotify.class);
            //保存到本地
            SystemNotifyManager.save(notify);
            //发送扩展通知
            if(null != notify){
                // The parsed notice is saved before this null check; when parsing gives an object,
                // its content and ext fill the notification.
                ZPNotificationManager.getInstance().sendExtraNotification(notify.getContent(), notify.getExt());
            } else {
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                // With no parsed object, the body is read as text and the raw attribute string is
                // passed as the extra data.
                ZPNotificationManager.getInstance().sendExtraNotification(body.getMessage(), extensionStr);
            }
        }
    }

}
