/*
 * Makes a plain polygon area built from a position and buffer data, with no touch behaviour of its
 * own.
 */
package com.solvetro.spymissions.objects.basic;

import com.solvetro.spymissions.objects.Polygon;

public class Region extends Polygon {

	public Region(final float pX, final float pY, final float[] pBufferData) {
		super(pX, pY, pBufferData);
	}
}
