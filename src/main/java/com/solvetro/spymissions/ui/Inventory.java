/*
 * A HUD inventory bar whose items live in a sliding container of sixteen cells, tracked in the
 * cells array and persisted as a container id per item key in preferences. initializeInventory
 * rebuilds the cells from items stored with the inventory container id, and pushToInventory places
 * an item in the first free cell, creating it through ObjectsFactory with a region name read from
 * preferences. Dragging one item onto another asks MergeManager for a result; on success the
 * non-permanent sources move to the trash container and the result is pushed in, otherwise a
 * release selects the item and a quick second release opens its info. The selected class is shown
 * as a preview sprite on the bar itself, and touching the bar slides the container in or out.
 */
package com.solvetro.spymissions.ui;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.MergeManager;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.objects.IStayInInventory;
import com.solvetro.spymissions.objects.ObjectsDAO;
import com.solvetro.spymissions.objects.ObjectsFactory;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class Inventory extends Sprite {

	/**
	 * Cell layout: an item sits at (row * 77 + 5, col * 76 + 8), so cell index 9 (col 1, row 1) is
	 * placed at (82, 84).
	 */
	private static final int CELL_WIDTH = 77;
	private static final int CELL_HEIGHT = 76;
	private static final int PADDING_TOP = 8;
	private static final int PADDING_LEFT = 5;

	/**
	 * True until a hide animation completes; starting true lets the hide triggered from onAttached
	 * actually run.
	 */
	private boolean isItemsContainerVisible = true;

	/**
	 * Class of the selected item, returned by getSelectedItem; null after any press on the
	 * container until a release selects something.
	 */
	private Class selectedItem;
	private Sprite itemsContainer;
	private Sprite selectedItemPreview;

	// Constructor
	public Inventory(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbo) {

		super(pX, pY, pTextureRegion, vbo);
	}

	@Override
	public void onAttached() {
		setZIndex(100);

		// The items container sits at (80, -76) relative to the bar; its anonymous subclass
		// implements dragging, merging and selection of items.
		itemsContainer = new Sprite(80, -76, ResourcesManager.getInstance().getRegion("uiInventoryItems"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()) {

			// Variables
			private float startX;
			// startX and startY keep the dragged item's cell position so it can snap back; the
			// offsets keep the grab point under the finger.
			private float startY;
			private float offsetX;
			private float offsetY;
			private Sprite selectedInventoryItem;

			// Time of the last single release, shared by all items, used to detect a double tap.
			private Long lastClickTime = 0L;

			// ===========================================================
			// Private methods
			// ===========================================================

			private Sprite getInventoryItem(float x, float y) {
				// Returns the first child containing the scene point, or null; the children are
				// the items attached by pushToInventory, so the cast holds.
				Sprite result = null;
				Sprite child = null;

				for (int i = 0; i < getChildCount(); i++) {
					child = (Sprite) getChildByIndex(i);
					if (child.contains(x, y)) {
						result = child;
						break;
					}
				}

				return result;
			}

			// ===========================================================
			// Methods overridden
			// ===========================================================

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				float[] coords;
				Sprite swappedObject;

				// A press picks the item under the finger and raises it to z 200; sortChildren
				// then draws it above the others and also moves it to the end of the child list.
				// Any press clears the selection, even on empty space.
				if (pSceneTouchEvent.isActionDown()) {
					// store initial position
					coords = this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
					selectedInventoryItem = getInventoryItem(coords[0], coords[1]);

					if (selectedInventoryItem != null) {
						startX = selectedInventoryItem.getX();
						startY = selectedInventoryItem.getY();

						// Example: a press at local (100, 90) on an item at (82, 84) gives an
						// offset of (18, 6), so a move to (150, 120) puts the item at (132, 114).
						offsetX = pTouchAreaLocalX - startX;
						offsetY = pTouchAreaLocalY - startY;

						// push item to front
						selectedInventoryItem.setZIndex(200);
						this.sortChildren();
					}

					selectedItem = null;
				}

				if (pSceneTouchEvent.isActionMove()) {
					// move it
					if (selectedInventoryItem != null) {
						selectedInventoryItem.setPosition(pTouchAreaLocalX - offsetX, pTouchAreaLocalY - offsetY);
					}
				}

				// The hit test runs before the item snaps back, while the dragged item still lies
				// under the release point; because sorting put it last, any other overlapping item
				// is found first, otherwise the dragged item itself is returned.
				if (pSceneTouchEvent.isActionUp()) {
					// find the item under the release point
					coords = this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
					swappedObject = getInventoryItem(coords[0], coords[1]);

					if (selectedInventoryItem != null) {
						// revert object position
						selectedInventoryItem.setPosition(startX, startY);

						// verify objects merging
						if (swappedObject != null && swappedObject != selectedInventoryItem) {
							Class mergedClass;
							String selectedKey, swappedKey, mergedKey;
							// Yields the class produced by combining the two items, or null when
							// they cannot be combined.
							mergedClass = MergeManager.getInstance().mergeObjects(selectedInventoryItem.getClass(), swappedObject.getClass());

							// success
							if (mergedClass != null) {
								// detach object 1
								if (selectedInventoryItem instanceof IStayInInventory == false) {
									selectedKey = ObjectsDAO.getInstance().getKeyByClass(selectedInventoryItem.getClass());

									// reset container id
									PreferencesManager.setInteger(selectedKey + ".container.id", GameConfig.TRASH_CONTAINER_ID);

									for (int i = 0; i < cells.length; i++) {
										if (cells[i] == selectedInventoryItem) {
											cells[i] = null;
											selectedInventoryItem.detachSelf();
										}
									}
								}

								// detach object 2
								if (swappedObject instanceof IStayInInventory == false) {
									swappedKey = ObjectsDAO.getInstance().getKeyByClass(swappedObject.getClass());

									// reset container id
									PreferencesManager.setInteger(swappedKey + ".container.id", GameConfig.TRASH_CONTAINER_ID);

									for (int i = 0; i < cells.length; i++) {
										if (cells[i] == swappedObject) {
											cells[i] = null;
											swappedObject.detachSelf();
										}
									}
								}

								// The result is saved under the inventory container id and pushed
								// non-silently, so its info is shown; pushToInventory ignores it
								// if that class is already held.
								mergedKey = ObjectsDAO.getInstance().getKeyByClass(mergedClass);

								// put the merged object into the inventory container
								PreferencesManager.setInteger(mergedKey + ".container.id", GameConfig.INVENTORY_CONTAINER_ID);

								pushToInventory(mergedClass);

								if (selectedItemPreview != null) {
									selectedItemPreview.detachSelf();
								}
							}
							// item cannot be merged we should display error
							else {
								// No merge: an error sound plays and the inventory message is
								// shown.
								ResourcesManager.getInstance().getSound("inventoryError").play();
								UserInterface.showMessage(ResourcesHelper.getMessage(R.string.inventory_msg1));
							}
						} else {
							// show item details on double click
							if (System.currentTimeMillis() - lastClickTime < 500 && selectedInventoryItem instanceof IProvideInfo) {
								GameRegistry.getInstance().getEngine().getCamera().getHUD().setChildScene(((IProvideInfo) selectedInventoryItem).getInfo(), false, true, true);
								selectedItem = selectedInventoryItem.getClass();
								onItemSelect();
								selectedInventoryItem.setZIndex(0);

								return true;
							} else {
								// First tap: only the time is recorded, and the release still
								// selects the item below.
								lastClickTime = System.currentTimeMillis();
							}

							ResourcesManager.getInstance().getSound("inventorySelect").play();
							selectedItem = selectedInventoryItem.getClass();
							onItemSelect();
						}

						// move item back
						selectedInventoryItem.setZIndex(0);
					}
				}

				// The container consumes every touch it receives.
				return (true);
			}
		};

		((UserInterface) GameRegistry.getInstance().getEngine().getCamera().getHUD()).registerTouchArea(itemsContainer);
		// The new container is visible, so this toggle slides it down to y 200 and hides it: the
		// inventory starts collapsed.
		toggleItemsList();
		attachChild(itemsContainer);
	}

	/**
	 * Disposes and detaches the previous preview, then creates a new instance of selectedItem at
	 * (8, 8) on the bar, using the inventory region name stored for its key.
	 */
	private void onItemSelect() {
		String key;

		// detach preview & dispose it
		if (selectedItemPreview != null) {
			if (!selectedItemPreview.isDisposed()) {
				selectedItemPreview.dispose();
			}

			selectedItemPreview.detachSelf();
		}

		key = ObjectsDAO.getInstance().getKeyByClass(selectedItem);

		// display new preview
		selectedItemPreview = ObjectsFactory.getInstance().createObjectInstance(
				selectedItem,
				8,
				8,
				ResourcesManager.getInstance().getRegion(PreferencesManager.getString(key + ".regions.inventory", ""))
		);

		attachChild(selectedItemPreview);
	}

	private void toggleItemsList() {
		// Cancels any slide in progress before choosing a direction; showInventory sets visibility
		// when it starts and hideInventory clears it when it finishes.
		itemsContainer.clearEntityModifiers();

		if (itemsContainer.isVisible()) {
			hideInventory();
		} else {
			showInventory();
		}
	}

	public void showInventory() {
		UserInterface.hideAd();
		// Slides from the current y to -76 over 0.3 s and hides the ad while the items are shown.
		itemsContainer.registerEntityModifier(new MoveYModifier(0.3f, itemsContainer.getY(), -76,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
						itemsContainer.setVisible(true);
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
						isItemsContainerVisible = true;
					}
				}));
	}

	public void hideInventory() {
		// Runs only after a show has finished; when the slide to y 200 completes, the ad returns
		// and the container becomes invisible.
		if (isItemsContainerVisible) {
			itemsContainer.registerEntityModifier(new MoveYModifier(0.3f, itemsContainer.getY(), 200,
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
							UserInterface.showAd();
							itemsContainer.setVisible(false);
							isItemsContainerVisible = false;
						}
					}));
		}
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A release on the bar toggles the container only when no slide is running, so a tap
		// during an animation does nothing.
		if (pSceneTouchEvent.isActionUp() && itemsContainer.getEntityModifierCount() == 0) {
			toggleItemsList();
		}

		return true;
	}

	/**
	 * Clears every cell whose class matches exactly; subclasses are not matched. Does nothing if
	 * the item is absent. A removed item that was selected is no longer selected.
	 */
	public void removeFromInventory(Class itemClass) {
		// The key is looked up once, and the trash container id is written for each matching cell.
		String key = ObjectsDAO.getInstance().getKeyByClass(itemClass);

		for (int i = 0; i < cells.length; i++) {
			if (cells[i] != null && cells[i].getClass() == itemClass) {
				IEntity object = (IEntity) cells[i];
				cells[i] = null;
				object.detachSelf();
				PreferencesManager.setInteger(key + ".container.id", GameConfig.TRASH_CONTAINER_ID);

				if (selectedItemPreview != null && selectedItem == itemClass) {
					selectedItemPreview.detachSelf();
					selectedItem = null;
				}
			}
		}
	}

	/**
	 * Reloads any item texture no longer on the GPU and passes every item texture to
	 * pushToUsedTextures.
	 */
	public void updateInventory() {

		for (int i = 0; i < itemsContainer.getChildCount(); i++) {
			if (!((Sprite) itemsContainer.getChildByIndex(i)).getTextureRegion().getTexture().isLoadedToHardware()) {
				((Sprite) itemsContainer.getChildByIndex(i)).getTextureRegion().getTexture().load();
			}

			ResourcesManager.getInstance().pushToUsedTextures(((Sprite) itemsContainer.getChildByIndex(i)).getTextureRegion().getTexture());
		}
	}

	public void pushToInventory(Class itemClass) {
		this.pushToInventory(itemClass, false);
	}

	/**
	 * A class already in a cell is ignored. Cells are scanned as index col * 8 + row, filling the
	 * first strip of eight before the second; with all sixteen full nothing is added. The silent
	 * flag suppresses the info scene, and any exception is logged and swallowed.
	 */
	public void pushToInventory(Class itemClass, Boolean silent) {
		try {
			IEntity object;
			String key;

			// skip items already in the inventory
			for (int i = 0; i < cells.length; i++) {
				if (cells[i] != null && cells[i].getClass() == itemClass) {
					return;
				}
			}

			key = ObjectsDAO.getInstance().getKeyByClass(itemClass);

			// looking for a free cell
			for (int col = 0; col < 2; col++) {
				for (int row = 0; row < 8; row++) {
					if (cells[col * 8 + row] == null) {
						object = ObjectsFactory.getInstance().createObjectInstance(
								itemClass,
								row * CELL_WIDTH + PADDING_LEFT,
								col * CELL_HEIGHT + PADDING_TOP,
								ResourcesManager.getInstance().getRegion(PreferencesManager.getString(key + ".regions.inventory", ""))
						);

						cells[col * 8 + row] = object;

						itemsContainer.attachChild(object);

						// show item description
						if (object instanceof IProvideInfo && silent == false) {
							GameRegistry.getInstance().getEngine().getCamera().getHUD().setChildScene(((IProvideInfo) object).getInfo());
						}

						return;
					}
				}
			}
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	public Class getSelectedItem() {

		return selectedItem;
	}

	/**
	 * Empties the container, the preview, the selection and the cells, without changing any stored
	 * container ids.
	 */
	public void cleanupInventory() {
		itemsContainer.detachChildren();

		if (selectedItemPreview != null) {
			if (!selectedItemPreview.isDisposed()) {
				selectedItemPreview.dispose();
			}
			selectedItemPreview.detachSelf();
		}

		selectedItem = null;

		for (int i = 0; i < cells.length; i++) {
			cells[i] = null;
		}
	}

	/**
	 * Rebuilds the cells from the stored container ids; HashMap order is unspecified, so items may
	 * land in different cells than before.
	 */
	public void initializeInventory() {
		HashMap<String, Class> inventoryItems;

		this.cleanupInventory();

		inventoryItems = ObjectsDAO.getInstance().findObjectsByContainerId(GameConfig.INVENTORY_CONTAINER_ID);

		for (Class inventoryItem : inventoryItems.values()) {
			pushToInventory(inventoryItem, true);
		}
	}

	/**
	 * Sixteen slots at index col * 8 + row, mirroring the container's children; null marks a free
	 * cell.
	 */
	private Object[] cells = {
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null
	};
}
