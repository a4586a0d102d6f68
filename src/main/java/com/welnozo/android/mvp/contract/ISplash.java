/*
 * Declares the splash screen's roles: the presenter starts and stops a countdown that the model
 * holds, the model calls back when it ends so the view can move on, and the image URL is read from
 * the model through the presenter.
 */
package com.welnozo.android.mvp.contract;

import com.welnozo.android.request.bean.Banner;

public interface ISplash {

    interface view {
        /**
         * 显示服务器图片
         * @param banner
         */
        public void showServerImg(Banner banner) ;

        /**
         * 显示本地图片
         */
        public void showLocalImg();

        /**
         * 跳转下一页
         */
        public void jumpNext();

        void permissions();
    }

    interface presenter {

        /**
         * 开始倒计时
         */
        public void countDown();

        /**
         * 结束跳转
         */
        public void countDownBack();

        /**
         * 获取图片url
         * @return
         */
        public String imgBack();

        /**
         * In SplashModel this cancels the running timer, so the finish callback no longer fires.
         */
        public void stopCount();

    }

    interface model {

        /**
         * 开始倒计三秒
         */
        public void countDown();

        /**
         * 获取服务器请求图片数据
         */
        public  String requeImg();

        //关闭倒计时
        void countStop();

    }

}
