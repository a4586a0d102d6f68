package com.welnozo.android.utils.permission;

/**
 * Description :  - 询问回调
 */
public interface AskagainCallback {

    /**
     * Implementations report the user's choice through response. True allows asking again.
     */
    void showRequestPermission(final UserResponse response);

    interface UserResponse {
        /**
         * @param again true 可以再次提示, false 不可以再次提示
         */
        void result(boolean again);
    }
}
