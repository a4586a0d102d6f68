/*
 * Stand-in for the Hyphenate helpdesk SDK's Message (the SDK is not served by any registry).
 * EMMessage, the IM SDK's message, extends it, so both share the fields and ext attributes below.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One chat message: sender, receiver, direction, send status, body and ext attributes.
 */
public class Message {

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private Type type;
    private EMMessageBody body;
    private boolean acked;
    private boolean unread;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private Callback callback;

    protected Message(Type type) {
        this.type = type;
    }

    /** Text message to toChatUsername, sent by the logged-in user. */
    public static Message createTxtSendMessage(String content, String toChatUsername) {
        Message message = new Message(Type.TXT);
        message.initSend(content, toChatUsername);
        return message;
    }

    /** Incoming message of the given type; the caller sets from, to and body. */
    public static Message createReceiveMessage(Type type) {
        Message message = new Message(type);
        message.direct = Direct.RECEIVE;
        message.unread = true;
        message.to = ChatSession.get().currentUser();
        return message;
    }

    void initSend(String content, String toChatUsername) {
        this.direct = Direct.SEND;
        this.from = ChatSession.get().currentUser();
        this.to = toChatUsername;
        this.body = new EMTextMessageBody(content);
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other party: the receiver of a message the current user sent, else the sender. */
    public String getUserName() {
        String current = ChatSession.get().currentUser();
        if (from != null && from.equals(current)) {
            return to;
        }
        return from;
    }

    /** Id of the conversation this message belongs to: the group id, or the other party. */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody body() {
        return body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(Callback callback) {
        this.callback = callback;
    }

    /** Tells the status callback the result of a send; called on the main thread. */
    void dispatchSendResult(boolean success, int code, String error) {
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onError(code, error);
            }
        }
    }

    // ---- ext attributes ----

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, long value) {
        attributes.put(name, value);
    }

    /**
     * This stub has no JSONArray overload and no getJSONArrayAttribute, both of which the
     * Hyphenate EMMessage offers.
     */
    public void setAttribute(String name, JSONObject value) {
        attributes.put(name, value);
    }

    /** Takes the other message's attributes (JSON objects copied, so the two can change apart). */
    void copyAttributes(Message other) {
        for (Map.Entry<String, Object> entry : other.attributes.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof JSONObject) {
                try {
                    value = new JSONObject(value.toString());
                } catch (JSONException e) {
                    // a JSONObject's own text always parses
                }
            }
            attributes.put(entry.getKey(), value);
        }
    }

    /** All ext attributes, read-only. */
    public Map<String, Object> ext() {
        return Collections.unmodifiableMap(attributes);
    }

    /** The attribute as text (a JSON object attribute gives its JSON text), or defaultValue. */
    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : value.toString();
    }

    public String getStringAttribute(String name) throws HyphenateException {
        return require(name).toString();
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public boolean getBooleanAttribute(String name) throws HyphenateException {
        Object value = require(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new HyphenateException(ChatSession.ERROR_ATTRIBUTE, "attribute " + name + " is not a boolean");
    }

    public int getIntAttribute(String name, int defaultValue) {
        Object value = attributes.get(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    public int getIntAttribute(String name) throws HyphenateException {
        Object value = require(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new HyphenateException(ChatSession.ERROR_ATTRIBUTE, "attribute " + name + " is not a number");
    }

    /**
     * Only the defaulting form exists in this stub; EMMessage also has getLongAttribute(name),
     * which throws HyphenateException when the attribute is missing.
     */
    public long getLongAttribute(String name, long defaultValue) {
        Object value = attributes.get(name);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return defaultValue;
    }

    /** A JSON object attribute, or a text attribute holding a JSON object. */
    public JSONObject getJSONObjectAttribute(String name) throws HyphenateException {
        Object value = require(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(value.toString());
        } catch (JSONException e) {
            throw new HyphenateException(ChatSession.ERROR_ATTRIBUTE, "attribute " + name + " is not a JSON object");
        }
    }

    private Object require(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(ChatSession.ERROR_ATTRIBUTE, "attribute " + name + " not found");
        }
        return value;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
