package com.welnozo.android.eventbus

/**
 * 社交账户绑定成功
 */
class SocialAccountBindSuccessEvent {
}
