// Stand-in for KMedia (com.jcodeing.kmedia): written from the app's callers, not from the library.
// The player the app drives (weight/CustomVideoView.kt, pktest/ai/util/ZxVideoPopupWindow.java):
// it plays through the IMediaPlayer given to init (exo.ExoMediaPlayer, over android.media.MediaPlayer)
// and reports state changes, prepared, progress (every update delay, on the main looper),
// seek, buffering, errors and completion to its listeners.
package com.jcodeing.kmedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.jcodeing.kmedia.assist.AudioMgrHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Player implements IPlayer {

  private final Context context;
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private IMediaPlayer mediaPlayer;
  private Uri uri;
  private int playbackState = STATE_IDLE;
  private boolean playWhenReady;
  private float playbackSpeed = 1f;
  private long updatePlayProgressDelayMs = 1000;
  private SurfaceHolder display;

  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      if (!isPlaying()) {
        return;
      }
      long position = getCurrentPosition();
      long duration = getDuration();
      for (Listener l : listeners) {
        l.onPlayProgress(position, duration);
      }
      handler.postDelayed(this, updatePlayProgressDelayMs);
    }
  };

  public Player(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    // The volume helper (AudioMgrHelper.i()) works on the audio service of this context.
    AudioMgrHelper.init(this.context);
  }

  /** Plays through the given engine from now on; returns this player. */
  public Player init(IMediaPlayer mediaPlayer) {
    if (this.mediaPlayer != null && this.mediaPlayer != mediaPlayer) {
      this.mediaPlayer.release();
    }
    this.mediaPlayer = mediaPlayer;
    mediaPlayer.setListener(engineListener);
    if (display != null) {
      mediaPlayer.setDisplay(display);
    }
    setState(STATE_IDLE);
    return this;
  }

  /** How often onPlayProgress is reported while playing. */
  public void setUpdatePlayProgressDelayMs(long delayMs) {
    updatePlayProgressDelayMs = delayMs > 0 ? delayMs : 1000;
  }

  /** Used by video.PlayerView to show the video on its surface (null detaches it). */
  public void setDisplay(SurfaceHolder holder) {
    display = holder;
    if (mediaPlayer != null) {
      mediaPlayer.setDisplay(holder);
    }
  }

  /** Loads the media at uri and plays it once prepared. */
  @Override
  public boolean play(Uri uri) {
    if (mediaPlayer == null || uri == null) {
      return false;
    }
    this.uri = uri;
    stopProgress();
    playWhenReady = true;
    try {
      mediaPlayer.reset();
      mediaPlayer.setDataSource(context, uri);
      setState(STATE_BUFFERING);
      mediaPlayer.prepareAsync();
      return true;
    } catch (Exception e) {
      fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, e);
      return false;
    }
  }

  /** Plays the loaded media: resumes, restarts after the end, or reloads after stop. */
  @Override
  public void play() {
    if (playbackState == STATE_IDLE) {
      if (uri != null) {
        play(uri);
      }
    } else {
      start();
    }
  }

  @Override
  public void start() {
    playWhenReady = true;
    if (mediaPlayer == null) {
      return;
    }
    if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
      mediaPlayer.start();
      setState(STATE_READY);
      startProgress();
    }
  }

  @Override
  public void pause() {
    playWhenReady = false;
    stopProgress();
    if (mediaPlayer != null && playbackState == STATE_READY && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  @Override
  public void stop() {
    playWhenReady = false;
    stopProgress();
    if (mediaPlayer == null || playbackState == STATE_IDLE) {
      return;
    }
    if (playbackState == STATE_BUFFERING) {
      mediaPlayer.reset();
    } else {
      mediaPlayer.stop();
    }
    setState(STATE_IDLE);
  }

  @Override
  public void seekTo(long ms) {
    if (mediaPlayer != null && (playbackState == STATE_READY || playbackState == STATE_ENDED)) {
      mediaPlayer.seekTo(Math.max(0, ms));
    }
  }

  /** Releases the engine; the player can't play afterwards. */
  @Override
  public void shutdown() {
    playWhenReady = false;
    stopProgress();
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    setState(STATE_IDLE);
  }

  @Override
  public int getPlaybackState() {
    return playbackState;
  }

  @Override
  public boolean isPlaying() {
    return mediaPlayer != null && playbackState == STATE_READY && mediaPlayer.isPlaying();
  }

  @Override
  public float getPlaybackSpeed() {
    return playbackSpeed;
  }

  @Override
  public boolean setPlaybackSpeed(float speed) {
    if (speed <= 0) {
      return false;
    }
    playbackSpeed = speed;
    return mediaPlayer == null || mediaPlayer.setPlaybackSpeed(speed);
  }

  @Override
  public long getCurrentPosition() {
    if (mediaPlayer == null || playbackState == STATE_IDLE || playbackState == STATE_BUFFERING) {
      return 0;
    }
    return mediaPlayer.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    if (mediaPlayer == null || playbackState == STATE_IDLE || playbackState == STATE_BUFFERING) {
      return 0;
    }
    return Math.max(0, mediaPlayer.getDuration());
  }

  @Override
  public void addListener(Listener listener) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
      listener.onAdded();
    }
  }

  @Override
  public void removeListener(Listener listener) {
    if (listener != null && listeners.remove(listener)) {
      listener.onRemoved();
    }
  }

  private void setState(int state) {
    if (playbackState == state) {
      return;
    }
    playbackState = state;
    for (Listener l : listeners) {
      l.onStateChanged(state);
    }
  }

  private void startProgress() {
    handler.removeCallbacks(progressUpdater);
    handler.post(progressUpdater);
  }

  private void stopProgress() {
    handler.removeCallbacks(progressUpdater);
  }

  private void fail(int what, int extra, Exception e) {
    stopProgress();
    playWhenReady = false;
    if (mediaPlayer != null) {
      mediaPlayer.reset();
    }
    setState(STATE_IDLE);
    for (Listener l : listeners) {
      l.onError(what, extra, e);
    }
  }

  private final IMediaPlayer.Listener engineListener = new IMediaPlayer.Listener() {
    @Override
    public void onPrepared() {
      if (mediaPlayer == null) {
        return;
      }
      if (playbackSpeed != 1f) {
        mediaPlayer.setPlaybackSpeed(playbackSpeed);
      }
      setState(STATE_READY);
      for (Listener l : listeners) {
        l.onPrepared();
      }
      if (playWhenReady && playbackState == STATE_READY) {
        mediaPlayer.start();
        startProgress();
      }
    }

    @Override
    public void onCompletion() {
      stopProgress();
      long duration = getDuration();
      for (Listener l : listeners) {
        l.onPlayProgress(duration, duration);
      }
      setState(STATE_ENDED);
      for (Listener l : listeners) {
        l.onCompletion();
      }
    }

    @Override
    public boolean onError(int what, int extra, Exception e) {
      fail(what, extra, e);
      return true;
    }

    @Override
    public void onSeekComplete() {
      for (Listener l : listeners) {
        l.onSeekComplete();
      }
    }

    @Override
    public void onBufferingUpdate(int percent) {
      for (Listener l : listeners) {
        l.onBufferingUpdate(percent);
      }
    }

    @Override
    public boolean onInfo(int what, int extra) {
      boolean handled = false;
      for (Listener l : listeners) {
        handled |= l.onInfo(what, extra);
      }
      return handled;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
      for (Listener l : listeners) {
        l.onVideoSizeChanged(width, height, 0, 1f);
      }
    }
  };
}
