// Stand-in for KMedia (com.jcodeing.kmedia.video): written from the app's callers, not from the
// library. The view a Player shows its video in: a SurfaceView, a shutter (cover) image over it
// until the video has a size, and the controls of the app's layout, found by the kmedia R ids
// (k_play, k_pause, k_position_tv, k_duration_tv, k_progress_bar, k_shutter, k_ctrl_group).
package com.jcodeing.kmedia.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.R;

import java.util.Locale;

/**
 * Connects a Player to a SurfaceView and to the layout's controls, which it looks up by the kmedia
 * ids. ensureParts finds or creates the surface at index 0 and a black shutter just above it, and
 * wires the play, pause and seek-bar listeners. setPlayer registers uiListener and passes the
 * holder to the player if its surface is already valid; otherwise surfaceCallback passes it once
 * the surface is created. Player events and button clicks both lead to updateControls. While
 * userSeeking is true, the progress bar is left alone, and the seek is sent when the touch ends.
 * setOrientationHelper saves the orientation from its first call, and finish() restores it.
 */
public class PlayerView extends FrameLayout {

  /** setOrientationHelper modes: 0 leaves the activity's orientation alone. */
  private static final int ORIENTATION_FOLLOW_SENSOR = 1;
  private static final int ORIENTATION_PORTRAIT = 2;

  private Player player;
  private SurfaceView surfaceView;
  private View shutterView;
  private Activity orientationActivity;
  private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
  private boolean userSeeking;

  public PlayerView(Context context) {
    super(context);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ensureParts();
  }

  public void setPlayer(Player player) {
    if (this.player == player) {
      return;
    }
    ensureParts();
    detachPlayer();
    this.player = player;
    if (player != null) {
      player.addListener(uiListener);
      SurfaceHolder holder = surfaceView.getHolder();
      if (holder.getSurface() != null && holder.getSurface().isValid()) {
        player.setDisplay(holder);
      }
    }
    updateControls();
  }

  public Player getPlayer() {
    return player;
  }

  /** The group of control layers in this view, or null when the layout has none. */
  public ControlGroupView getControlGroup() {
    View group = findViewById(R.id.k_ctrl_group);
    if (group instanceof ControlGroupView) {
      return (ControlGroupView) group;
    }
    return findControlGroup(this);
  }

  /**
   * Lets the activity's orientation follow the device (mode 1) or keeps it portrait (mode 2);
   * mode 0 leaves it alone. finish() gives the activity its former orientation back.
   */
  public void setOrientationHelper(Activity activity, int mode) {
    if (activity == null) {
      return;
    }
    if (orientationActivity == null) {
      savedOrientation = activity.getRequestedOrientation();
    }
    orientationActivity = activity;
    if (mode == ORIENTATION_FOLLOW_SENSOR) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    } else if (mode == ORIENTATION_PORTRAIT) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      activity.setRequestedOrientation(savedOrientation);
    }
  }

  /** The host's onPause: playback pauses. */
  public void onPause() {
    if (player != null) {
      player.pause();
    }
    updateControls();
  }

  /** The view is done: it lets go of its player and gives back the activity's orientation. */
  public void finish() {
    detachPlayer();
    player = null;
    if (orientationActivity != null) {
      orientationActivity.setRequestedOrientation(savedOrientation);
      orientationActivity = null;
    }
  }

  /** The image over the video until the video has a size (an ImageView). */
  public View getShutterView() {
    ensureParts();
    return shutterView;
  }

  public View getSurfaceView() {
    ensureParts();
    return surfaceView;
  }

  private void ensureParts() {
    if (surfaceView == null) {
      surfaceView = findSurface(this);
      if (surfaceView == null) {
        surfaceView = new SurfaceView(getContext());
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));
      }
      surfaceView.getHolder().addCallback(surfaceCallback);
    }
    if (shutterView == null) {
      shutterView = findViewById(R.id.k_shutter);
      if (shutterView == null) {
        ImageView shutter = new ImageView(getContext());
        shutter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        shutter.setBackgroundColor(Color.BLACK);
        addView(shutter, indexOfChild(surfaceView) + 1,
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shutterView = shutter;
      }
      View play = findViewById(R.id.k_play);
      if (play != null) {
        play.setOnClickListener(v -> {
          if (player != null) {
            player.play();
          }
          updateControls();
        });
      }
      View pause = findViewById(R.id.k_pause);
      if (pause != null) {
        pause.setOnClickListener(v -> {
          if (player != null) {
            player.pause();
          }
          updateControls();
        });
      }
      View progress = findViewById(R.id.k_progress_bar);
      if (progress instanceof SeekBar) {
        ((SeekBar) progress).setOnSeekBarChangeListener(seekListener);
      }
    }
  }

  private void detachPlayer() {
    if (player != null) {
      player.removeListener(uiListener);
      player.setDisplay(null);
    }
  }

  /** Play/pause buttons, position, duration and progress bar from the player. */
  private void updateControls() {
    boolean playing = player != null && player.isPlaying();
    View play = findViewById(R.id.k_play);
    View pause = findViewById(R.id.k_pause);
    if (play != null && pause != null) {
      play.setVisibility(playing ? View.GONE : View.VISIBLE);
      pause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }
    long position = player != null ? player.getCurrentPosition() : 0;
    long duration = player != null ? player.getDuration() : 0;
    showProgress(position, duration);
  }

  private void showProgress(long position, long duration) {
    View positionTv = findViewById(R.id.k_position_tv);
    if (positionTv instanceof TextView) {
      ((TextView) positionTv).setText(formatTime(position));
    }
    View durationTv = findViewById(R.id.k_duration_tv);
    if (durationTv instanceof TextView) {
      ((TextView) durationTv).setText(formatTime(duration));
    }
    View progress = findViewById(R.id.k_progress_bar);
    if (progress instanceof SeekBar && !userSeeking) {
      SeekBar bar = (SeekBar) progress;
      bar.setMax((int) Math.min(Integer.MAX_VALUE, duration));
      bar.setProgress((int) Math.min(Integer.MAX_VALUE, position));
    }
  }

  /** 65000 ms gives "01:05"; an hour or more gives "1:01:05". */
  private static String formatTime(long ms) {
    long seconds = Math.max(0, ms) / 1000;
    long h = seconds / 3600;
    long m = seconds / 60 % 60;
    long s = seconds % 60;
    return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        : String.format(Locale.US, "%02d:%02d", m, s);
  }

  private static SurfaceView findSurface(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof SurfaceView) {
        return (SurfaceView) child;
      }
      if (child instanceof ViewGroup) {
        SurfaceView found = findSurface((ViewGroup) child);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static ControlGroupView findControlGroup(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof ControlGroupView) {
        return (ControlGroupView) child;
      }
      if (child instanceof ViewGroup) {
        ControlGroupView found = findControlGroup((ViewGroup) child);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      if (player != null) {
        player.setDisplay(holder);
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      if (player != null) {
        player.setDisplay(null);
      }
    }
  };

  private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
        View positionTv = findViewById(R.id.k_position_tv);
        if (positionTv instanceof TextView) {
          ((TextView) positionTv).setText(formatTime(progress));
        }
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      userSeeking = false;
      if (player != null) {
        player.seekTo(seekBar.getProgress());
      }
    }
  };

  private final IPlayer.Listener uiListener = new PlayerListener() {
    @Override
    public void onPrepared() {
      updateControls();
    }

    @Override
    public boolean onPlayProgress(long position, long duration) {
      updateControls();
      return false;
    }

    @Override
    public void onStateChanged(int playbackState) {
      updateControls();
    }

    @Override
    public int onCompletion() {
      updateControls();
      return 0;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
        float pixelWidthHeightRatio) {
      if (shutterView != null && width > 0 && height > 0) {
        shutterView.setVisibility(View.GONE);
      }
    }
  };
}
