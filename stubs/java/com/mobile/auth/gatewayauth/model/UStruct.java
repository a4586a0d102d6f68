/* Stand-in for the Aliyun number-auth SDK's model.UStruct (the SDK is not served by any
 * registry). Only its type is used by the app's carrier adapters. */
package com.mobile.auth.gatewayauth.model;

/** Record of one number-auth request. */
public class UStruct {
}
