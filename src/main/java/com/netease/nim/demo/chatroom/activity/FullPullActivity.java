/*
 * A full-screen player for the stream URL passed in the "url" extra. It builds a VideoPlayer on
 * the bound view and opens the video at once. The close icon releases the player, returns
 * RESULT_CODE and finishes the activity. All player callbacks are empty, and isDisconnected always
 * returns false.
 */
package com.netease.nim.demo.chatroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.demo.video.NEVideoView;
import com.netease.nim.demo.video.VideoPlayer;

public class FullPullActivity extends AppCompatActivity implements VideoPlayer.VideoPlayerProxy {
	@BindView(R.id.video_view)
	NEVideoView videoView;
	@BindView(R.id.iv_full_close)
	ImageView ivFullClose;

	private VideoPlayer videoPlayer;
	private String url;
	/**
	 * Set only by the close icon. Leaving with the back key sets no result, so the caller gets the
	 * default RESULT_CANCELED.
	 */
	public static final int RESULT_CODE = 123;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_pull);
		// Binding has to follow setContentView, because the views are looked up in the layout it
		// inflates.
		ButterKnife.bind(this);
		if (getIntent() != null) {
			if (getIntent().getExtras() != null) {
				// Without extras, no player is created and videoPlayer stays null; onDestroy
				// checks for this case.
				url = getIntent().getExtras().getString("url");
				initAudienceParam();
			}
		}
	}

	private void initAudienceParam() {
		videoPlayer = new VideoPlayer(this, videoView, null, url, 0, this, 2);
		videoPlayer.openVideo();
	}

	@Override
	public boolean isDisconnected() {
		return false;
	}

	@Override
	public void onPrepared() {

	}

	@Override
	public void onError() {

	}

	@Override
	public void onCompletion() {

	}

	@Override
	public void onInfo(NELivePlayer mp, int what, int extra) {

	}

	@OnClick(R.id.iv_full_close)
	public void onViewClicked() {
		videoPlayer.resetVideo();
		// The result is set before finish so that the caller receives it.
		setResult(RESULT_CODE);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Leaving by the back key releases the player too (resetting twice does nothing).
		if (videoPlayer != null) {
			videoPlayer.resetVideo();
		}
		super.onDestroy();
	}
}
