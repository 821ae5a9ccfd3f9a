// Stand-in for the Weibo SDK's share message (WeiboMultiMessage), text part only.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
