/*
 * A playback-control overlay that attaches itself to an anchor view, inflates its own layout and
 * drives a PxPlayer through that player's PlayerControlsCompat. Visibility goes through show and
 * hide with a short alpha fade. A Handler posts FADE_OUT after a timeout, plus SHOW_PROGRESS ticks
 * that refresh the seek bar, the time labels and the live or on-demand layout about once a second
 * while playing. The seek bar always spans 0..LIVE_RANGE_MAX: on demand it maps position over
 * duration, and in live mode it maps a fraction of the live window that is passed to seekLiveTo.
 * Nothing is shown until setActive is called, and setMediaPlayer must come before any path that
 * reads player directly.
 */
package co.dalmelor.ott.android.vectra.view.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalmelor.ott.android.vectra.R;
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader;
import co.dalmelor.ott.android.vectra.view.player.options.PlayerSettingsDisplayer;
import co.dalmelor.player.PlayerControlsCompat;
import co.dalmelor.player.PxPlayer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

/**
 * Starts GONE and holds no children until setAnchorView inflates the layout. The protected
 * resource ids below are read at inflation or update time, so a subclass that changes them before
 * those calls changes what is inflated and drawn.
 */
public class StyledMediaController extends FrameLayout implements CustomMediaController, PlayerLoadingView {

    /**
     * Duration in milliseconds of the fade-in and fade-out, and of the fade back in that show
     * starts when the controller is already visible.
     */
    private static final long FADE_DURATION = 175;

    private static final String AUTO_ITEM_REAL_VALUE = "Automatyczna";

    /**
     * Seek bar maximum. Progress is in thousandths: 500 is halfway through the on-demand duration
     * or the live window. Buffer percent is scaled to the same range.
     */
    protected static final int LIVE_RANGE_MAX = 1000;

    protected final HashMap<String, String> languageMap = new HashMap<>();

    /**
     * Used for the live-only calls (isLiveMode, canShift, getLivePosition, seekLiveTo, seekLive,
     * disableWindowStart). mediaPlayerControl handles generic play, pause, seek and position. Both
     * are set together in setMediaPlayer, but the null guards check only mediaPlayerControl.
     */
    protected PxPlayer player;
    protected PlayerControlsCompat mediaPlayerControl;

    protected View mRoot;
    protected ImageView mPauseButton;
    protected ImageView lockFullscreenBtn;
    protected ImageView mSettings;
    protected ImageView smpMediaControllerNext15Iv;
    protected ImageView smpMediaControllerBack15Iv;
    protected ImageView smpMediaControllerNextIv;
    protected ImageView smpMediaControllerPrevIv;

    protected ConstraintLayout viewMediaControllerProgressRootLl;
    protected View mQualitySettingsFrame;
    protected RecyclerView videoQualityList;
    protected ImageView closeQualityBtn;
    protected SeekBar mProgress;
    protected TextView mEndTime;
    protected TextView mCurrentTime;
    protected ImageView channelLogo;
    protected TextView header;
    protected View toolbar;
    protected ImageView closeBtn;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, setProgress
     * leaves the bar alone and returns 0, and SHOW_PROGRESS stops rescheduling, so the thumb is
     * not pulled away from the finger.
     */
    protected boolean mDragging;
    /**
     * Formats live positions as hours, minutes and seconds in formatTime, using the default time
     * zone.
     */
    protected final SimpleDateFormat sdf;
    protected OnReplayLive onReplayLive;
    protected OnSeekLive onSeekLive;
    protected AudioManager audioManager;
    protected ActionListener actionListener;
    /**
     * mFormatter writes into this builder, and stringForTime clears it before each call so earlier
     * results do not pile up in the returned string.
     */
    protected StringBuilder mFormatBuilder;
    protected Formatter mFormatter;
    /**
     * Parent set by setAnchorView. show and hide only act once it is non-null.
     */
    protected ViewGroup mAnchor;
    protected Context mContext;
    /**
     * A MessageHandler created on the constructing thread's looper. It carries both FADE_OUT and
     * SHOW_PROGRESS.
     */
    protected Handler mHandler;

    protected int layout = R.layout.smp_media_controller;
    protected int subtitlesSelectedColor = R.color.smp_subtitles_text_selected;
    protected int subtitlesNotSelectedColor = R.color.smp_subtitles_text_not_selected;
    protected int multiaudioSelectedColor = R.color.smp_subtitles_text_selected;
    protected int multiaudioNotSelectedColor = R.color.smp_subtitles_text_not_selected;
    protected int multiaudioItemLayout = R.layout.item_smp_subtitles;

    protected boolean needToHideBottombar = true;
    protected int playDrawable = R.drawable.ic_player_play;
    protected int pauseDrawable = R.drawable.ic_player_pause;
    protected int qualityItemView = R.layout.item_quality;

    protected int selectedColor = android.R.color.white;
    protected int notSelectedColor = R.color.smp_video_quality_text_not_selected;
    protected int noSubtitlesText = R.string.no_subtitles_text;

    /**
     * Message codes for mHandler. DEFAULT_TIME_OUT keeps the controls up for 5000 ms after the
     * last interaction.
     */
    protected static final int FADE_OUT = 1;
    protected static final int SHOW_PROGRESS = 2;
    protected static final int DEFAULT_TIME_OUT = 5000;
    /**
     * Horizontal margins of the progress row in dp, converted by pxFromDp in
     * onConfigurationChanged: 30 dp in landscape, 8 dp otherwise.
     */
    private static final float MARGINS_VERTICAL = 8;
    private static final float MARGINS_HORIZONTAL = 30;

    /**
     * Cached result of player.isLive(), refreshed only by updateLiveButtonState. While true,
     * setProgress pins the live bar at LIVE_RANGE_MAX.
     */
    protected boolean isWindowEndOnLive = false;

    /**
     * No-op fallback, so actionListener is non-null after construction and after
     * setActionListener(null).
     */
    protected final ActionListener defActionListener = new ActionListener() {
        public void onBackPressed() {
        }
    };

    private KeepScreenOnListener keepScreenOnListener;

    private PlayerSettingsDisplayer playerSettingsDisplayer;

    protected PlayerUiDataProvider playerUiDataProvider = null;
    /**
     * Read only in initControllerView, so changing it after inflation takes effect on the next
     * setAnchorView.
     */
    private boolean isFullscreenLockHidden;

    /**
     * Delegates with the fullscreen-lock button left visible.
     */
    public StyledMediaController(Context context) {
        this(context, false);
    }

    /**
     * Child view fields stay null until setAnchorView inflates the layout, so setters that touch
     * them, such as setTitle or setCloseBtnListener, must be called after it.
     */
    public StyledMediaController(Context context, boolean isFullscreenLockHidden) {
        super(context);
        this.isFullscreenLockHidden = isFullscreenLockHidden;
        this.sdf = new SimpleDateFormat("HH:mm:ss");
        this.actionListener = this.defActionListener;
        this.mHandler = new StyledMediaController.MessageHandler(this);
        this.setVisibility(View.GONE);
        this.mContext = context;
        this.audioManager = ((AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE));
    }

    public void setTitle(String title) {
        this.header.setText(title);
    }

    public void setOnReplayLiveCallback(OnReplayLive onReplayLive) {
        this.onReplayLive = onReplayLive;
    }

    /**
     * Passing null restores the no-op default instead of storing null.
     */
    public void setActionListener(ActionListener actionListener) {
        if (actionListener == null) {
            this.actionListener = this.defActionListener;
        } else {
            this.actionListener = actionListener;
        }
    }

    public void setCloseBtnListener(OnClickListener onClickListener) {
        this.closeBtn.setOnClickListener(onClickListener);
    }

    public void setOnLockFullscreenBtnListener(OnClickListener onClickListener) {
        this.lockFullscreenBtn.setOnClickListener(onClickListener);
    }

    public TextView getCurrentTime() {
        return this.mCurrentTime;
    }

    /**
     * With a stream volume of 6 out of a maximum of 15, this returns 0.4.
     */
    protected float getVolume() {
        // The ratio of current to maximum volume.
        return ((float) this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * mRoot is set only by makeControllerView, so this re-binds the children only if that method
     * has already run.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (this.mRoot != null) {
            this.initControllerView(this.mRoot);
        }
    }

    /**
     * player must be non-null, since its controls are fetched at once. The pause icon is refreshed
     * right away; updateFullScreen is empty in this class.
     */
    @Override
    public void setMediaPlayer(PxPlayer player) {
        this.player = player;
        mediaPlayerControl = player.getPlayerControls();
        this.updatePausePlay();
        this.updateFullScreen();
    }

    @Override
    public View getViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * The anchor must be a ViewGroup, because of the cast. Each call discards the old children and
     * inflates a fresh layout, so listeners wired in initControllerView are rebuilt as well.
     */
    @Override
    public void setAnchorView(View view) {
        this.mAnchor = (ViewGroup) view;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.removeAllViews();
        View v = this.makeControllerView();
        this.addView(v, frameParams);
        // Full width and content height, pinned to the anchor's bottom.
        FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Android refuses to add a view that still has a parent, so the controller is detached
        // from any earlier anchor first.
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        this.mAnchor.addView(this, tlp);
        // Forcing GONE makes show take the fade-in branch. It shows nothing unless setActive was
        // already called.
        this.setVisibility(View.GONE);
        this.show();
    }

    /**
     * Inflating with a null root drops the layout params of the XML root, so setAnchorView
     * supplies MATCH_PARENT params when adding the result.
     */
    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mRoot = inflater.inflate(this.layout, null);
        this.initControllerView(this.mRoot);
        return this.mRoot;
    }

    /**
     * Binds the child views and wires their listeners. The pause button and seek bar are
     * null-checked, while the other ids are dereferenced directly, so the layout must contain
     * them. Focus goes to the pause button for D-pad navigation.
     */
    protected void initControllerView(View v) {
        this.mPauseButton = this.findId(v, R.id.smpMediaControllerPlayIv);
        if (this.mPauseButton != null) {
            this.mPauseButton.requestFocus();
            this.mPauseButton.setOnClickListener(this.mPauseListener);
        }
        if (isFullscreenLockHidden) {
            findId(v, R.id.smpMediaControllerFullscrennLockIv).setVisibility(INVISIBLE);
        }
        this.smpMediaControllerBack15Iv = this.findId(v, R.id.smpMediaControllerBack15Iv);
        // doSeek takes seconds, so these buttons jump 15 seconds back and forward.
        this.smpMediaControllerBack15Iv.setOnClickListener(view -> this.doSeek(-15));
        this.smpMediaControllerNext15Iv = this.findId(v, R.id.smpMediaControllerNext15Iv);
        this.smpMediaControllerNext15Iv.setOnClickListener(view -> this.doSeek(15));
        this.smpMediaControllerPrevIv = this.findId(v, R.id.smpMediaControllerPrevIv);
        this.smpMediaControllerNextIv = this.findId(v, R.id.smpMediaControllerNextIv);
        this.mSettings = this.findId(v, R.id.smpMediaControllerSettingsIv);
        this.mSettings.setVisibility(VISIBLE);
        // The settings tap calls playerSettingsDisplayer directly, so setPlayerSettingsDisplayer
        // must run before the first tap.
        this.mSettings.setOnClickListener(this.mSettingsListener);

        this.viewMediaControllerProgressRootLl = this.findId(v, R.id.smpMediaControllerProgressRootLl);
        this.mQualitySettingsFrame = this.findId(v, R.id.smpMediaControllerQualityRootCl);
        this.mQualitySettingsFrame.setVisibility(View.GONE);
        this.videoQualityList = this.findId(v, R.id.smpMediaControllerQualityRv);
        this.videoQualityList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The base spacing is 20 divided by the screen density. At density 2.0 it is 10 px, which
        // gives 30 px sides in SpaceItemDecoration.
        videoQualityList.addItemDecoration(
                new SpaceItemDecoration((int) this.dpFromPx(getContext(), 20)));
        this.mProgress = this.findId(v, R.id.smpMediaControllerProgressSeekBar);
        if (this.mProgress != null) {
            this.mProgress.setOnSeekBarChangeListener(this.mSeekListener);
            // Both modes use the same 0..1000 range. updateMode sets it again for shiftable live
            // streams.
            this.mProgress.setMax(LIVE_RANGE_MAX);
        }

        this.mEndTime = this.findId(v, R.id.smpMediaControllerTimeTv);
        this.mCurrentTime = this.findId(v, R.id.smpMediaControllerTimeTv);
        this.mFormatBuilder = new StringBuilder();
        this.mFormatter = new Formatter(this.mFormatBuilder, Locale.getDefault());
        this.toolbar = this.mRoot.findViewById(R.id.smpMediaControllerGradientV);
        this.header = this.mRoot.findViewById(R.id.smpMediaControllerHeaderTv);
        this.closeBtn = this.findId(v, R.id.smpMediaControllerCloseIv);
        this.lockFullscreenBtn = this.findId(v, R.id.smpMediaControllerFullscrennLockIv);
        this.closeQualityBtn = this.findId(v, R.id.smpMediaControllerQualityCloseIv);
        // The close control toggles the quality panel rather than only hiding it.
        this.closeQualityBtn.setOnClickListener(view -> {
            if(this.mQualitySettingsFrame.getVisibility() == View.VISIBLE){
                this.mQualitySettingsFrame.setVisibility(View.GONE);
            } else {
                this.mQualitySettingsFrame.setVisibility(View.VISIBLE);
            }
        });


        this.channelLogo = this.findId(v, R.id.smpMediaControllerChannelLogoIv);

        // Tapping the logo background hides the controls immediately instead of waiting for
        // FADE_OUT.
        this.findId(v, R.id.smpMediaControllerChannelLogoBackground).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                StyledMediaController.this.hide();
            }
        });
    }

    /**
     * Empty ColorDrawables serve as the loader's placeholder arguments. An
     * IllegalArgumentException from the loader is logged, and the logo is then not brought to
     * front.
     */
    public void setChannelLogo(String url) {
        try {
            new GlideImageLoader().loadInto(url, this.channelLogo, new ColorDrawable(), new ColorDrawable(), new ColorDrawable(), true);
            this.channelLogo.bringToFront();
        } catch (IllegalArgumentException ex) {
            Timber.e(ex);
        }
    }

    public void clearChannelLogo() {
        this.channelLogo.setImageDrawable(null);
    }

    public void setChannelTitle(String title) {
        this.header.setText(title);
        this.header.bringToFront();
    }

    /**
     * Does nothing until setActive has been called.
     */
    public void show() {
        if (active) {
            this.show(DEFAULT_TIME_OUT);
        }
    }

    /**
     * Disables the pause button when the controls report that pausing is impossible. If calling
     * canPause raises IncompatibleClassChangeError, the button is left as it is.
     */
    protected void disableUnsupportedButtons() {
        if (mediaPlayerControl != null) {
            try {
                if (mPauseButton != null && !mediaPlayerControl.canPause()) {
                    mPauseButton.setEnabled(false);
                }
            } catch (IncompatibleClassChangeError e) {
            }
        }

    }

    /**
     * Set once by setActive and never cleared here. Both show overloads and isShowing require it.
     */
    boolean active;

    public void setActive() {
        active = true;
    }

    /**
     * Each call restarts the hide timer. For example, show(5000) and then show(5000) two seconds
     * later removes the first FADE_OUT, so the controls hide 5000 ms after the second call. A
     * timeout of 0 keeps them up until hide is called.
     */
    public void show(final int timeout) {
        if (active) {
            if (!this.isShowing() && this.mAnchor != null) {
                this.setProgress();
                if (this.mPauseButton != null) {
                    this.mPauseButton.requestFocus();
                }

                this.disableUnsupportedButtons();
                fadeIn();
            } else {
                // A fade-out still running is replaced by a fade back in, so its end action does not
                // hide the controller.
                this.animate().alpha(1f).setDuration(FADE_DURATION).start();
            }

            this.updatePausePlay();
            this.updateFullScreen();
            // Starts the SHOW_PROGRESS loop at once; MessageHandler reschedules it while
            // conditions hold.
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
            // The message is obtained before removeMessages, but it is not queued yet, so
            // removeMessages cancels only the earlier FADE_OUT and not this one.
            Message msg = mHandler.obtainMessage(FADE_OUT);
            mHandler.removeMessages(FADE_OUT);
            if (timeout != 0) {
                mHandler.sendMessageDelayed(msg, timeout);
            }
        }
    }

    /**
     * Only the end action sets GONE. The view stays VISIBLE, and isShowing stays true, for the
     * whole fade.
     */
    private void fadeOut() {
        this.setAlpha(1f);
        this.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }).start();
    }

    /**
     * Alpha is reset to 0 first, so each fade-in starts from fully transparent.
     */
    private void fadeIn() {
        setVisibility(VISIBLE);
        setAlpha(0f);
        this.animate().alpha(1f).setDuration(FADE_DURATION).start();
    }

    public void setPlayerUiDataProvider(PlayerUiDataProvider playerUiDataProvider) {
        this.playerUiDataProvider = playerUiDataProvider;
    }

    /**
     * Runs on playback start and on every SHOW_PROGRESS tick. On demand it shows the end time,
     * current time, bar, pause button and 15-second jumps. Live without timeshift hides the bar
     * and the current time. Live with timeshift keeps both and hides the pause button and the
     * jumps.
     */
    protected void updateMode() {
        boolean isLiveMode = this.isLiveMode();
        boolean isCanShift = this.canShift();

        this.mEndTime.setVisibility(isLiveMode ? View.GONE : View.VISIBLE);

        if ((!isLiveMode || isCanShift)) {
            mCurrentTime.setVisibility(View.VISIBLE);
        } else {
            mCurrentTime.setVisibility(View.GONE);
        }

        if (isLiveMode && !isCanShift) {
            mProgress.setVisibility(View.INVISIBLE);
        } else {
            mProgress.setVisibility(View.VISIBLE);
        }

        viewMediaControllerProgressRootLl.setBackground(isLiveMode ?
            new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorTransparent)) :
            ContextCompat.getDrawable(getContext(), R.drawable.background_progress_bar));
        viewMediaControllerProgressRootLl.setVisibility(View.VISIBLE);
        toolbar.setBackground(isLiveMode ?
            ContextCompat.getDrawable(getContext(), R.drawable.background_player_shadow_live) :
            ContextCompat.getDrawable(getContext(), R.drawable.background_player_shadow));
        mPauseButton.setVisibility(isLiveMode ? View.GONE : View.VISIBLE);
        smpMediaControllerNext15Iv.setVisibility(isLiveMode ? View.INVISIBLE : View.VISIBLE);
        smpMediaControllerBack15Iv.setVisibility(isLiveMode ? View.INVISIBLE : View.VISIBLE);

        if (isLiveMode && isCanShift) {
            this.updateLiveButtonState();
            this.mProgress.setMax(LIVE_RANGE_MAX);
        }

        // With no provider, prev and next stay hidden. With one, each button gets its listener
        // only when visible, and the logo and title are reloaded every time this runs.
        if (playerUiDataProvider == null) {
            smpMediaControllerPrevIv.setVisibility(GONE);
            smpMediaControllerNextIv.setVisibility(GONE);
        } else {
            smpMediaControllerPrevIv.setVisibility(playerUiDataProvider.isPrevEpisodeVisible() ? VISIBLE : GONE);
            if(smpMediaControllerPrevIv.getVisibility() == VISIBLE)
                smpMediaControllerPrevIv.setOnClickListener(playerUiDataProvider.getPrevEpisodeButtonClickAction());
            smpMediaControllerNextIv.setVisibility(playerUiDataProvider.isNextEpisodeVisible() ? VISIBLE : GONE);
            if(smpMediaControllerNextIv.getVisibility() == VISIBLE)
                smpMediaControllerNextIv.setOnClickListener(playerUiDataProvider.getNextEpisodeButtonClickAction());
            this.setChannelLogo(playerUiDataProvider.getPlayerLogoUrl());
            this.setChannelTitle(playerUiDataProvider.getPlayerTitle());
        }
        updateLiveTime();
    }

    public void setOnSeekLive(OnSeekLive onSeekLive) {
        this.onSeekLive = onSeekLive;
    }

    protected boolean canShift() {
        return this.player.canShift();
    }

    /**
     * Live mode and live edge are separate checks: setProgress reads this cached flag to pin the
     * bar at the end.
     */
    protected void updateLiveButtonState() {
        isWindowEndOnLive = player.isLive();
    }

    /**
     * Requires active as well as VISIBLE. During a fade-out this is still true until the end
     * action runs.
     */
    public boolean isShowing() {
        return active && this.getVisibility() == VISIBLE;
    }

    public void pause() {
        this.doPause();
    }

    /**
     * Only resumes. It never pauses, unlike doPauseResume used by the button.
     */
    public void play() {
        if (mediaPlayerControl != null && !mediaPlayerControl.isPlaying()) {
            this.doPauseResume();
        }
    }

    /**
     * Re-evaluates the live or on-demand layout for the new stream and hides the spinner.
     */
    @Override
    public void onPlaybackStarted() {
        this.updateMode();
        this.hideLoading();
    }

    @Override
    public void onPlaybackEnd() {

    }

    @Override
    public void onStateChanged(boolean playbackWhenReady, int playbackState) {

    }

    /**
     * Starts the fade-out, closes the quality panel and stops the progress ticks. An
     * IllegalArgumentException raised on the way is only logged.
     */
    public void hide() {
        if (this.mAnchor != null) {
            try {
                fadeOut();
                this.hideAllFrames();

                mHandler.removeMessages(SHOW_PROGRESS);
            } catch (IllegalArgumentException e) {
                this.log("already removed");
            }
        }
    }

    protected void hideAllFrames() {
        if (this.mQualitySettingsFrame != null) {
            this.mQualitySettingsFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the milliseconds and adds hours only when non-zero. For example, 3725000 ms is 3725 s,
     * giving "1:02:05", while 125000 ms gives "02:05".
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        this.mFormatBuilder.setLength(0);
        return hours > 0 ? this.mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : this.mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * The input is divided by 1000 before becoming a Date. updateLiveTime multiplies by 1000
     * first, so the two scalings cancel and the Date receives player.getCurrentPosition()
     * unchanged.
     */
    protected String formatTime(long timeMs) {
        long sec = timeMs / 1000L;
        return this.sdf.format(new Date(sec));
    }

    /**
     * Returns the current position in ms, or 0 with no bar update when there are no controls or a
     * drag is in progress. MessageHandler uses the return value to align its next tick.
     */
    protected int setProgress() {
        if (mediaPlayerControl == null || this.mDragging) {
            return 0;
        }

        int position = mediaPlayerControl.getCurrentPosition();

        long duration = mediaPlayerControl.getDuration();
        if (mProgress != null) {
            if (isLiveMode()) {
                this.log("isWindowEndOnLive=" + isWindowEndOnLive);
                if(isWindowEndOnLive){
                    this.mProgress.setProgress(LIVE_RANGE_MAX);
                } else {
                    // Off the live edge, the bar moves only while the live fraction times 1000 is
                    // at most 900. For example, 0.5 sets 500, while 0.95 leaves the bar where it
                    // was.
                    if(player.getLivePosition() * LIVE_RANGE_MAX <= LIVE_RANGE_MAX - ((float)LIVE_RANGE_MAX / 10)) {
                        this.mProgress.setProgress((int) (player.getLivePosition() * LIVE_RANGE_MAX));
                    }
                }
            } else {
                if (duration > 0) {
                    // use long to avoid overflow
                    long pos = (1000L * position) / duration;
                    mProgress.setProgress((int) pos);
                }
                int percent = mediaPlayerControl.getBufferPercentage();
                log("setSecondaryProgress=" + percent);
                // Buffer percent is scaled to the 0..1000 range: 40 percent becomes 400.
                mProgress.setSecondaryProgress(percent * 10);
            }

        }

        if (mEndTime != null) {
            mEndTime.setText(stringForTime((int) duration));
        }

        if (mCurrentTime != null) {
            if (isLiveMode()) {
                updateLiveTime();
            } else {
                mCurrentTime.setText(stringForTime(position));
            }
        }

        return position;
    }

    /**
     * Writes the live clock text only in live mode; on demand, setProgress writes the label
     * instead.
     */
    protected void updateLiveTime() {
        if (isLiveMode()) {
            mCurrentTime.setText(formatTime(player.getCurrentPosition() * 1000L));
        }
    }

    protected void progressChanged(int progress) {

    }

    protected boolean isLiveMode() {
        return this.player.isLiveMode();
    }

    /**
     * Any touch restarts the hide timer. Returning false means this view takes no further events
     * of the gesture, so touches still reach views beneath.
     */
    public boolean onTouchEvent(MotionEvent event) {
        this.show(DEFAULT_TIME_OUT);
        return false;
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        this.show(DEFAULT_TIME_OUT);
        return false;
    }

    public void setLockFullscreenBtnDrawable(Drawable drawable) {
        lockFullscreenBtn.setBackground(drawable);
    }

    /**
     * With no controls, every key is consumed and ignored. uniqueDown is true only for the first
     * down event, so repeats and key-ups are consumed without acting again.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mediaPlayerControl == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        // The headset hook, play/pause and space toggle playback on the first down event only.
        if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && keyCode != KeyEvent.KEYCODE_SPACE) {
            // Play starts playback only if it is stopped. The key is consumed either way.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (uniqueDown && !mediaPlayerControl.isPlaying()) {
                    mediaPlayerControl.start();
                    this.updatePausePlay();
                    this.show(DEFAULT_TIME_OUT);
                }

                return true;
            } else if (keyCode != KeyEvent.KEYCODE_MEDIA_STOP && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                // Volume and mute go to the default dispatch without restarting the hide timer.
                if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) {
                    // Keys not named here, such as D-pad moves, keep the controls up and go to the
                    // default dispatch for focus handling.
                    if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
                        this.show(DEFAULT_TIME_OUT);
                        return super.dispatchKeyEvent(event);
                    } else {
                        // Back and menu hide the controls on the first down and are consumed, so
                        // they do not propagate past this view.
                        if (uniqueDown) {
                            this.hide();
                        }

                        return true;
                    }
                } else {
                    return super.dispatchKeyEvent(event);
                }
            } else {
                // Stop and pause both only pause, and only when playing.
                if (uniqueDown && mediaPlayerControl.isPlaying()) {
                    mediaPlayerControl.pause();
                    this.updatePausePlay();
                    this.show(DEFAULT_TIME_OUT);
                }

                return true;
            }
        }
        if (uniqueDown) {
            this.doPauseResume();
            this.show(DEFAULT_TIME_OUT);
            if (this.mPauseButton != null) {
                this.mPauseButton.requestFocus();
            }
        }

        return true;
    }

    public void setKeepScreenOnListener(KeepScreenOnListener keepScreenOnListenerCallback) {
        this.keepScreenOnListener = keepScreenOnListenerCallback;
    }

    /**
     * Keeps the screen awake exactly while playing and swaps the icon to match. It does nothing
     * before inflation or before setMediaPlayer.
     */
    public void updatePausePlay() {
        if (this.mRoot != null && this.mPauseButton != null && mediaPlayerControl != null) {
            if (mediaPlayerControl.isPlaying()) {
                if (keepScreenOnListener != null) {
                    keepScreenOnListener.enableKeepScreenOn();
                }
                this.mPauseButton.setImageResource(this.pauseDrawable);
            } else {
                if (keepScreenOnListener != null) {
                    keepScreenOnListener.disableKeepScreenOn();
                }
                this.mPauseButton.setImageResource(this.playDrawable);
            }
        }
    }

    public void updateFullScreen() {
    }

    /**
     * position is in seconds. At 100000 ms, doSeek(-15) asks for 85000 ms. Bounds are left to
     * seekTo.
     */
    protected void doSeek(int position) {
        if (mediaPlayerControl == null) {
            return;
        }

        int currentPosition = mediaPlayerControl.getCurrentPosition();
        int newPosition = currentPosition + (position * 1000);

        mediaPlayerControl.seekTo(newPosition);
    }


    /**
     * Toggles playback and restarts the hide timer, so the controls stay up after a tap.
     */
    protected OnClickListener mPauseListener = new OnClickListener() {
        public void onClick(View v) {
            StyledMediaController.this.doPauseResume();
            StyledMediaController.this.show(DEFAULT_TIME_OUT);
        }
    };

    protected OnClickListener mFullscreenListener = new OnClickListener() {
        public void onClick(View v) {
            StyledMediaController.this.doToggleFullscreen();
            StyledMediaController.this.show(DEFAULT_TIME_OUT);
        }
    };

    /**
     * Resuming a live stream without timeshift also calls seekLive. With timeshift, playback
     * resumes where it paused. The icon is refreshed only on the resume path.
     */
    protected void doPauseResume() {
        if (mediaPlayerControl != null) {
            if (mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.pause();
            } else {
                if(this.isLiveMode()) {
                    if(canShift()) {
                        mediaPlayerControl.start();
                    } else {
                        mediaPlayerControl.start();
                        player.seekLive();
                    }
                } else {
                    mediaPlayerControl.start();
                }

                this.updatePausePlay();
            }
        }
    }

    /**
     * Unlike doPauseResume, this refreshes the icon even when playback was already paused.
     */
    protected void doPause() {
        if (mediaPlayerControl != null) {
            if (mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.pause();
            }

            this.updatePausePlay();
        }
    }

    protected void doToggleFullscreen() {
    }


    protected void log(String message) {
        Log.d("SMC", message);
    }

    /**
     * Drag protocol: start freezes the bar and the hide timer, changes update labels only, and
     * release performs the seek and restarts the loop.
     */
    protected SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the controls visible for the whole drag;
            // onStopTrackingTouch shortens it back to DEFAULT_TIME_OUT.
            StyledMediaController.this.show(3600000);
            StyledMediaController.this.mDragging = true;
            StyledMediaController.this.mHandler.removeMessages(SHOW_PROGRESS);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (StyledMediaController.this.mediaPlayerControl != null && fromuser) {
                // Called on every user-driven change in both modes, before the live or on-demand
                // branch runs.
                player.disableWindowStart();
                if (StyledMediaController.this.isLiveMode()) {
                    log("live seek");
                    StyledMediaController.this.updateLiveButtonState();
                    StyledMediaController.this.updateLiveTime();
                } else {
                    log("vod seek");
                    long duration = StyledMediaController.this.mediaPlayerControl.getDuration();
                    // Multiplying by the long duration keeps the product out of int overflow. For
                    // example, 250 of 1000 over 120000 ms previews 30000 ms. Only the label
                    // changes here; the seek itself happens on release.
                    long newposition = (progress * duration) / LIVE_RANGE_MAX;
                    if (StyledMediaController.this.mCurrentTime != null) {
                        StyledMediaController.this.mCurrentTime.setText(StyledMediaController.this.stringForTime((int) newposition));
                    }
                }

                progressChanged(progress);
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            StyledMediaController.this.mDragging = false;
            if (StyledMediaController.this.isLiveMode()) {
                log("live seek");
                // The bar value becomes a fraction of the live window: 750 becomes 0.75.
                player.seekLiveTo((float) bar.getProgress() / LIVE_RANGE_MAX);
                StyledMediaController.this.updateLiveButtonState();
                StyledMediaController.this.updateLiveTime();
            } else {
                log("vod seek");
                long duration = StyledMediaController.this.mediaPlayerControl.getDuration();
                // On release the seek really happens. For example, 600 of 1000 over 90000 ms seeks
                // to 54000 ms.
                long newposition = (bar.getProgress() * duration) / LIVE_RANGE_MAX;
                mediaPlayerControl.seekTo((int) newposition);
                if (StyledMediaController.this.mCurrentTime != null) {
                    StyledMediaController.this.mCurrentTime.setText(StyledMediaController.this.stringForTime((int) newposition));
                }
            }

            // Ticks were removed at drag start, so the loop is posted again here. The bar and icon
            // are resynced from the player after the seek.
            StyledMediaController.this.setProgress();
            StyledMediaController.this.updatePausePlay();
            StyledMediaController.this.show(DEFAULT_TIME_OUT);
            StyledMediaController.this.mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    };

    protected OnClickListener mSettingsListener = new OnClickListener() {
        public void onClick(View v) {
            playerSettingsDisplayer.showSettingsDialog();
        }
    };

    /**
     * Divides by density. pxFromDp multiplies instead: at density 2.75, 30 dp gives 82.5, which
     * callers truncate to 82 px.
     */
    public float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * disableUnsupportedButtons runs after the enable, so a player that cannot pause keeps the
     * pause button disabled even when enabled is true.
     */
    public void setEnabled(boolean enabled) {
        if (this.mPauseButton != null) {
            this.mPauseButton.setEnabled(enabled);
        }

        if (this.mProgress != null) {
            this.mProgress.setEnabled(enabled);
        }

        this.disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * The result is cast to whatever type the caller assigns. An id bound to a different view
     * class fails with ClassCastException at that assignment.
     */
    protected <T extends View> T findId(View v, int id) {
        return v.findViewById(id);
    }

    /**
     * Holds the controller through a WeakReference. Messages that arrive after it is collected, or
     * before setMediaPlayer, are ignored.
     */
    protected class MessageHandler extends Handler {
        protected final WeakReference<StyledMediaController> mView;

        MessageHandler(StyledMediaController view) {
            this.mView = new WeakReference<>(view);
        }

        public void handleMessage(Message msg) {
            StyledMediaController view = this.mView.get();
            if (view != null && view.mediaPlayerControl != null) {
                int pos;
                switch (msg.what) {
                    case FADE_OUT:
                        view.hide();
                        break;
                    case SHOW_PROGRESS:
                        pos = view.setProgress();
                        // Runs updateMode on each tick, so the layout follows the stream switching
                        // between live and on demand.
                        updateMode();
                        if (!view.mDragging && view.isShowing() && view.mediaPlayerControl.isPlaying()) {
                            msg = this.obtainMessage(SHOW_PROGRESS);
                            // Aligns ticks to whole seconds of position: at 12345 ms the next tick
                            // comes 655 ms later. The loop stops once the controls hide, playback
                            // stops or a drag begins.
                            this.sendMessageDelayed(msg, 1000 - pos % 1000);
                        }
                }
            }

        }
    }


    /**
     * Looks the spinner up by id on each call, so the inflated layout must contain it.
     */
    @Override
    public void showLoading() {
        getMediaControllerLoadingPb().setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        getMediaControllerLoadingPb().setVisibility(INVISIBLE);
    }

    private View getMediaControllerLoadingPb() {
        return findViewById(R.id.smpMediaControllerLoadingPb);
    }

    public void hideLockFullscreenButton() {
        isFullscreenLockHidden = true;
    }

    /**
     * Landscape shows close, header and logo, with 30 dp progress margins. Portrait hides them,
     * closes the quality panel and uses 8 dp margins.
     */
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeBtn.setVisibility(VISIBLE);
            header.setVisibility(VISIBLE);
            channelLogo.setVisibility(VISIBLE);
            setViewMediaControllerProgressMargins((int) pxFromDp(getContext(), MARGINS_HORIZONTAL));
        } else {
            mQualitySettingsFrame.setVisibility(View.GONE);
            closeBtn.setVisibility(INVISIBLE);
            header.setVisibility(GONE);
            channelLogo.setVisibility(INVISIBLE);
            setViewMediaControllerProgressMargins((int) pxFromDp(getContext(), MARGINS_VERTICAL));
        }
    }

    /**
     * The margin is in pixels and is applied only when the row's params support margins.
     * Reassigning the params triggers a new layout pass.
     */
    private void setViewMediaControllerProgressMargins(int margin){
        if(viewMediaControllerProgressRootLl.getLayoutParams() instanceof MarginLayoutParams){
            final MarginLayoutParams params = (MarginLayoutParams) viewMediaControllerProgressRootLl.getLayoutParams();
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
            viewMediaControllerProgressRootLl.setLayoutParams(params);
        }
    }

    public void setPlayerSettingsDisplayer(PlayerSettingsDisplayer playerSettingsDisplayer) {
        this.playerSettingsDisplayer = playerSettingsDisplayer;
    }

    @Override
    public void setPrevNextListeners(@Nullable OnClickListener nextListener, @Nullable OnClickListener prevListener) {
    }


    /**
     * With space 10, every item gets 30 px left and right and 10 px bottom. The first item gets 20
     * px top and the others 10 px.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space*3;
            outRect.right = space*3;
            outRect.bottom = space;

            // The first item gets a double top margin
            if(parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space*2;
            }
            else {
                outRect.top = space;
            }
        }
    }

    public interface OnReplayLive {
        void onReplay();
    }

    public interface ActionListener {
        void onBackPressed();
    }

    public interface OnSeekLive {
        void seekLive();
    }

    /**
     * Queried by updateMode each time it runs, so its answers may change between ticks.
     */
    public interface PlayerUiDataProvider {
        boolean isPrevEpisodeVisible();

        boolean isNextEpisodeVisible();

        View.OnClickListener getPrevEpisodeButtonClickAction();

        View.OnClickListener getNextEpisodeButtonClickAction();

        String getPlayerLogoUrl();

        String getPlayerTitle();
    }
}
