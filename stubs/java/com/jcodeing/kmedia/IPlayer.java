// Stand-in for KMedia (com.jcodeing.kmedia): written from the app's callers, not from the library.
// The player's API and the listener the app implements (weight/CustomVideoView.kt overrides every
// Listener method; PlayerListener gives them default bodies).
package com.jcodeing.kmedia;

import android.content.Intent;
import android.net.Uri;

public interface IPlayer {

  /** Nothing loaded, or stopped / shut down. */
  int STATE_IDLE = 1;
  /** Loading the media. */
  int STATE_BUFFERING = 2;
  /** Prepared: start, pause and seek work. */
  int STATE_READY = 3;
  /** Played to the end. */
  int STATE_ENDED = 4;

  interface Listener {
    void onAdded();

    void onRemoved();

    void onPrepared();

    /** Called every update delay while playing; position and duration in ms. */
    boolean onPlayProgress(long position, long duration);

    void onPositionUnitProgress(long position, int posUnitIndex, int posUnitState);

    void onABProgress(long position, long duration, int abState);

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    int onCompletion();

    boolean onInfo(int what, int extra);

    boolean onError(int what, int extra, Exception e);

    void onStateChanged(int playbackState);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
        float pixelWidthHeightRatio);

    boolean onAudioFocusChange(int focusChange);

    boolean onIntent(Intent intent);

    void onNotificationRequired(int order);
  }

  boolean play(Uri uri);

  void play();

  void start();

  void pause();

  void stop();

  void seekTo(long ms);

  void shutdown();

  int getPlaybackState();

  boolean isPlaying();

  float getPlaybackSpeed();

  boolean setPlaybackSpeed(float speed);

  long getCurrentPosition();

  long getDuration();

  void addListener(Listener listener);

  void removeListener(Listener listener);
}
