/*
 * Lists media items as rows with a play button, a seek bar and elapsed and total times, and plays
 * one item at a time through a single shared MediaPlayer. Until playAfterPermissionGrant is
 * called, a tap or seek goes to the host's checkPermission. After that, play() uses the item's
 * local file; if there is none, requestMediaLink fetches a link, reuses a cached file named by the
 * link's MD5 or downloads it with a Task, and then calls play() again. While playing, a
 * CountDownTimer writes the progress into the Media every second and asks for a partial rebind
 * with payload 100, which only moves the seek bar. isPlaying and playingPosition decide which
 * row's button animates, and stop() and cancelAll() reset them and release the player.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Media;
import com.welnozo.android.request.bean.StringResultInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaHolder> {
    /**
     * checkPermission receives the tapped row's position whenever permissionGrant is still false;
     * the show and dismiss calls bracket link requests and downloads.
     */
    public interface CallbackToActivity {
        void showToast(String toast);

        void showWaitingDialog();

        void dismissWaitingDialog();

        void checkPermission(int position);
    }

    private static final String TAG = MediaAdapter.class.getSimpleName();

    /**
     * This static flag gates every ZPLog debug call here, including those inside Task.
     */
    private static boolean isDebug = true;

    private Context mContext;
    private List<Media> mMedias;

    /**
     * Builds the app's external cache directory path with a trailing slash, so a file name can be
     * appended directly. requestMediaLink uses it to check for a cached file and Task uses it to
     * save one, so both agree on the same path.
     */
    private static String getCachePath() {
        return String.valueOf(TextUtils.concat(
                App.getInstance().getExternalCacheDir().getAbsolutePath(), "/"));
    }

    /**
     * Pausing releases the player instead of pausing it, but each Media keeps its progress, so the
     * next play resumes from that point.
     */
    public void onPause() {
        cancelAll();
    }

    public void onResume() {
        
    }

    public void onDestroy() {
        cancelAll();
    }

    /**
     * The old items are dropped and everything is cancelled before the new items are added, so no
     * timer tick or download callback acts on a position from the old list. A null list leaves the
     * adapter empty.
     */
    public void setData(List<Media> medias) {
        mMedias.clear();
        cancelAll();

        if(null != medias){
            mMedias.addAll(medias);
        }
        notifyDataSetChanged();
    }

    // Cancels all running downloads and stops the player and timer
    public void cancelAll(){
        // cancel(true) keeps onPostExecute from running; calling onCancelled runs the listener's
        // onCancel, which dismisses the waiting dialog.
        for(int i=0; i< mTaskArray.size(); i++){
            mTaskArray.valueAt(i).cancel(true);
            mTaskArray.valueAt(i).onCancelled();
        }
        // The keys are hash codes of the old items, so the array is emptied rather than reused.
        mTaskArray.clear();

        if(null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if(null != mTimer){
            // Calling onFinish directly only logs; cancel is what stops further ticks.
            mTimer.onFinish();
            mTimer.cancel();
            mTimer = null;
        }
        isPlaying = false;
        playingPosition = -1;
        // Every row rebinds with isPlaying false, so any running play animation stops.
        notifyDataSetChanged();
    }

    private CallbackToActivity callbackToActivity;
    /**
     * This stays false until playAfterPermissionGrant; while false, taps and seek releases ask the
     * host for permission instead of playing.
     */
    private boolean permissionGrant;
    private boolean isPlaying;
    /**
     * Holds -1 after a stop and starts at 0, but rows compare it only together with isPlaying for
     * the animation, and a tap on an idle row still plays it.
     */
    private int playingPosition;
    private MediaPlayer mPlayer;
    private CountDownTimer mTimer;
    /**
     * Running downloads are keyed by their Media's hashCode, so cancelAll can cancel them.
     */
    private SparseArray<Task> mTaskArray;
    
    public MediaAdapter(Context context, 
                    CallbackToActivity callback) {
        mContext = context;
        mMedias = new ArrayList<>();
        mTaskArray = new SparseArray<>();
        
        callbackToActivity = callback;
    }

    /**
     * Once set, the flag stays true for the life of the adapter.
     */
    public void playAfterPermissionGrant(int position) {
        permissionGrant = true;
        play(position);
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_product_media_player, parent, false);
        return new MediaHolder(view);

    }

    /**
     * Binding work happens in the payload overload below, which overrides the path RecyclerView
     * normally uses; this version only logs.
     */
    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        if(isDebug) ZPLog.getInstance()
                .debug(TAG, "pos -> "+position+", >> onBindViewHolder()");
    }

    @Override
    public void onBindViewHolder(final MediaHolder holder, final int position, List<Object> payloads) {
        if(isDebug) ZPLog.getInstance()
                .debug(TAG, "pos -> "+position+", >> onBindViewHolder(payloads)");
        final Media media = mMedias.get(position);
        if(null != holder&&null != media){
            if(payloads.isEmpty()) {
                if (isDebug) ZPLog.getInstance().debug(TAG, "pos -> " + position + ", >> 刷新整个item");
                // The img_play background must be an AnimationDrawable, or this cast throws.
                AnimationDrawable background = (AnimationDrawable) holder.imgPlay.getBackground();
                if (isPlaying && position == playingPosition)//正在播放
                    background.start();
                else//停止
                    background.stop();

                holder.textName.setText(media.getName());
                // Progress and duration are kept in milliseconds, so 65000 ms becomes 65 seconds
                // before formatting.
                holder.textStart.setText(StringUtil.secToTime(media.getProgress() / 1000));
                holder.textEnd.setText(StringUtil.secToTime(media.getDuration() / 1000));

                holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The labels are read from the Media, not from the progress argument, so
                        // they change once play or the timer writes a new progress.
                        holder.textStart.setText(StringUtil.secToTime(media.getProgress() / 1000));
                        holder.textEnd.setText(StringUtil.secToTime(media.getDuration() / 1000));

                        if (isDebug)
                            ZPLog.getInstance().debug(TAG, "pos -> " + position + ", progress -> " + (StringUtil.secToTime(media.getProgress())));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Grabbing the thumb stops and releases the player; letting go restarts
                        // playback from the new point.
                        stop();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if(permissionGrant){
                            // The bar's max is the duration in ms, so its progress is a ms offset
                            // that onPrepared seeks to.
                            media.setProgress(seekBar.getProgress());
                            play(position);

                        }else{
                            if(null != callbackToActivity){
                                callbackToActivity.checkPermission(position);
                            }
                        }
                    }
                });

                // Max is set before progress because SeekBar clamps progress to the current max.
                holder.seekBar.setMax(media.getDuration());
                holder.seekBar.setProgress(media.getProgress());

                holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!permissionGrant) {
                            if(null != callbackToActivity){
                                callbackToActivity.checkPermission(position);
                            }
                            return;
                        }

                        // On the current row, a tap stops it if it is playing and otherwise
                        // resumes it. On another row, a tap stops the current one first. stop()
                        // sets playingPosition to -1, so a later tap on the stopped row takes the
                        // second branch and simply plays.
                        if (position == playingPosition) {//认为是重复当前的播放与暂停操作
                            if (isPlaying) {
                                stop();
                            } else {
                                play(position);
                            }
                        } else {//播放或暂停另一个列表条目
                            if (isPlaying) {
                                stop();
                            }
                            play(position);


                        }
                    }
                });
            }else{
                // Only the first payload is read; it must be an Integer, and 100 from
                // notifyItemChanged(pos, 100) is the only code handled.
                int type = (int) payloads.get(0);
                if(isDebug) ZPLog.getInstance().debug(TAG, "pos -> "+position+", >> 刷新局部布局");
                if(isDebug) ZPLog.getInstance().debug(TAG, "pos -> "+position+", type -> "+type);
                if(type == 100){
                    holder.seekBar.setMax(media.getDuration());
                    holder.seekBar.setProgress(media.getProgress());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != mMedias ? mMedias.size() : 0;
    }

    /**
     * Without a local path this only starts the link request, which sets the path and calls play
     * again. With a path, the one player is created if needed and prepared asynchronously, and
     * playback starts in onPrepared.
     */
    private void play(final int pos){
        final Media media = mMedias.get(pos);
        if(TextUtils.isEmpty(media.getLocalPath()))
            requestMediaLink(pos);
        else{
            if (null == mPlayer) {
                mPlayer = new MediaPlayer();
            }

            try {
                // reset returns a reused player to the idle state, where setDataSource is allowed.
                mPlayer.reset();
                mPlayer.setDataSource(media.getLocalPath());
                mPlayer.setLooping(false);

                mPlayer.prepareAsync();

                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // The player's duration replaces the Media's. A saved progress is used
                        // only if it lies strictly between 0 and the duration; otherwise playback
                        // starts at 0.
                        int progress = media.getProgress();
                        int duration = mediaPlayer.getDuration();
                        media.setDuration(duration);

                        if (progress > 0 && progress < duration) {
                            mPlayer.seekTo(progress);
                        }

                        if (null != mTimer) {
                            mTimer.onFinish();
                            mTimer.cancel();
                        }

                        // This is the remaining time: with duration 180000 and progress 60000 the
                        // player seeks to 60000 and the timer runs for 120000 ms.
                        final int millis = (progress > 0 && progress < duration) ? duration - progress : duration;
                        mTimer = new CountDownTimer(millis >= 0 ? millis : 0, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Elapsed time is the duration minus the time left, e.g. 180000 -
                                // 119000 = 61000 ms.
                                int progress = (int) (media.getDuration() - millisUntilFinished);
                                media.setProgress(progress);

                                // Payload 100 takes the partial-bind branch, so only the seek bar
                                // moves and the row's listeners are not rebuilt.
                                MediaAdapter.this.notifyItemChanged(pos, 100);

                                if (isDebug)
                                    ZPLog.getInstance().debug(TAG, "pos -> " + pos + ", millis -> " + millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                if (isDebug)
                                    ZPLog.getInstance().debug(TAG, "pos -> " + pos + ", timer finished");
                            }
                        };
                        // The player and timer start together so the ticks track playback; the
                        // full refresh starts this row's animation and stops any other.
                        mPlayer.start();
                        mTimer.start();
                        isPlaying = true;
                        playingPosition = pos;
                        notifyDataSetChanged();
                    }
                });

                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Progress is reset after stop so the next play starts from the beginning;
                        // a rebind without payload redraws the whole row.
                        stop();

                        media.setProgress(0);
                        notifyItemChanged(pos);
                    }
                });
            } catch (IOException e) {
                // A data source error releases the player and is reported to the host.
                e.printStackTrace();
                stop();
                if(null != callbackToActivity){
                    callbackToActivity.showToast("播放失败~");
                }
            }
        }
    }

    /**
     * Unlike cancelAll, this leaves downloads running and keeps each Media's progress, so playback
     * can resume later.
     */
    private void stop(){
        isPlaying = false;
        playingPosition = -1;

        if(null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if(null != mTimer){
            mTimer.onFinish();
            mTimer.cancel();
            mTimer = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Shows the waiting dialog, fetches the item's link by media id, and then either plays a
     * cached file or downloads it. The cache name is the MD5 of the link plus its extension, so
     * the same link always maps to the same file.
     */
    private void requestMediaLink(final int pos){
        if(null != callbackToActivity){
            callbackToActivity.showWaitingDialog();
        }

        final Media media = mMedias.get(pos);

        App.getInstance().getKuaiGeApi()
                .getProductMediaById(RequestParameter.getProductMediaById(media.getMediaId()))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<StringResultInfo>() {
                    @Override
                    protected void onMyNext(StringResultInfo t) {
                        if(null != callbackToActivity){
                            callbackToActivity.dismissWaitingDialog();
                        }
                        String link = t.getData();
                        // The suffix runs from the last '.' to the end and keeps the dot, e.g.
                        // ".mp3".
                        String suffix = link.substring(link.lastIndexOf("."));
                        String saveFileName = MD5.simpleMD5(link) + suffix;

                        String savePath = getCachePath()+saveFileName;

                        File file = new File(savePath);
                        if (file.exists()) {
                            media.setLocalPath(savePath);
                            play(pos);
                        } else {
                            download(pos, link, saveFileName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(null != callbackToActivity){
                            callbackToActivity.dismissWaitingDialog();
                        }
                    }
                });
    }

    /**
     * Downloads one link into the cache folder off the main thread and reports to its listener.
     * The failed flag is set in the background and read in onPostExecute. The class is static, so
     * it reaches the adapter only through the listener.
     */
    static class Task extends AsyncTask<Void, Integer, Void>{
        private String link;
        private String fileName;
        private String cacheFolder;
        private String localFullPath;
        private boolean failed;

        /**
         * Ignores null and close errors, so a stream can safely be passed again in the finally
         * block after the catch has closed it.
         */
        private static void closeQuietly(Closeable closeable) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }

        public interface DownloadListener{
            void onStart();
            void onSuccess(String savePath);
            void onProgress(int progress);
            void onFail(String msg);
            void onCancel();
        }

        private DownloadListener listener;

        public Task(String link, String fileName, DownloadListener listener){
            this.link = link;
            this.fileName = fileName;
            this.cacheFolder = getCachePath();
            // The full path is computed once here from the cache path and the file name, and is
            // used for both saving and reporting.
            this.localFullPath = String.valueOf(TextUtils.concat(cacheFolder, fileName));
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(isDebug) ZPLog.getInstance().debug(TAG, "begin download -> "+link+" , save as -> "+localFullPath);
            // For an empty link the listener gets onCancel and then onFail instead of onStart.
            if(android.text.TextUtils.isEmpty(link)) {
                onCancelled();
                if(null != listener){
                    listener.onFail("无效的下载地址~");
                }
            }else{
                if(null != listener) {
                    listener.onStart();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            if(isDebug) ZPLog.getInstance().debug(TAG, "download in background -> "+link);
            File localFile = new File(localFullPath);
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                File folder = new File(cacheFolder);
                if(!folder.exists()){
                    folder.mkdirs();
                }

                URL url = new URL(link);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(10 * 1000);
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[4096];
                int len = -1;
                fileOutputStream = new FileOutputStream(localFile);
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.close();
                inputStream.close();

            } catch (Exception e) {
                failed = true;
                closeQuietly(fileOutputStream);
                // A partial file is deleted so the exists check in requestMediaLink never treats a
                // truncated download as cached.
                localFile.delete();
            } finally {
                closeQuietly(fileOutputStream);
                closeQuietly(inputStream);
                if(null != httpURLConnection){
                    httpURLConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if(isDebug) ZPLog.getInstance().debug(TAG, "download -> "+link+" -> "+values+"%");
            if(null != listener){
                listener.onProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(isDebug) ZPLog.getInstance().debug(TAG, "download -> "+link+" ->  success! localFullPath -> "+localFullPath);
            if(null != listener){
                if(failed){
                    listener.onFail("缓存失败~");
                }else{
                    listener.onSuccess(localFullPath);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if(isDebug) ZPLog.getInstance().debug(TAG, "download -> "+link+" -> cancel");
            if(null != listener){
                listener.onCancel();
            }
        }
    }

    /**
     * The listener is bound to pos: onSuccess stores the saved path on that item and plays it, and
     * onFail dismisses the dialog and shows the message.
     */
    private void download(final int pos, final String link, String fileName) {
        Task task  = new Task(link, fileName, new Task.DownloadListener() {
            @Override
            public void onStart() {
                if(null != callbackToActivity){
                    callbackToActivity.showWaitingDialog();
                }
            }

            @Override
            public void onSuccess(String savePath) {
                if(null != callbackToActivity){
                    callbackToActivity.dismissWaitingDialog();
                }
                mMedias.get(pos).setLocalPath(savePath);
                play(pos);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail(String msg) {
                if(null != callbackToActivity){
                    callbackToActivity.dismissWaitingDialog();
                    callbackToActivity.showToast(msg);
                }
            }

            @Override
            public void onCancel() {
                if(null != callbackToActivity){
                    callbackToActivity.dismissWaitingDialog();
                }
            }
        });
        task.execute();
        // The task is stored after it starts; a second download for the same Media replaces the
        // earlier entry.
        mTaskArray.put(mMedias.get(pos).hashCode(), task);
    }

    /**
     * ButterKnife.bind fills these fields from the row layout and fails if any id is missing.
     */
    static class MediaHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.img_play)
        ImageView imgPlay;

        @Bind(R.id.seek_bar)
        SeekBar seekBar;
        @Bind(R.id.text_start)
        TextView textStart;
        @Bind(R.id.text_end)
        TextView textEnd;

        public MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
