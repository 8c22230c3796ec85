// Stand-in for AndEngine (GLES2): the game's view. Renders nothing; while resumed it runs a frame every 20 ms on the
// main looper (the first one brings the game up through its renderer listener) and hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends GLSurfaceView {
	public static final long FRAME_MILLISECONDS = 20;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Engine mEngine;
	private IRendererListener mRendererListener;
	private boolean mSurfaceCreated;
	private boolean mResumed;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final RenderSurfaceView view = RenderSurfaceView.this;
			if (!view.mSurfaceCreated) {
				view.mSurfaceCreated = true;
				view.mRendererListener.onSurfaceCreated();
			}
			final long now = SystemClock.uptimeMillis();
			view.mEngine.onUpdate((now - view.mLastFrameMillis) * 1000000L);
			view.mLastFrameMillis = now;
			view.mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
		this.mRendererListener = pRendererListener;
	}

	@Override
	public void onResume() {
		if (!this.mResumed) {
			this.mResumed = true;
			this.mLastFrameMillis = SystemClock.uptimeMillis();
			this.mHandler.post(this.mFrame);
		}
	}

	@Override
	public void onPause() {
		this.mResumed = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		return this.mEngine.onTouchEvent(pMotionEvent, this.getWidth(), this.getHeight());
	}
}
