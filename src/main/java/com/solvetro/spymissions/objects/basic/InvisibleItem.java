/*
 * Makes an invisible polygon touch area that hands the player an item. On touch release it checks
 * that the integer preference under containerKey still equals defaultContainerID; an absent
 * preference reads as 0. Only in that case does it push the object class to the inventory with the
 * same key through InventoryHelper and report the touch as consumed.
 */
package com.solvetro.spymissions.objects.basic;

import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.Polygon;

import org.andengine.input.touch.TouchEvent;

public class InvisibleItem extends Polygon {

	private Class object;
	private String containerKey;
	private Integer defaultContainerID;

	public InvisibleItem(final float pX, final float pY, final float[] pBufferData, final Class object, final String containerKey, final Integer defaultContainerID) {
		super(pX, pY, pBufferData);

		this.object = object;
		this.containerKey = containerKey;
		this.defaultContainerID = defaultContainerID;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean consumed = false;

		if (pSceneTouchEvent.isActionUp()) {
			// equals compares the boxed values rather than the Integer references, so any two
			// equal IDs match.
			if (PreferencesManager.getInteger(this.containerKey, 0).equals(this.defaultContainerID)) {
				InventoryHelper.pushToInventory(this.object, this.containerKey);
				consumed = true;
			}
		}

		return consumed;
	}

}
