/*
 * Printer hotspot on scene 2_3 that turns a carried scene 5_2 Paper into the printed Morze paper
 * over two taps, keeping all state in preferences under container keys for scenes 2_3 and 2_1. A
 * release with the Paper active stores the paper in the printer. The next release consumes it,
 * trashes both paper entries, places the Morze paper in the printer and in the scene 2_1
 * container, plays a sound and reloads Scene2_3 so it rebuilds from the new values.
 */
package com.solvetro.spymissions.objects.mission1.scene2_3;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.list.mission1.Scene2_3;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Printer extends Sprite {	
    private static final String PAPER2_1_CONTAINER_ID_KEY = "scene2_1.paper.container.id";    
    private static final String PAPER_MORZE2_1_CONTAINER_ID_KEY = "scene2_1.paperMorze.container.id";
    private static final String PAPER_CONTAINER_ID_KEY = "scene2_3.paper.container.id";    
    private static final String PAPER_MORZE_CONTAINER_ID_KEY = "scene2_3.paperMorze.container.id";
    
    /**
     * Container number meaning inside this printer; CONTAINER2_1_ID is the matching container on
     * scene 2_1.
     */
    private static final int CONTAINER_ID = 37;
    private static final int CONTAINER2_1_ID = 9;    

	public Printer(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	private void detachFromParentByClass(Class clazz) {		
		for (int i = 0; i < this.getParent().getChildCount(); i++) {
			IEntity child = this.getParent().getChildByIndex(i);			
			if (clazz == child.getClass()) {				
				child.detachSelf();
			}
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.isActionUp()) {
			// The default 0 never equals 37, so an unset key counts as not in the printer.
			int paperMorzeContainer = PreferencesManager.getInteger(PAPER_MORZE_CONTAINER_ID_KEY, 0);
			// paper morze is already in printer
			if (paperMorzeContainer == CONTAINER_ID) {
				// Once printing has happened, returning false leaves the touch unconsumed and
				// nothing changes.
				return false;
			}
			
			int paperContainer = PreferencesManager.getInteger(PAPER_CONTAINER_ID_KEY, 0);
			// paper is in printer - set morze to printer
			if (paperContainer == CONTAINER_ID) {
				// Loading the paper does not remove it from the inventory, so it is removed only
				// here, at printing time.
				UserInterface.removeFromInventory(com.solvetro.spymissions.objects.mission1.scene5_2.Paper.class);

				PreferencesManager.setInteger(PAPER_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
				PreferencesManager.setInteger(PAPER2_1_CONTAINER_ID_KEY, GameConfig.TRASH_CONTAINER_ID);
				PreferencesManager.setInteger(PAPER_MORZE_CONTAINER_ID_KEY, CONTAINER_ID);
				PreferencesManager.setInteger(PAPER_MORZE2_1_CONTAINER_ID_KEY, CONTAINER2_1_ID);
				ResourcesManager.getInstance().getSound("printing").play();
				// Reloading the scene makes it redraw from the container keys just written.
				ScenesManager.getInstance().showScene(Scene2_3.class);
			// paper is not in printer
			} else {
				// put paper to container and reload scene				
				if (UserInterface.getActiveInventoryItem() == com.solvetro.spymissions.objects.mission1.scene5_2.Paper.class) {
					PreferencesManager.setInteger(PAPER_CONTAINER_ID_KEY, CONTAINER_ID);
					PreferencesManager.setInteger(PAPER2_1_CONTAINER_ID_KEY, CONTAINER2_1_ID);
					ScenesManager.getInstance().showScene(Scene2_3.class);
				} else {
					// Any other active item, or none, only shows a hint at the touched point in
					// scene coordinates.
					UserInterface.showMessage(ResourcesHelper.getMessage(R.string.scene2_3_printer_msg1), 
							convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY));
				}
			}						
		}
		return true;
	}
	
}
