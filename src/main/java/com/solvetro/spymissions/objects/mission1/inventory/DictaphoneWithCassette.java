/*
 * Makes an inventory sprite whose info scene shows a two-tile dictaphone picture above a
 * word-wrapped description. Tapping the picture plays a fixed chain of beeps. Each BeepModifier
 * shows tile 1 and plays the beep sound for its duration, then restores tile 0, stops the sound,
 * waits 0.5 s and starts the next link. getInfo builds a new scene on each call, and that scene
 * disposes itself when it is detached.
 */
package com.solvetro.spymissions.objects.mission1.inventory;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class DictaphoneWithCassette extends Sprite implements IProvideInfo {

	public DictaphoneWithCassette(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public BaseObjectInfoScene getInfo() {
		// A fresh scene is returned each time because the previous one disposes itself on detach.
		return new DictaphoneInfoScene();
	}

	private class DictaphoneInfoScene extends BaseObjectInfoScene {

		private static final float LONG = 0.6f;
		private static final float SHORT = 0.3f;
		private static final float PADDING = 10f;

		private TiledSprite sprite;

		public DictaphoneInfoScene() {
			// The chain has 19 links and is written from first to last, with the last link's next
			// set to null. Its timing is 11 SHORT beeps (3.3 s), 8 LONG beeps (4.8 s) and 18 gaps
			// of 0.5 s (9 s), for about 17.1 s in all.
			final BeepModifier beepModifier = new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(LONG,
					new BeepModifier(LONG, new BeepModifier(LONG, new BeepModifier(LONG, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(LONG,
							new BeepModifier(LONG, new BeepModifier(LONG, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(SHORT, new BeepModifier(LONG, null)))))))))))))))))));

			this.sprite = new TiledSprite(0, PADDING, (TiledTextureRegion) ResourcesManager.getInstance().getRegion("inventoryFullDictaphoneWithCassette"), GameRegistry.getInstance().getEngine()
					.getVertexBufferObjectManager()) {

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						// Each release starts the chain again from its first link.
						beepModifier.start();
					}
					return true;
				}
			};
			// Centres the sprite horizontally on the working surface, so a surface 400 wide and a
			// sprite 120 wide give x = 140. The y position stays at PADDING.
			this.sprite.setX((this.getWorkingSurface().getWidth() - this.sprite.getWidth()) / 2);
			this.getWorkingSurface().attachChild(this.sprite);
			// The sprite only receives onAreaTouched calls once it is registered as a touch area
			// of the scene.
			this.registerTouchArea(this.sprite);

			// The text starts one PADDING below the bottom of the sprite.
			final Text text = new Text(PADDING, this.sprite.getY() + this.sprite.getHeight() + PADDING, ResourcesManager.getInstance().getFont("fontSmall"), ResourcesHelper
					.getMessage(R.string.inventory_description_dictaphoneWithCassette), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
			text.setWidth(this.getWorkingSurface().getWidth() - (PADDING * 2));
			text.getTextOptions().setAutoWrap(AutoWrap.WORDS);
			// The wrap width matches the text width, leaving PADDING on each side of the surface.
			text.getTextOptions().setAutoWrapWidth(this.getWorkingSurface().getWidth() - (PADDING * 2));
			// The text options are changed after construction, so the text has to be invalidated
			// before the wrapping takes effect.
			text.invalidateText();
			this.getWorkingSurface().attachChild(text);
		}

		@Override
		public void onDetached() {
			super.onDetached();

			// Frees the scene once it leaves the screen; getInfo makes a new one for the next
			// view.
			this.dispose();
		}

		/**
		 * Forms a singly linked chain of timed beeps that run one after another on the scene's
		 * modifier queue.
		 */
		private class BeepModifier {

			private float mDuration;
			/**
			 * When this is null, the current link is the last in the chain.
			 */
			private BeepModifier nextModifier;

			public BeepModifier(final float pDuration, final BeepModifier pNextModifier) {
				this.mDuration = pDuration;
				this.nextModifier = pNextModifier;
			}

			public void start() {
				// The delay brackets one beep: starting it lights tile 1 and plays the sound, and
				// finishing it restores tile 0 and stops the sound.
				DictaphoneInfoScene.this.registerEntityModifier(new DelayModifier(this.mDuration, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
						DictaphoneInfoScene.this.sprite.setCurrentTileIndex(1);
						ResourcesManager.getInstance().getSound("beep").play();
					}

					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
						DictaphoneInfoScene.this.sprite.setCurrentTileIndex(0);
						ResourcesManager.getInstance().getSound("beep").stop();

						if (BeepModifier.this.nextModifier != null) {
							// Waits 0.5 s of silence before the next link, so successive beeps
							// stay separate.
							DictaphoneInfoScene.this.registerEntityModifier(new DelayModifier(0.5f, new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
								}

								@Override
								public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
									BeepModifier.this.nextModifier.start();
								}
							}));
						}
					}
				}));
			}
		}
	}
}
