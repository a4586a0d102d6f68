/*
 * Decides whether a banner advert should be shown, keeping one cached row per advert id and mobile
 * in the local database. isNeedShow looks the row up with get. It creates the row through
 * save(Banner) on first sight, or refreshes it through update and then lets checkIsNeed apply the
 * frequency rule. The row's show count and show timestamp are the state that checkIsNeed reads and
 * advances.
 */
package com.welnozo.android.function.external.easemob.cache.manager;

import com.j256.ormlite.dao.Dao;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.cache.SqliteHelper;
import com.welnozo.android.function.external.easemob.cache.tablebean.AdvertCacheInfo;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.utils.DateUtils;

import java.sql.SQLException;
import java.util.List;

public class AdvertisementManager {
	
	/**
	 * 将广告对象插入数据库
	 */
	public static void save(Banner banner){
		// The new row starts with show count 1 and the current time, so the call that creates it
		// counts as the first show of the day.
		AdvertCacheInfo cacheInfo = new AdvertCacheInfo();
		cacheInfo.setAdvertId(banner.getAdvertId());
		cacheInfo.setDescription(banner.getDescription());
		cacheInfo.setFreq(banner.getFreq());
		cacheInfo.setFreqCount(banner.getFreqCount());
		cacheInfo.setImg(banner.getImg());
		cacheInfo.setName(banner.getName());
		cacheInfo.setType(banner.getType());
		cacheInfo.setUrlType(banner.getUrlType());
		cacheInfo.setExt(banner.getExtStr());
		cacheInfo.setMobile(UserAccountManager.getInstance().getData().getMobile());
		cacheInfo.setShowTimeStamp(System.currentTimeMillis());
		cacheInfo.setShowCount(1);
		save(cacheInfo);
	}
	
	/**
	 * 将现有的广告对象更新至已有缓存对象
	 * @param cacheInfo
	 * @param banner
	 */
	public static void update(AdvertCacheInfo cacheInfo, Banner banner){
		// Only banner fields are overwritten; mobile, show count and show timestamp stay as
		// cached, so today's tally survives a changed freq or freqCount.
		cacheInfo.setAdvertId(banner.getAdvertId());
		cacheInfo.setDescription(banner.getDescription());
		cacheInfo.setFreq(banner.getFreq());
		cacheInfo.setFreqCount(banner.getFreqCount());
		cacheInfo.setImg(banner.getImg());
		cacheInfo.setName(banner.getName());
		cacheInfo.setType(banner.getType());
		cacheInfo.setUrlType(banner.getUrlType());
		cacheInfo.setExt(banner.getExtStr());
		save(cacheInfo);
	}
	
	/**
	 * 将广告实体缓存对象插入数据库
	 * @param cacheInfo
	 */
	public static void save(AdvertCacheInfo cacheInfo){
		Dao<AdvertCacheInfo, Integer> advertDao = SqliteHelper.getInstance().getAdvertCacheDao();
		try {
			// An SQLException is only printed, so callers cannot tell that a write failed.
			advertDao.createOrUpdate(cacheInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static AdvertCacheInfo get(int advertId, String mobile){
		Dao<AdvertCacheInfo, Integer> advertDao = SqliteHelper.getInstance().getAdvertCacheDao();
		try {
			// Only the first match is used; no match and an SQLException both give null.
			List<AdvertCacheInfo> cacheInfos = advertDao.queryBuilder().where().eq("advertId", advertId).and().eq("mobile", mobile).query();
			if(cacheInfos.size() > 0){
				return cacheInfos.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 检查广告是否需要展示
	 * @param banner
	 * @return
	 */
	public static boolean isNeedShow(Banner banner){
		if(banner == null){
			return false;
		}
		// Logged-out users always see the advert, and nothing is cached for them.
		if(!UserAccountManager.getInstance().isLogined()){
			return true;
		}else{
			AdvertCacheInfo cacheInfo = get(banner.getAdvertId(), UserAccountManager.getInstance().getData().getMobile());
			if(cacheInfo == null){
				save(banner);
				return true;
			}else{
				update(cacheInfo, banner);
				return checkIsNeed(cacheInfo.getAdvertId(), cacheInfo.getMobile());
			}
		}
	}
	
	/**
	 * 检查该广告是否需要显示
	 * @return true：需要  false：不需要
	 */
	public static boolean checkIsNeed(int advertId, String mobile){
		AdvertCacheInfo cacheInfo = get(advertId, mobile);
		if(cacheInfo == null){
			return false;
		}else{
			int freqType = cacheInfo.getFreq();
			// Example for freq 2 with freqCount 3: the row is created with showCount 1, the next
			// two same-day checks raise it to 2 and 3 and return true, and the fourth finds 3 not
			// below 3 and returns false; on a later day the count resets to 1 and true is
			// returned.
			switch(freqType){
				// 每次都展示
				case 0:{
					return true;
				}
				// 只展示一次
				case 1:{
					// The single show of freq 1 was already granted when isNeedShow created the
					// row, so every later check lands here.
					return false;
				}
				// 每天按次数展示
				case 2:{
					try {
						long ts = System.currentTimeMillis();
						boolean sameDay = DateUtils.isSameDay(ts, cacheInfo.getShowTimeStamp());
						if(sameDay){
							int currentShowCount = cacheInfo.getShowCount();
							int freqCount = cacheInfo.getFreqCount();
							if(currentShowCount < freqCount){
								cacheInfo.setShowCount(currentShowCount+1);
								save(cacheInfo);
								return true;
							}
							return false;
						}else{
							cacheInfo.setShowTimeStamp(ts);
							cacheInfo.setShowCount(1);
							save(cacheInfo);
							return true;
						}
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}
				default:{
					return false;
				}
			}
		}
	}
	
}
