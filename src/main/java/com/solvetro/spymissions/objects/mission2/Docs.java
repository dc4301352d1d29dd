/*
 * Lets the player collect the documents only with the AK47. A released tap while the AK47 is the
 * active inventory item puts an animation scene on the HUD, and any other tap shows a message
 * instead. When the animation ends, it pushes Docs into the inventory and shows Scene31. Docs'
 * info scene is a three-page viewer with a close button that clears the HUD child scene.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.list.mission2.Scene31;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Docs extends Sprite implements IProvideInfo {
	private DocsInfo info = new DocsInfo();
	
	public Docs(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	// HUD animation: the AK47 slides in, fires, then the docs go to the inventory and Scene31 is shown
	private Scene ak47Scene = new Scene(){
		// Starts at y 900; reset moves the sprite from wherever its y currently is.
		private Sprite ak47 = new Sprite(460, 900,ResourcesManager.getInstance().getRegion("mission2AK47Hud"),GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
		
		@Override
		public void reset() {
			super.reset();
			this.setBackgroundEnabled(false);
			attachChild(ak47);
			// Moves the sprite to y 300 over one second. The sound and the delay are chained in
			// the finish callback so that they start only after the move ends.
			ak47.registerEntityModifier(new MoveYModifier(1f, ak47.getY(),300f){
				@Override
		        protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					ResourcesManager.getInstance().getSound("mission2AK47").play();
					ak47.registerEntityModifier(new DelayModifier(1f){ 
			            @Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// Modifiers have no detachSelf or setParent, so these calls act on the
							// enclosing animation scene and take it off its parent.
							detachSelf();
							setParent(null);
							// The only place in this class that adds the docs to the inventory,
							// and it is reached only through the AK47 branch of onAreaTouched.
							InventoryHelper.pushToInventory(Docs.class, "mission2Docs.container.id");
							ScenesManager.getInstance().showScene(Scene31.class);
			            }
			        });
		        }
			});
		}	
	};
	
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
	
	/**
	 * All three pages sit at x 0, and exactly one of them is at y 0 at a time; the other two are
	 * parked at y 900.
	 */
	private class DocsInfo extends BaseObjectInfoScene {
		
		/**
		 * Closing clears the HUD child scene without touching the pages, so the last page shown
		 * stays selected when getInfo returns this same scene again.
		 */
		ButtonSprite closeButton = new ButtonSprite(750, 5,(TiledTextureRegion)ResourcesManager.getInstance().getRegion("uiCloseButton"),GameRegistry.getInstance().getEngine().getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GameRegistry.getInstance().getEngine().getCamera().getHUD().clearChildScene();
			}
		});
		private Sprite doc1 = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("mission2DocsDetailed1"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				// Pages change only on release. Returning true marks the down and move events as
				// handled as well. Tapping page 1 shows page 2.
				if (pSceneTouchEvent.isActionUp()){
					doc1.setY(900);
					doc2.setY(0);
					doc3.setY(900);
				}
				return true;
			}
		}; 
		private Sprite doc2 = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("mission2DocsDetailed2"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				// Tapping page 2 shows page 3.
				if (pSceneTouchEvent.isActionUp()){
					doc1.setY(900);
					doc2.setY(900);
					doc3.setY(0);
				}
				return true;
			}
		}; 
		private Sprite doc3 = new Sprite(0, 0, ResourcesManager.getInstance().getRegion("mission2DocsDetailed3"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				// Tapping page 3 wraps back to page 1, closing the cycle 1, 2, 3, 1.
				if (pSceneTouchEvent.isActionUp()){
					doc1.setY(0);
					doc2.setY(900);
					doc3.setY(900);
				}
				return true;
			}
		}; 
		
		private DocsInfo(){
			doc1.setY(0);
			doc2.setY(900);
			doc3.setY(900);
			attachChild(doc1);
			attachChild(doc2);
			attachChild(doc3);
			attachChild(closeButton);
			sortChildren();
			// Without these registrations, the close button's listener and the pages'
			// onAreaTouched overrides would receive no touches.
			registerTouchArea(closeButton);
			registerTouchArea(doc1);
			registerTouchArea(doc2);
			registerTouchArea(doc3);
		}	
	} 
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()){
			// Compares the selected inventory item's class with AK47; any other selection, or
			// none, falls through to the message.
			if (UserInterface.getActiveInventoryItem()==AK47.class){
				// The scene is attached before reset, because reset is what attaches the AK47
				// sprite and starts its move.
				GameRegistry.getInstance().getEngine().getCamera().getHUD().setChildScene(ak47Scene);
				ak47Scene.reset();
			} else {
				// The message appears at the touch point, converted from this sprite's local
				// coordinates to scene coordinates.
				UserInterface.showMessage(ResourcesHelper.getMessage(R.string.mission2_docs_msg1),convertLocalToSceneCoordinates(pTouchAreaLocalX,pTouchAreaLocalY));
			}
		}
		return true;
	}
}
