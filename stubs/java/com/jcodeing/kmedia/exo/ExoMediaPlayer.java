// Stand-in for KMedia's exo module (com.jcodeing.kmedia.exo): written from the app's callers, not
// from the library. The app builds its players with `Player(context).init(ExoMediaPlayer(context))`;
// here the engine is android.media.MediaPlayer (no ExoPlayer is served).
package com.jcodeing.kmedia.exo;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.jcodeing.kmedia.IMediaPlayer;

import java.io.IOException;

public class ExoMediaPlayer implements IMediaPlayer {

  private final MediaPlayer mediaPlayer = new MediaPlayer();
  private Listener listener;
  private float speed = 1f;

  public ExoMediaPlayer(Context context) {
    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        .build());
    mediaPlayer.setOnPreparedListener(mp -> {
      if (listener != null) listener.onPrepared();
    });
    mediaPlayer.setOnCompletionListener(mp -> {
      if (listener != null) listener.onCompletion();
    });
    // The exception given to onError is always null in this stub, because MediaPlayer reports only
    // the what and extra codes.
    mediaPlayer.setOnErrorListener((mp, what, extra) ->
        listener != null && listener.onError(what, extra, null));
    mediaPlayer.setOnSeekCompleteListener(mp -> {
      if (listener != null) listener.onSeekComplete();
    });
    mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
      if (listener != null) listener.onBufferingUpdate(percent);
    });
    mediaPlayer.setOnInfoListener((mp, what, extra) ->
        listener != null && listener.onInfo(what, extra));
    mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
      if (listener != null) listener.onVideoSizeChanged(width, height);
    });
  }

  @Override
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void setDataSource(Context context, Uri uri) throws IOException {
    mediaPlayer.setDataSource(context, uri);
  }

  @Override
  public void prepareAsync() {
    mediaPlayer.prepareAsync();
  }

  @Override
  public void start() {
    mediaPlayer.start();
    applySpeed();
  }

  @Override
  public void pause() {
    mediaPlayer.pause();
  }

  @Override
  public void stop() {
    mediaPlayer.stop();
  }

  @Override
  public void reset() {
    mediaPlayer.reset();
  }

  @Override
  public void release() {
    listener = null;
    mediaPlayer.release();
  }

  @Override
  public void seekTo(long ms) {
    // Positions beyond Integer.MAX_VALUE milliseconds are clamped, because
    // android.media.MediaPlayer seeks by int, while ExoPlayer's seekTo takes a long.
    mediaPlayer.seekTo((int) Math.min(Integer.MAX_VALUE, ms));
  }

  @Override
  public boolean isPlaying() {
    try {
      return mediaPlayer.isPlaying();
    } catch (IllegalStateException e) {
      return false;
    }
  }

  @Override
  public long getCurrentPosition() {
    return mediaPlayer.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return mediaPlayer.getDuration();
  }

  /**
   * MediaPlayer resumes playback when given a speed, so a paused player keeps the speed and takes
   * it on the next start.
   */
  @Override
  public boolean setPlaybackSpeed(float speed) {
    this.speed = speed;
    return !isPlaying() || applySpeed();
  }

  @Override
  public float getPlaybackSpeed() {
    return speed;
  }

  @Override
  public void setDisplay(SurfaceHolder holder) {
    mediaPlayer.setDisplay(holder);
  }

  private boolean applySpeed() {
    try {
      mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
      return true;
    } catch (IllegalStateException | IllegalArgumentException e) {
      return false;
    }
  }
}
