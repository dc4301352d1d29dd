/*
 * Builds the view where the net and bucket are set up, reached from Scene3. While the net is
 * placed, its sprite accepts the Barrel, Anchor and Box items, each setting its own flag and
 * showing the scene again. Once the full bucket is placed, its sprite accepts Matches to set the
 * fire flag; until then, any placed barrel, anchor and box are drawn. An animated flame is added
 * whenever the fire flag is set.
 */
package com.solvetro.spymissions.scenes.list.mission4;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission4.Anchor;
import com.solvetro.spymissions.objects.mission4.Barrel;
import com.solvetro.spymissions.objects.mission4.Box;
import com.solvetro.spymissions.objects.mission4.Matches;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Scene11 extends BaseScene {

	public void onAttached() {
		this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene3.class));
		
		// Scene10 clears this flag when the net is completed, so from then on the net no longer
		// accepts items.
		if (PreferencesManager.getBoolean("mission4Net.isPlaced", false)) {
			this.attachChild(new Sprite(112, 163, ResourcesManager.getInstance().getRegion("mission4NetScene11"), getVBOM()) {
				@Override
				public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
					if (touch.isActionUp()) {
						// The three item checks run in sequence on the same tap; whichever matches
						// the active item sets its flag and removes that item from the inventory.
						if (UserInterface.getActiveInventoryItem() == Barrel.class) {
							PreferencesManager.setBoolean("mission4Net.isBarrelPlaced", true);
							UserInterface.removeFromInventory(Barrel.class);
							
							// Showing Scene11 again lets the newly set flag draw the placed item.
							ScenesManager.getInstance().showScene(Scene11.class);
						}
						if (UserInterface.getActiveInventoryItem() == Anchor.class) {
							PreferencesManager.setBoolean("mission4Net.isAnchorPlaced", true);
							UserInterface.removeFromInventory(Anchor.class);
							
							ScenesManager.getInstance().showScene(Scene11.class);
						}
						if (UserInterface.getActiveInventoryItem() == Box.class) {
							PreferencesManager.setBoolean("mission4Net.isBoxPlaced", true);
							UserInterface.removeFromInventory(Box.class);
							
							ScenesManager.getInstance().showScene(Scene11.class);
						}
					}
					
					return true;
				}
			});
		}
		
		// The bucket sprite and the three placed-item sprites are in opposite branches of this
		// test, so only one of the two groups is drawn.
		if (PreferencesManager.getBoolean("mission4FullBucket.isPlaced", false)) {
			this.attachChild(new Sprite(323, 130, ResourcesManager.getInstance().getRegion("mission4FullBucketScene11"), getVBOM()) {
				@Override
				public boolean onAreaTouched(final TouchEvent touch, final float X, final float Y) {
					if (touch.isActionUp()) {
						// Touches with any other item, or with none, are consumed without effect,
						// because the handler still returns true.
						if (UserInterface.getActiveInventoryItem() == Matches.class) {
							// Setting this flag enables the guard kill in Scene10 and takes the
							// guard out of Scene12.
							PreferencesManager.setBoolean("mission4Bucket.isInFire", true);
							UserInterface.removeFromInventory(Matches.class);
							ResourcesManager.getInstance().getSound("matches").play();
							
							ScenesManager.getInstance().showScene(Scene11.class);
						}
					}
					
					return true;
				}
			});
		} else {
			if (PreferencesManager.getBoolean("mission4Net.isBarrelPlaced", false)) {
				this.attachChild(new Sprite(253, 129, ResourcesManager.getInstance().getRegion("mission4BarrelScene11"), getVBOM()));
			}
			if (PreferencesManager.getBoolean("mission4Net.isAnchorPlaced", false)) {
				this.attachChild(new Sprite(355, 137, ResourcesManager.getInstance().getRegion("mission4AnchorScene11"), getVBOM()));
			}
			if (PreferencesManager.getBoolean("mission4Net.isBoxPlaced", false)) {
				this.attachChild(new Sprite(453, 190, ResourcesManager.getInstance().getRegion("mission4BoxScene11"), getVBOM()));
			}
		}
		if (PreferencesManager.getBoolean("mission4Bucket.isInFire", false)) {
			AnimatedSprite flame = new AnimatedSprite(326, -27, (TiledTextureRegion) ResourcesManager.getInstance().getRegion("mission4Flame"), getVBOM());
			// The flame cycles through its tiles at 100 milliseconds per frame for as long as it
			// is attached.
			flame.animate(100);
			this.attachChild(flame);
		}
		
		
		super.onAttached();
	}
	
}
