/*
 * Makes a polygon touch area that switches to destinationScene and plays the footsteps sound on
 * touch release. getPolygonBufferData turns a flat list of x,y pairs into the x,y,z triples the
 * polygon buffer takes, with z always 0.
 */
package com.solvetro.spymissions.objects.basic;

import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.Polygon;

import org.andengine.input.touch.TouchEvent;

public class Portal extends Polygon {

	private Class destinationScene;

	public Portal(final float[] pBufferData, final Class scene) {
		// The area defaults to position 0,0.
		this(0, 0, pBufferData, scene);
	}

	public Portal(final float pX, final float pY, final float[] pBufferData, final Class scene) {
		super(pX, pY, pBufferData);

		this.destinationScene = scene;
	}

	/**
	 * Example: {1,2,3,4} gives a result of length 6, {1,2,0,3,4,0}. The input length must be even;
	 * for length 5 the result has length 7, and the last pass writes index 7, which throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static float[] getPolygonBufferData(final float[] buffer) {
		final float z = 0;

		final float[] result = new float[buffer.length + (buffer.length / 2)];

		for (int i = 0, bufferArrayIndex = 0; i < result.length; i += 3) {
			result[i] = buffer[bufferArrayIndex];
			result[i + 1] = buffer[bufferArrayIndex + 1];
			result[i + 2] = z;

			bufferArrayIndex += 2;
		}

		return result;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			ScenesManager.getInstance().showScene(this.destinationScene);
			ResourcesManager.getInstance().getSound("footsteps").play();
		}

		// Every touch event is reported as handled, not only the release.
		return true;
	}
}
