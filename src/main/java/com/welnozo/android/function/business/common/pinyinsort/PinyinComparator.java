/*
 * Orders PinyinModel items by the natural ascending String order of their getPinyin values.
 */
package com.welnozo.android.function.business.common.pinyinsort;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PinyinModel> {

	@Override
	public int compare(PinyinModel lhs, PinyinModel rhs) {
	    return lhs.getPinyin().compareTo(rhs.getPinyin());
	}

}
