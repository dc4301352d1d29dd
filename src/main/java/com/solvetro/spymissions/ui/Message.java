/*
 * Shows one message at a time: showMessage plays a sound, clears the previous message and its
 * timer through hideMessage, builds the text on a white background and registers a timer that
 * calls hideMessage after three seconds. Text wider than half the camera width is wrapped at that
 * width, and text overflowing the right edge is moved so that it ends at the given left position.
 */
package com.solvetro.spymissions.ui;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;

public class Message extends Entity {

	public static final float HIDE_MESSAGE_INTERVAL = 3f;
	private TimerHandler hideMessageHandler;
	private Text messageText;

	public void showMessage(String message, float left, float top) {
		ResourcesManager.getInstance().getSound("showMessage").play();

		// Removing the old children and timer first ensures only one message is shown and an
		// earlier timer cannot hide the new one.
		this.hideMessage();
		hideMessageHandler = new TimerHandler(HIDE_MESSAGE_INTERVAL, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				hideMessage();
			}
		});

		messageText = new Text(left, top, ResourcesManager.getInstance().getFont("fontSmall"), message, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());

		// The limit is half the camera width; for example 800 gives 400, and the text is then
		// word-wrapped to that width.
		if (messageText.getWidth() > GameConfig.CAMERA_WIDTH - GameConfig.CAMERA_WIDTH / 2) {
			messageText.setWidth(GameConfig.CAMERA_WIDTH - GameConfig.CAMERA_WIDTH / 2);
			messageText.getTextOptions().setAutoWrap(AutoWrap.WORDS);
			messageText.getTextOptions().setAutoWrapWidth(GameConfig.CAMERA_WIDTH - GameConfig.CAMERA_WIDTH / 2);
			messageText.invalidateText();
		}

		// Example: left 700, width 300 and camera 800 overflow, so the text moves to x 400 and
		// ends at 700.
		if (messageText.getWidth() + left > GameConfig.CAMERA_WIDTH) {
			messageText.setX(left - messageText.getWidth());
		}

		// The background adds 10 px on every side and uses the longest line's width, so it fits
		// wrapped text rather than the full wrap width.
		Rectangle backgroundRect = new Rectangle(messageText.getX() - 10, messageText.getY() - 10, messageText.getLineWidthMaximum() + 20, messageText.getHeight() + 20, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
		backgroundRect.setColor(1, 1, 1);

		this.attachChild(backgroundRect);
		this.attachChild(messageText);

		GameRegistry.getInstance().getEngine().registerUpdateHandler(hideMessageHandler);
	}

	public void hideMessage() {
		GameRegistry.getInstance().getEngine().unregisterUpdateHandler(hideMessageHandler);
		this.detachChildren();
	}
}
