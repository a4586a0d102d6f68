/*
 * Checked exception for permission failures that carries only a message.
 */
package com.welnozo.android.utils.permission;

/**
 * Description :  - 权限异常
 */
public class PermissionException extends Exception {

    public PermissionException(final String message) {
        super(message);
    }
}
