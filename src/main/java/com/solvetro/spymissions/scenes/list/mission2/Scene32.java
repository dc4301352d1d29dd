/*
 * Runs a chemical-mixing puzzle in two stages. First, the player drops the Jerrycan item on the
 * lower-left region; this stores "mission2Jerrycan.isOnChemicalScene" and shows the scene again.
 * With that flag set, the jerrycan sprite is drawn and the ten element sprites can be dragged.
 * Each element released over the jerrycan appends its symbol to formula, and checkFormula then
 * either accepts the exact sequence, clearing the flag and pushing ChemicalJerrycan into
 * inventory, or resets after nine characters with a message.
 */
package com.solvetro.spymissions.scenes.list.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission2.ChemicalJerrycan;
import com.solvetro.spymissions.objects.mission2.Jerrycan;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene32 extends BaseScene {

	// === INNER CLASS ===
	private class ChemicalSprite extends Sprite implements ITouchArea  {
		
		/**
		 * Holds the position at touch-down, which is restored on release so each element snaps
		 * back to its spot whether or not it was used.
		 */
		private float startX;
		private float startY;
		/**
		 * Set only by a down event on this sprite, so a move or release without a prior down on it
		 * neither drags nor counts.
		 */
		private Boolean isTouchedDown = false;
		private String chemicalDefinition;
		
		@Override
		public boolean contains(float pX, float pY) {
			// A hidden element reports no hit and so cannot receive touches.
			if (!this.isVisible())
				return false;
			return super.contains(pX, pY);
		}
		
		/**
		 * The symbol selects the texture by suffix, so "Pb" gives the region "mission2ChemicalPb".
		 * The same symbol is what gets appended to formula.
		 */
		public ChemicalSprite(float pX, float pY, String chemical) {
			super(pX, pY, ResourcesManager.getInstance().getRegion("mission2Chemical" + chemical), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
			this.chemicalDefinition = chemical;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
			// Elements ignore every touch until the jerrycan has been placed here. Returning false
			// leaves the event for other areas.
			if (!PreferencesManager.getBoolean("mission2Jerrycan.isOnChemicalScene", false)) {
				return false;
			}
			
			if (pSceneTouchEvent.isActionDown()) {
				startX = getX();
				startY = getY();
				isTouchedDown = true;
			}
			
			if (isTouchedDown && pSceneTouchEvent.isActionMove()) {
				// Centres the sprite on the finger by subtracting half its width and height from
				// the touch point.
				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
			}
			
			if (isTouchedDown && pSceneTouchEvent.isActionUp()) {
				// Only a release that overlaps the jerrycan sprite counts. The symbol is appended
				// before checkFormula runs, so the check sees the new characters.
				if (collidesWith(jerrycan)) {
					formula += chemicalDefinition;
					checkFormula();
					ResourcesManager.getInstance().getSound("mission2Water").play();
				}
				setX(startX);
				setY(startY);
				isTouchedDown = false;
			}
			
			// Once the jerrycan is placed, every touch on an element is consumed, even a lone move
			// with no down first.
			return true;
		}
	}
	
	// === PRIVATE FIELDS ===
	private Sprite jerrycan = new Sprite(108, 236, ResourcesManager.getInstance().getRegion("mission2JerrycanScene32"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
	/**
	 * Symbols are concatenated into one string rather than kept as a list, so "Pa" followed by
	 * "Sn" gives "PaSn". The string starts empty and is emptied again by a failed attempt.
	 */
	private String formula = "";
	
	
	// === METHODS ===
	public void checkFormula() {
		// The target is the five symbols Pa, Sn, Cu, W and Pu in that order, nine characters in
		// all.
		if (formula.equals("PaSnCuWPu")) {
			PreferencesManager.setBoolean("mission2Jerrycan.isOnChemicalScene", false);
			InventoryHelper.pushToInventory(ChemicalJerrycan.class, "mission2ChemicalJerrycan.container.id");
			// The sprite is disposed of and detached so it can no longer be hit. Clearing the flag
			// above also makes every element touch return false from now on.
			jerrycan.dispose();
			jerrycan.detachSelf();
		}
		else if (formula.length() >= 9) {
			formula = "";
			UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission2_jerrycan_msg1));
		}
	}
	
	@Override
	public void onAttached() {

		// === CHEMICAL SPRITES ===
		ChemicalSprite pb = new ChemicalSprite(494, 280, "Pb");
		ChemicalSprite cu = new ChemicalSprite(313, 70, "Cu");
		ChemicalSprite co = new ChemicalSprite(420, 95, "Co");
		ChemicalSprite sn = new ChemicalSprite(544, 49, "Sn");
		ChemicalSprite tm = new ChemicalSprite(638, 130, "Tm");
		ChemicalSprite ar = new ChemicalSprite(692, 49, "Ar");
		ChemicalSprite pd = new ChemicalSprite(334, 289, "Pd");
		ChemicalSprite w = new ChemicalSprite(445, 344, "W");
		ChemicalSprite pa = new ChemicalSprite(714, 325, "Pa");
		ChemicalSprite pu = new ChemicalSprite(616, 352, "Pu");
		
		// The jerrycan is drawn only while the flag is set. All ten elements are attached either
		// way but stay inert without the flag.
		if (PreferencesManager.getBoolean("mission2Jerrycan.isOnChemicalScene", false)) {
			attachChild(jerrycan);
		}

		attachChild(pb);
		attachChild(cu);
		attachChild(co);
		attachChild(sn);
		attachChild(tm);
		attachChild(ar);
		attachChild(pd);
		attachChild(w);
		attachChild(pa);
		attachChild(pu);
		
		// === BUTTONS DEFINITION ===
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene30.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene31.class));
		
		// The drop region exists only before placement. It covers x 0 to 400 and y 240 to 480, the
		// lower-left quarter.
		if (!PreferencesManager.getBoolean("mission2Jerrycan.isOnChemicalScene", false)) {
			Region chemicalRegion = new Region(0, 0, new float[] {0, 240, 0, 400, 240, 0, 400, 480, 0, 0, 480, 0}) {
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only a release counts, and only while Jerrycan is the active inventory item.
					if (pSceneTouchEvent.isActionUp() && UserInterface.getActiveInventoryItem() == Jerrycan.class) {
						UserInterface.removeFromInventory(Jerrycan.class);
						PreferencesManager.setBoolean("mission2Jerrycan.isOnChemicalScene", true);
						// The flag is stored before the scene is shown again, so the jerrycan and
						// element checks in onAttached read true when they next run.
						ScenesManager.getInstance().showScene(Scene32.class);
						return true;
					}
					// Any other touch is left for other areas.
					return false;
				}
			};
			
			attachChild(chemicalRegion);
		}
		
		super.onAttached();
	}
	
}
