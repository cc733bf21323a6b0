/*
 * Reads a WXShareBean from the "args" bundle and immediately starts a share through the umeng
 * socialize ShareAction API: to WEIXIN_CIRCLE when isFrients() is true, and to WEIXIN otherwise.
 * Both share methods build the same action: the title if present, the bean's media or else the
 * bundled share logo, the text or else the title, and a target URL if present. onActivityResult
 * forwards every result to UMShareAPI so the share SDK can finish and report back through
 * shareListener.
 */
package com.elnoren.mobile.group.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.elnoren.core.BaseToolbarActivity;
import com.elnoren.mobile.R;
import com.elnoren.mobile.wxapi.WXShareBean;
import com.fanzhou.util.StringUtil;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/*
*主要实现微信分享
 */
public class ForwardInnerActivity extends BaseToolbarActivity {
    private UMShareListener shareListener;

    /**
     * The listener is created in the constructor, so it exists before onCreate starts any share.
     */
    public ForwardInnerActivity() {
        shareListener = new ShareListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_inner);

        Bundle bundle=getIntent().getBundleExtra("args");
        // With no bundle, nothing is shared. When the bundle exists it must hold the bean under
        // WXShareBean's class name, since bean is used directly.
        if(bundle!=null) {
            WXShareBean bean = bundle.getParcelable(WXShareBean.class.getName());
            if(bean.isFrients()){
                shareToWeixinCircle(bean);
            }else{
                shareToWeixin(bean);
            }
        }
    }

    private void shareToWeixin(WXShareBean bean) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("跳转分享中...");
        // The progress dialog is handed to the share SDK through its static Config.dialog field
        // rather than shown here.
        Config.dialog = dialog;

        ShareAction shareAction =  new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener);

        if(!StringUtil.isEmpty(bean.getTitleText())){
            shareAction=shareAction.withTitle(bean.getTitleText());
        }
        // Media falls back to the app's share logo decoded from resources, so every share carries
        // an image.
        if(!StringUtil.isEmpty(bean.getWithMedia())){
            shareAction=shareAction.withMedia(new UMImage(ForwardInnerActivity.this, bean.getWithMedia()));
        }else{
            shareAction=shareAction.withMedia(new UMImage(ForwardInnerActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo)));
        }
        // Text falls back to the title; when neither is set, no text is attached.
        if(!StringUtil.isEmpty(bean.getWithText())){
            shareAction=shareAction.withText(bean.getWithText());
        }else if(!StringUtil.isEmpty(bean.getTitleText())){
            shareAction=shareAction.withText(bean.getTitleText());
        }
        if(!StringUtil.isEmpty(bean.getWithTargetUrl())){
            shareAction=shareAction.withTargetUrl(bean.getWithTargetUrl());
        }
        shareAction.share();
    }


    /**
     * Follows the same rules as shareToWeixin and differs only in the target platform, so a change
     * to one method needs the same change in the other.
     */
    private void shareToWeixinCircle(WXShareBean bean) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("跳转分享中...");
        Config.dialog = dialog;

        ShareAction shareAction =  new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener);

        if(!StringUtil.isEmpty(bean.getTitleText())){
            shareAction=shareAction.withTitle(bean.getTitleText());
        }
        if(!StringUtil.isEmpty(bean.getWithMedia())){
            shareAction=shareAction.withMedia(new UMImage(ForwardInnerActivity.this, bean.getWithMedia()));
        }else{
            shareAction=shareAction.withMedia(new UMImage(ForwardInnerActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo)));
        }
        if(!StringUtil.isEmpty(bean.getWithText())){
            shareAction=shareAction.withText(bean.getWithText());
        }else if(!StringUtil.isEmpty(bean.getTitleText())){
            shareAction=shareAction.withText(bean.getTitleText());
        }
        if(!StringUtil.isEmpty(bean.getWithTargetUrl())){
            shareAction=shareAction.withTargetUrl(bean.getWithTargetUrl());
        }
        shareAction.share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
