// Stand-in for KMedia (com.jcodeing.kmedia): written from the app's callers, not from the library.
// The media engine a Player drives (the app hands one to Player.init); exo.ExoMediaPlayer is the
// one the app uses.
package com.jcodeing.kmedia;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface IMediaPlayer {

  /** What the engine reports back to its Player. */
  interface Listener {
    void onPrepared();

    void onCompletion();

    boolean onError(int what, int extra, Exception e);

    void onSeekComplete();

    void onBufferingUpdate(int percent);

    boolean onInfo(int what, int extra);

    void onVideoSizeChanged(int width, int height);
  }

  void setListener(Listener listener);

  void setDataSource(Context context, Uri uri) throws IOException;

  /** Prepares without blocking; Listener.onPrepared follows. */
  void prepareAsync();

  void start();

  void pause();

  void stop();

  void reset();

  void release();

  void seekTo(long ms);

  boolean isPlaying();

  long getCurrentPosition();

  long getDuration();

  /** Returns whether the engine took the speed. */
  boolean setPlaybackSpeed(float speed);

  float getPlaybackSpeed();

  void setDisplay(SurfaceHolder holder);
}
