package com.welnozo.android.function.business.tray.util;

/**
 * 说明：文件盘界面跳转类型
 */

public class TrayMode {

    /**
     * 正常浏览模式
     */
    public final static int BROWSE_FILE = 1;

    /**
     * 选择模式，获取文件本地存放全路径
     */
    public final static int SELECT_FILE_FOR_LOCAL_PATH = 2;

    /**
     * 选择模式，获取文件的网络链接
     */
    public final static int SELECT_FILE_FOR_REMOTE_URL = 3;

    /**
     * 移动文件到
     */
    public final static int MOVE_FILE = 4;

    /**
     * 选择保存文件的目标位置
     */
    public final static int SAVE_FILE = 5;
}
