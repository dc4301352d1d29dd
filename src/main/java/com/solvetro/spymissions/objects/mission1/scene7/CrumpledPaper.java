/*
 * Lets the scene 7 crumpled paper be picked up and examined. A lit tap hands the sprite to
 * InventoryHelper under its container key. Through IProvideInfo, getInfo builds a fresh info scene
 * whose five paper pieces can be dragged on the working surface. Each piece reads its position
 * from preferences when the scene is built and writes it back on release, so the arrangement
 * survives reopening.
 */
package com.solvetro.spymissions.objects.mission1.scene7;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CrumpledPaper extends Sprite implements IProvideInfo {

	public CrumpledPaper(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	/**
	 * InventoryHelper records where the paper is kept under this key.
	 */
	private static final String CRUMPLED_PAPER_CONTAINER_ID_KEY = "scene7.crumpledPaper.container.id";
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only a release in a lit spot picks the paper up; other events are swallowed.
		if (!pSceneTouchEvent.isActionUp() || ObjectsHelper.isLightingTurnedOff(convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY))) {
			return true;
		}
		
		InventoryHelper.pushToInventory(this, CRUMPLED_PAPER_CONTAINER_ID_KEY);
		
		return true;
	}

	@Override
	public BaseObjectInfoScene getInfo() {
		// A new scene per call, rebuilt from the stored part positions.
		return new GameObjectInfoScene();
	}
	
	private class GameObjectInfoScene extends BaseObjectInfoScene {

		public GameObjectInfoScene() {
			// Binding on down and move keeps a drag delivered to the grabbed part even when the
			// finger slides off its bounds.
			setTouchAreaBindingOnActionDownEnabled(true);
			setTouchAreaBindingOnActionMoveEnabled(true);
			
			// i runs 1 to 5, giving keys such as "minigame1.paperPart3.left" and regions
			// "scene7PaperPart3"; unsaved parts start at 0,0.
			for (int i = 1; i < 6; ++i) {
				PaperPart paperPart = new PaperPart(
						PreferencesManager.getInteger(PART_KEY  + i + ".left", 0), 
						PreferencesManager.getInteger(PART_KEY  + i + ".top", 0), 
						ResourcesManager.getInstance().getRegion("scene7PaperPart" + i),
						i);
				getWorkingSurface().attachChild(paperPart);
				registerTouchArea(paperPart);
			}
		}
		
		private class PaperPart extends Sprite {

			public PaperPart(float pX, float pY, ITextureRegion pTextureRegion, int index) {
				super(pX, pY, pTextureRegion, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
				this.index = index;
			}
			
			/**
			 * offsetX/offsetY hold where the finger grabbed the part; x/y hold the proposed new
			 * position.
			 */
			float offsetX;
			float offsetY;
			float x;
			float y;
			int index;
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
		            // Offset is measured in working-surface coordinates, e.g. touch X 300, surface
		            // X 100, part X 150 gives offset 50.
		            offsetX = pSceneTouchEvent.getX() - GameObjectInfoScene.this.getWorkingSurface().getX() - this.getX();
		            offsetY = pSceneTouchEvent.getY() - GameObjectInfoScene.this.getWorkingSurface().getY()  - this.getY();
		        }
		        
		        if (pSceneTouchEvent.isActionMove()) {
		            // Continuing the example, a move to touch X 320 yields x = 320 - 100 - 50 =
		            // 170, so the grab point stays under the finger.
		            x = pSceneTouchEvent.getX() - GameObjectInfoScene.this.getWorkingSurface().getX() - offsetX;
		            y = pSceneTouchEvent.getY() - GameObjectInfoScene.this.getWorkingSurface().getY() - offsetY;
		            
		            // keep the part at least 15 px inside the working surface
		            if (15 < x && x + getWidth() < (GameObjectInfoScene.this.getWorkingSurface().getWidth() - 15)) {
		            	// A move failing either axis is dropped entirely, not clamped; e.g. with
		            	// surface width 800 and part width 100, x must lie strictly between 15 and
		            	// 685.
		            	if (15< y && y + getHeight() < (GameObjectInfoScene.this.getWorkingSurface().getHeight() - 15)) {
		            		setPosition(x, y);
		            	}
		            }
		        }
		        
		        if (pSceneTouchEvent.isActionUp()) {
		        	// Positions are truncated to int when saved.
		        	PreferencesManager.setInteger(PART_KEY + index + ".left", (int) getX());
		        	PreferencesManager.setInteger(PART_KEY + index + ".top", (int) getY());
		        }
		        
				return true;
			}		
		}
		
		private static final String PART_KEY = "minigame1.paperPart";
	}
}
