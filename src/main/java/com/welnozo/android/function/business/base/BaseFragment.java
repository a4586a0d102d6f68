package com.welnozo.android.function.business.base;

import android.support.v4.app.Fragment;

/**
 * desc:    fragment基类
 */

public abstract class BaseFragment extends Fragment {
}
