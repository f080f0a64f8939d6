/*
 * Wraps a kmedia Player backed by ExoMediaPlayer inside a PlayerView inflated from a binding. Only
 * the two-argument constructor builds the player. After either of the other constructors, every
 * playback call does nothing through its null-safe access. A seek requested before the player
 * reaches state 3 is stored in seekTime and applied from onStateChanged. The play and pause
 * buttons swap their visibility and notify the listener before and after acting. onViewChange
 * sizes the player to 16:9 or 9:16 within the display, and release() undoes the keep-screen-on
 * flag and shuts the player down. The context is cast to an activity type throughout, so it must
 * be an AppCompatActivity.
 */
package com.example.pklibrary.weight

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.example.pklibrary.databinding.CustomVideoSimpleBinding
import com.jcodeing.kmedia.IPlayer
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.R
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.jcodeing.kmedia.video.PlayerView

class CustomVideoView : RelativeLayout {
    /**
     * While this is null, play, pause and completion events are dropped.
     */
    private var listener:OnVideoPlayListener? = null

    /**
     * setVideoPath compares against this to decide whether to resume or load a new URL. play(url)
     * does not update it.
     */
    private var currentUrl:String? = null

    private var playerView:PlayerView? = null
    private var videoPlayer:Player? = null
    /**
     * Holds the pending seek position. A second seekTo before the player is ready replaces the
     * first.
     */
    private var seekTime:Long? = null

    private var binding:CustomVideoSimpleBinding? = null

    /**
     * Creates no player or binding, so getPlayView() would throw here.
     */
    constructor(context: Context) : super(context)

    /**
     * initPlayer must run first, because initClick attaches its listener to the videoPlayer that
     * initPlayer creates. In the reverse order, videoPlayer would still be null and no listener
     * would be registered.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPlayer()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    private fun initClick(){
        videoPlayer?.addListener(object :IPlayer.Listener{
            override fun onABProgress(position: Long, duration: Long, abState: Int) {
            }

            override fun onAdded() {
            }

            override fun onAudioFocusChange(focusChange: Int): Boolean {
                return false
            }

            override fun onBufferingUpdate(percent: Int) {
            }

            // Forwards completion to the listener and returns 0.
            override fun onCompletion(): Int {
                listener?.onComplete()
                return 0
            }

            override fun onError(what: Int, extra: Int, e: Exception?): Boolean {
                return false
            }

            override fun onInfo(what: Int, extra: Int): Boolean {
                return false
            }

            override fun onIntent(intent: Intent?): Boolean {
                return false
            }

            override fun onNotificationRequired(order: Int) {
            }

            override fun onPlayProgress(position: Long, duration: Long): Boolean {
                return false
            }

            override fun onPositionUnitProgress(
                position: Long,
                posUnitIndex: Int,
                posUnitState: Int
            ) {
            }

            override fun onPrepared() {
            }

            override fun onRemoved() {
            }

            override fun onSeekComplete() {
            }

            // Applies the stored seek once and then clears it. For example, seekTo(5000) before
            // loading stores 5000. When the state becomes 3, seekTo(5000) reaches the player
            // directly, and seekTime returns to null.
            override fun onStateChanged(playbackState: Int) {
                if(playbackState == 3){
                    seekTime?.let {
                        seekTo(it)
                        seekTime = null
                    }
                }
            }

            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
            }

        })
    }

    /**
     * The cast throws ClassCastException if the context is not an AppCompatActivity. The flag
     * remains set until release() clears it.
     */
    private fun keepScreenOnForever() {
        val activity = context as AppCompatActivity
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initPlayer(){
        keepScreenOnForever()
        // The binding is inflated without being attached and then added with addView, so its root
        // PlayerView becomes this layout's only child.
        binding = CustomVideoSimpleBinding.inflate(LayoutInflater.from(context),this,false)
        playerView = binding?.root
        gravity = Gravity.CENTER
        addView(playerView)
        videoPlayer = Player(context).init(ExoMediaPlayer(context))
        playerView?.player = videoPlayer
        playerView?.controlGroup?.setUseGestureDetector(false,null)
        // Removes the middle part of the portrait control layer, leaving only the other parts.
        binding?.kCtrlLayerPort?.removePart(R.id.k_ctrl_layer_part_middle)
        // The listener brackets the action: onPlayPre, then play, then the button swap, then
        // onPlayAfter. The pause button mirrors this.
        binding?.kPlay?.setOnClickListener{
            listener?.onPlayPre(videoPlayer)
            videoPlayer?.play()
            binding?.kPlay?.visibility = View.GONE
            binding?.kPause?.visibility = View.VISIBLE
            listener?.onPlayAfter(videoPlayer)
        }
        binding?.kPause?.setOnClickListener{
            listener?.onPausePre(videoPlayer)
            videoPlayer?.pause()
            binding?.kPlay?.visibility = View.VISIBLE
            binding?.kPause?.visibility = View.GONE
            listener?.onPauseAfter(videoPlayer)
        }
        // Initialisation ends by enabling automatic orientation and hiding the full-screen switch.
        setAutoOrientation(true)
        setFullViewVisibility(View.GONE)
    }

    /**
     * The !! throws if the view was built with the one- or three-argument constructor.
     */
    fun getPlayView() = binding!!.root


    /**
     * 视频url
     */
    fun setVideoPath(videoPath: String?){
        // The exception is only printed, never thrown, and the method then returns without
        // touching the player.
        if(videoPath.isNullOrEmpty()) {
            Exception("the video path is empty.").printStackTrace()
            return
        }
        // For the same URL, start() resumes without reloading. A different URL is parsed, played
        // and then remembered.
        if(TextUtils.equals(currentUrl,videoPath))
            videoPlayer?.start()
        else{
            currentUrl = videoPath
            videoPlayer?.play(Uri.parse(videoPath))
        }
    }

    /**
     * 指定视频时间
     */
    fun seekTo(ms:Long){
        // Seeks immediately in state 3. Otherwise the position waits in seekTime until
        // onStateChanged applies it.
        if(videoPlayer?.playbackState == 3)
            videoPlayer?.seekTo(ms)
        else
            seekTime = ms
    }

    fun play(){
        videoPlayer?.play()
    }
    fun play(url: String){
        videoPlayer?.play(Uri.parse(url))
    }

    fun pause(){
        videoPlayer?.pause()
    }

    fun stop(){
        videoPlayer?.stop()
    }

    /**
     * 控制自动根据设备方向旋转切换。
     * order:true：跟随自然
     *       false：固定竖屏
     */
    fun setAutoOrientation(order: Boolean){
        // Maps true to 1 and false to 2 for setOrientationHelper.
        val autoOrientation = if(order) 1 else 2
        binding?.root?.setOrientationHelper(context as FragmentActivity,autoOrientation)
    }

    /** Waits for the device to be held upright; release() stops it if that never comes. */
    private var uprightListener: OrientationEventListener? = null

    /**
     * Leaving full screen: the activity has asked for portrait, and it lets the system choose the
     * orientation again only once the device is held upright. Done at once, the sensor would turn
     * a device still held sideways straight back to landscape.
     */
    fun unlockOrientationWhenUpright() {
        uprightListener?.disable()
        // The previous listener is disabled first, so at most one upright watcher is active.
        uprightListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(degrees: Int) {
                // Accepts readings within 30 degrees of upright. For example, 345 or 10 passes,
                // while 90 does not, and the unknown reading of -1 is also excluded.
                if (degrees in 0..30 || degrees >= 330) {
                    // The listener disables itself, so the orientation is unlocked only once.
                    disable()
                    (context as FragmentActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }.apply { enable() }
    }

    /**
     * 隐藏带全屏按钮
     */
    fun setFullViewVisibility(visible: Int){
        // Expects a View visibility constant such as View.GONE or View.VISIBLE.
        binding?.kSwitchControlLayer?.visibility = visible
    }

    /**
     * 在活动对于configuration发生变化的时候执行
     * @param config 设备的方向
     * @param orientation 视频方向
     */
    fun onViewChange(config:Int,orientation:String = "1"){
        // On API 19 and above, getRealSize includes the system bars in the measured size.
        val dm = (context as AppCompatActivity).windowManager.defaultDisplay
        val point = Point()
        if (Build.VERSION.SDK_INT >= 19)
            dm.getRealSize(point)
        else
            dm.getSize(point)
        val width = point.x.toFloat()
        val height = point.y.toFloat()
        if(orientation == "1"){//横版视频
            if (config == Configuration.ORIENTATION_LANDSCAPE) {//手机横屏
                // 1.778 is roughly 16/9. A narrower screen fits the width: 2000x1200 (ratio 1.67)
                // gives 2000x1125. A wider screen fits the height: 2400x1080 gives 1920x1080.
                if(width / height < 1.778f)
                    playerView?.layoutParams = LayoutParams(width.toInt(),(width / 16 * 9).toInt())
                else
                    playerView?.layoutParams = LayoutParams((height / 9 * 16).toInt(),height.toInt())
            }else{
                // On a portrait device, the video takes the full width at 16:9. A width of 1080
                // gives a height of 607, because toInt truncates 607.5.
                playerView?.layoutParams = LayoutParams(width.toInt(),(width / 16 * 9).toInt())
            }
        }else{//竖版视频
            if (config == Configuration.ORIENTATION_LANDSCAPE) {//手机横屏
                // A vertical video on a landscape screen takes the full height, with width =
                // height × 9/16.
                playerView?.layoutParams = LayoutParams((height / 16 * 9).toInt(),height.toInt())
            }else{
                // A vertical video on a portrait screen takes the full width, with height = width
                // × 16/9. A width of 1080 gives 1920.
                playerView?.layoutParams = LayoutParams(width.toInt(),(width / 9 * 16).toInt())
            }
        }
    }

    fun isPlaying(): Boolean{
        // Reports false when no player exists.
        return videoPlayer?.isPlaying ?: false
    }

    fun currentSpeed(): Float{
        // Falls back to 1f when no player exists.
        return videoPlayer?.playbackSpeed ?: 1f
    }

    fun setSpeed(speed:Float){
        // The speed is set only when it differs from the current one. With no player the
        // comparison is true, but the safe call does nothing.
        if(speed != videoPlayer?.playbackSpeed){
            videoPlayer?.setPlaybackSpeed(speed)
        }
    }

    /**
     * 回退释放资源
     */
    fun release(){
        (context as AppCompatActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The player is released in a fixed order: the upright watcher is stopped, the player is
        // paused and stopped, the view is paused and finished, and the player is shut down last.
        uprightListener?.disable()
        videoPlayer?.pause()
        videoPlayer?.stop()
        playerView?.onPause()
        playerView?.finish()
        videoPlayer?.shutdown()
    }

    /**
     * Every callback has an empty default body, so subclasses override only the ones they need.
     */
    abstract class OnVideoPlayListener{
        /**
         * 在调用原播放暂停的回调方法前回调
         */
        open fun onPlayPre(videoPlayer: Player?){

        }

        /**
         * 在调用原播放暂停的回调方法后回调
         */
        open fun onPlayAfter(videoPlayer: Player?){

        }

        /**
        * 在调用原播放暂停的回调方法前回调
        */
        open fun onPausePre(videoPlayer: Player?){

        }

        /**
         * 在调用原播放暂停的回调方法后回调
         */
        open fun onPauseAfter(videoPlayer: Player?){

        }

        open fun onComplete(){

        }
    }

    /**
     * Passing null stops all callbacks.
     */
    fun setOnVideoPlayListener(listener: OnVideoPlayListener?){
        this.listener = listener
    }
}
