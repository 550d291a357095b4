/*
 * Declares the contract for an on-screen playback controller tied to a PxPlayer: it is bound to a
 * player and an anchor view, shown or hidden (optionally with a timeout), fed key, touch and
 * trackball input, and told about playback start, end and state changes.
 */
package co.dalmelor.ott.android.vectra.view.player;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import co.dalmelor.player.PxPlayer;

public interface CustomMediaController {

    void setMediaPlayer(PxPlayer player);

    void setAnchorView(View view);

    boolean dispatchKeyEvent(KeyEvent event);

    void show();

    void show(int timeoutMs);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    boolean onTrackballEvent(MotionEvent ev);

    boolean onTouchEvent(MotionEvent event);

    void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev);

    void pause();

    void onFinishInflate();

    View getViewById(int id);

    void onPlaybackStarted();

    void onPlaybackEnd();

    void onStateChanged(boolean playWhenReady, int playbackState);
}
