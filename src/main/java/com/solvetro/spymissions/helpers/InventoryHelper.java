/*
 * Moves an item into the player's inventory by playing the "pushToInventory" sound, adding the
 * item's class to the interface inventory, and storing the inventory container id under the given
 * key. The entity overload also detaches the entity from its parent.
 */
package com.solvetro.spymissions.helpers;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.IEntity;

public class InventoryHelper {	

	public static void pushToInventory(Class entityClass, String key) {
		ResourcesManager.getInstance().getSound("pushToInventory").play();
		UserInterface.pushToInventory(entityClass);
		PreferencesManager.setInteger(key, GameConfig.INVENTORY_CONTAINER_ID);
	}
	
	public static void pushToInventory(IEntity entity, String key) {
		ResourcesManager.getInstance().getSound("pushToInventory").play();
		UserInterface.pushToInventory(entity.getClass());
		PreferencesManager.setInteger(key, GameConfig.INVENTORY_CONTAINER_ID);
		// Detaching comes last, after the entity's class has been read and its key stored.
		entity.detachSelf();
	}
	
}
