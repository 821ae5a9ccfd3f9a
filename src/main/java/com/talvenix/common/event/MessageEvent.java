/*
 * Event carrier with public mutable fields; each constructor sets code plus at most one payload,
 * leaving the rest null or 0.
 */
package com.talvenix.common.event;

import com.talvenix.common.broadcast.NetEvent;

/**
 * EventBus 消息：code 区分事件，message / value 为附带的值；
 * 30013 为网络变化（NetEvent 发出，带 netType）
 */
public class MessageEvent {
    public int code;
    public String message;
    public int value;
    /**
     * Set by NetEvent after construction.
     */
    public NetEvent.NET_TYPE netType;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public MessageEvent(int code, int value) {
        this.code = code;
        this.value = value;
    }
}
