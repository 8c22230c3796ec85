/*
 * Builds and runs a singleton options overlay for music volume, sound level, tilt sensitivity and
 * the choice between tilt and button controls, with every value stored through UserData.
 * onLoadLayer creates the background, sliders and buttons once, guarded by mHasLoaded, and parks
 * the layer at x = -1000. onShowLayer copies the stored levels into the sliders and registers
 * mSlideInUpdateHandler, which moves the layer right until x reaches 0. onHideLayer registers
 * mSlideOutUpdateHandler, which moves it left off screen and then swaps in MenuLayer. Slider drags
 * come back through onSliderValueChanged, and the two icon buttons write the control choice and
 * then refresh their look through setButtonState.
 */
package Layers;

import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;

import Utils.GrowButton;
import Utils.Slider;
import Utils.UserData;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;

public class OptionLayer extends ManagedLayer implements Slider.OnSliderValueChangeListener {

	/**
	 * Single shared instance returned by getInstance; its widgets stay null until the first
	 * onLoadLayer, so onShowLayer must not run before a load.
	 */
	private static final OptionLayer INSTANCE = new OptionLayer();

	private Sprite OptionLayerBackGround;

	private GrowButton BackButton;

	private Slider sliderMusic, sliderSound, sliderTiltSensitivity;

	private GrowButton tiltIconButton, buttonIconButton;

	public static OptionLayer getInstance() {
		return INSTANCE;
	}

	@Override
	public void onLoadLayer() {
		// The guard stops a second load from reloading textures, registering touch areas twice or
		// attaching the children again.
		if (mHasLoaded == false) {
			mHasLoaded = true;

			ResourceManager.getInstance().loadOptionLayerTextures();
			// EnTouchAreaBinding
			setTouchAreaBindingOnActionDownEnabled(true);
			// Binding on down and move keeps routing a drag to the touch area where it began, so a
			// slider thumb keeps following the finger after it leaves the thumb's bounds.
			setTouchAreaBindingOnActionMoveEnabled(true);

			/* Background */
			if (OptionLayerBackGround == null)
				OptionLayerBackGround = new Sprite(0, 0, 480, 360,
						ResourceManager.mTextureRegionOptionLayerBackGround,
						ResourceManager.activity.getVertexBufferObjectManager());

			/* BackButton */
			if (BackButton == null) {
				BackButton = new GrowButton(10, 10, ResourceManager.mTextureRegionBackButton) {
					public void onClick() {
						OptionLayer.getInstance().onHideManagedLayer();
					}
				};
			}
			/* MusicSlider */
			if (sliderMusic == null) {
				sliderMusic = new Slider(ResourceManager.mTextureRegionSliderBar, ResourceManager.mTextureRegionSliderButton,
						ResourceManager.mTextureRegionSliderButtonGlow,
						ResourceManager.activity.getVertexBufferObjectManager(), "MusicSlider");
			}

			/* SoundSlider */
			if (sliderSound == null) {
				sliderSound = new Slider(ResourceManager.mTextureRegionSliderBar, ResourceManager.mTextureRegionSliderButton,
						ResourceManager.mTextureRegionSliderButtonGlow,
						ResourceManager.activity.getVertexBufferObjectManager(), "SoundSlider");
			}

			/* TiltSlider */
			if (sliderTiltSensitivity == null) {
				sliderTiltSensitivity = new Slider(ResourceManager.mTextureRegionSliderBar,
						ResourceManager.mTextureRegionSliderButton, ResourceManager.mTextureRegionSliderButtonGlow,
						ResourceManager.activity.getVertexBufferObjectManager(), "TiltSlider");
			}

			/* TiltIconButton */
			if (tiltIconButton == null) {
				tiltIconButton = new GrowButton(200, 240, ResourceManager.mTextureRegionTiltIcon) {
					public void onClick() {
						// True selects tilt control; setButtonState then highlights this icon and
						// enables the tilt slider.
						UserData.getInstance().setControlSettings(true);
						setButtonState();
					}
				};
			}
			/* ButtonIconButton */
			if (buttonIconButton == null) {
				buttonIconButton = new GrowButton(330, 240, ResourceManager.mTextureRegionButtonIcon) {
					public void onClick() {
						// False selects button control, which also dims and disables the tilt
						// slider.
						UserData.getInstance().setControlSettings(false);
						setButtonState();
					}
				};
			}

			sliderMusic.setTag(1);
			sliderSound.setTag(2);
			sliderTiltSensitivity.setTag(3);
			sliderMusic.setPosition(180, 90);
			sliderSound.setPosition(180, 125);
			sliderTiltSensitivity.setPosition(90, 210);

			// Starts 1000 px to the left, off screen, so the slide-in handler has the whole
			// distance to cover; at 1000 px per second that takes about one second.
			setPosition(-1000, 0);
			sliderMusic.setScale(0.8f);
			sliderSound.setScale(0.8f);
			// This layer listens to all three sliders and tells them apart by the name strings
			// given to their constructors.
			sliderMusic.setOnSliderValueChangeListener(this);
			sliderSound.setOnSliderValueChangeListener(this);
			sliderTiltSensitivity.setOnSliderValueChangeListener(this);
			BackButton.setScales(1, 1.2f);
			tiltIconButton.setScales(1, 1);
			buttonIconButton.setScales(1, 1);

			// RegisterTouchArea
			registerTouchArea(sliderMusic.getmThumb());
			// Only the thumbs are touch areas, so a drag has to start on a thumb, not on the bar.
			registerTouchArea(sliderSound.getmThumb());
			registerTouchArea(sliderTiltSensitivity.getmThumb());
			registerTouchArea(BackButton);
			registerTouchArea(tiltIconButton);
			registerTouchArea(buttonIconButton);

			// Attach Childs
			attachChild(OptionLayerBackGround);
			// The background was attached first, so it draws behind every widget attached after
			// it.
			attachChild(BackButton);
			attachChild(sliderMusic);
			attachChild(sliderSound);
			attachChild(sliderTiltSensitivity);
			attachChild(tiltIconButton);
			attachChild(buttonIconButton);
		}
	}

	private void setStateSelected(GrowButton mGrowButton) {
		mGrowButton.setAlpha(1);
		mGrowButton.setScale(1);
	}

	/**
	 * An unselected icon fades to 10% opacity and shrinks to 70%, so the chosen control mode
	 * stands out.
	 */
	private void setStateUnSelected(GrowButton mGrowButton) {
		mGrowButton.setAlpha(0.1f);
		mGrowButton.setScale(0.7f);
	}

	/**
	 * Each frame moves the layer right by 1000 px per second of frame time, clamped at 0, and
	 * unregisters itself once x is no longer negative; from -1000, a 0.02 s frame gives -980.
	 */
	IUpdateHandler mSlideInUpdateHandler = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (getX() < 0)
				OptionLayer.this.setX(
						Math.min(getX() + 1000 * pSecondsElapsed, 0));
			else
				ResourceManager.engine.unregisterUpdateHandler(this);
		}
	};

	/**
	 * Moves the layer left at 1000 px per second until x is at or below minus the camera width,
	 * then unregisters itself, hides this layer and shows MenuLayer; from 0, a 0.02 s frame gives
	 * -20.
	 */
	IUpdateHandler mSlideOutUpdateHandler = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (getX() + ResourceManager.cameraWidth > 0)
				OptionLayer.this.setX(
						Math.min(getX() - 1000 * pSecondsElapsed, 0));
			else {
				ResourceManager.engine.unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
				SceneManager.getInstance().showLayer(MenuLayer.getInstance(), false, false, false);
			}
		}
	};

	private void setButtonState() {
		// False means button control, so the tilt slider is half transparent and disabled.
		if (UserData.getInstance().getControlSettings() == false) {
			setStateSelected(buttonIconButton);
			setStateUnSelected(tiltIconButton);
			sliderTiltSensitivity.setAlpha(0.5f);
			sliderTiltSensitivity.setEnabled(false);
		} else {
			setStateUnSelected(buttonIconButton);
			setStateSelected(tiltIconButton);
			sliderTiltSensitivity.setAlpha(1f);
			sliderTiltSensitivity.setEnabled(true);
		}
	}

	@Override
	public void onShowLayer() {
		// The stored values are copied into the sliders on every show, before the slide-in, so the
		// sliders match UserData.
		sliderMusic.setValue(UserData.getInstance().getMusicLevel());
		sliderSound.setValue(UserData.getInstance().getSoundLevel());
		sliderTiltSensitivity.setValue(UserData.getInstance().getTiltSensitivityLevel());
		setButtonState();
		ResourceManager.engine.registerUpdateHandler(mSlideInUpdateHandler);
	}

	@Override
	public void onHideLayer() {
		// Hiding is animated; the actual swap to MenuLayer happens in the slide-out handler once
		// the layer is off screen.
		ResourceManager.engine.registerUpdateHandler(mSlideOutUpdateHandler);
	}

	@Override
	public void onUnloadLayer() {
		// Posted to the engine's update thread so the entity tree is changed between updates
		// rather than from the calling thread.
		ResourceManager.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < OptionLayer.this.getChildCount(); i++) {
					OptionLayer.this.getChildByIndex(i).dispose();
				}
				OptionLayer.this.detachChildren();
				OptionLayer.this.clearEntityModifiers();
				OptionLayer.this.clearTouchAreas();
				OptionLayer.this.clearUpdateHandlers();
			}
		});
	}

	@Override
	public void onSliderValueChanged(float value, String mTag) {
		// Only music also changes live playback, at value / 100, so a slider value of 80 sets
		// volume 0.8; sound and tilt values are only stored.
		if (mTag.compareTo("MusicSlider") == 0) {
			UserData.getInstance().setMusicLevel(value);
			SFXManager.getInstance();
			SFXManager.setMusicVolume(value / 100);
		} else if (mTag.compareTo("SoundSlider") == 0)
			UserData.getInstance().setSoundLevel(value);
		else if (mTag.compareTo("TiltSlider") == 0)
			UserData.getInstance().setTiltSensitivityLevel(value);

		Log.d(mTag, " Value is changed to " + value);
	}
}
