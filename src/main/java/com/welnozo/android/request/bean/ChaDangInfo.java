/*
 * Carries a page of DataEntity records for a response, together with two int counters, on top of
 * BaseResutInfo. getData overrides the base accessor with a List<DataEntity> return type. Unlike
 * the other beans in this package, neither class here is Serializable or Parcelable, so instances
 * can only be passed by reference within the process. Each DataEntity is a flat holder of server
 * values plus a boolean flag that carries no server value here, and two fields start with
 * non-default values.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ChaDangInfo extends BaseResutInfo{
	private int myAllCount;
	/**
	 * count and myAllCount are set independently of data, so neither is guaranteed to equal
	 * data.size().
	 */
	private int count;
	private List<DataEntity> data;

	public void setMyAllCount(int myAllCount) {
		this.myAllCount = myAllCount;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getMyAllCount() {
		return myAllCount;
	}

	/**
	 * The narrowed return type must stay assignable to the return type BaseResutInfo declares for
	 * getData, or this override stops compiling.
	 */
	@Override
	public List<DataEntity> getData() {
		return data;
	}

	public int getCount() {
		return count;
	}

	public static class DataEntity {
		/**
		 * Starts false; the getter is isCheck() but the setter is setIsCheck(), so tools that pair
		 * accessors by bean-property name see two different property names.
		 */
		private boolean isCheck;

		/**
		 * Initialised to an empty string rather than null, so a new instance returns "" from
		 * getEggshellurl until the setter is called, possibly with null.
		 */
		private String eggshellurl = "";

		private String obligee;
		private int start;
		private int type;
		private String message;
		private String deviceId;
		private String sid;
		private String estateNo;
		private String identityNo;
		private String uid;
		private int propertyStatus;
		/**
		 * Kept apart from createTimeStr; neither setter derives or updates the other, so the two
		 * can disagree.
		 */
		private long createTime;
		private int pagesize;
		private String location;
		private String id;
		private int time;
		private String device;
		private String createTimeStr;
		private int status;
		/**
		 * A fresh instance reads -1 here, while every other int field reads 0, so 0 is a real set
		 * value rather than the default.
		 */
		private int winnerId = -1;

		public int getWinnerId() {
			return winnerId;
		}

		public void setWinnerId(int winnerId) {
			this.winnerId = winnerId;
		}

		public String getEggshellurl() {
			return eggshellurl;
		}

		public void setEggshellurl(String eggshellurl) {
			this.eggshellurl = eggshellurl;
		}

		public boolean isCheck() {
			return isCheck;
		}

		public void setIsCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}

		public void setObligee(String obligee) {
			this.obligee = obligee;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setSid(String sid) {
			this.sid = sid;
		}

		public void setEstateNo(String estateNo) {
			this.estateNo = estateNo;
		}

		public void setIdentityNo(String identityNo) {
			this.identityNo = identityNo;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setPropertyStatus(int propertyStatus) {
			this.propertyStatus = propertyStatus;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public void setPagesize(int pagesize) {
			this.pagesize = pagesize;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public void setDevice(String device) {
			this.device = device;
		}

		public void setCreateTimeStr(String createTimeStr) {
			this.createTimeStr = createTimeStr;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getObligee() {
			return obligee;
		}

		public int getStart() {
			return start;
		}

		public int getType() {
			return type;
		}

		public String getMessage() {
			return message;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public String getSid() {
			return sid;
		}

		public String getEstateNo() {
			return estateNo;
		}

		public String getIdentityNo() {
			return identityNo;
		}

		public String getUid() {
			return uid;
		}

		public int getPropertyStatus() {
			return propertyStatus;
		}

		public long getCreateTime() {
			return createTime;
		}

		public int getPagesize() {
			return pagesize;
		}

		public String getLocation() {
			return location;
		}

		public String getId() {
			return id;
		}

		public int getTime() {
			return time;
		}

		public String getDevice() {
			return device;
		}

		public String getCreateTimeStr() {
			return createTimeStr;
		}

		public int getStatus() {
			return status;
		}
	}
}
