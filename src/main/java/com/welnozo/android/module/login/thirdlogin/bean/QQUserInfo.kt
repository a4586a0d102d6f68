/*
 * Holds a QQ user profile; every field is nullable, so absent values stay null, and ret and msg
 * sit beside the profile data.
 */
package com.welnozo.android.module.login.thirdlogin.bean

data class QQUserInfo (
	var figureurl:String?,
	var figureurl_1:String?,
	var figureurl_2:String?,
	var figureurl_qq_1:String?,
	var figureurl_qq_2:String?,
	var gender:String?,
	var is_yellow_vip:String?,//是: “1”、否: “0”
	var is_yellow_year_vip:String?,//是: “1”、否: “0”
	var level:String?,
	var msg:String?,
	var nickname:String?,
	var ret:Int?,
	var vip:String?,
	var yellow_vip_level:String?
)
