// Stand-in for the share SDK's platforms: a WeChat chat, and WeChat Moments.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
