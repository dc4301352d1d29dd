/*
 * Builds the first room of the mission. On an attach where ObjectsHelper reports the light is
 * ready to go off, it also plays the power-cut effect. The left and right buttons lead to Scene2
 * and Scene6, and four portal objects are attached over the room. The effect saves the light-off
 * flag first, then chains four fades on the lighting layer, each started from the previous fade's
 * finish callback.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ObjectsHelper;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene1.Carpet;
import com.solvetro.spymissions.objects.mission1.scene1.Lamp;
import com.solvetro.spymissions.objects.mission1.scene1.Scene1_1Portal;
import com.solvetro.spymissions.objects.mission1.scene1.Scene1_2Portal;
import com.solvetro.spymissions.objects.mission1.scene1.Scene1_4Portal;
import com.solvetro.spymissions.objects.mission1.scene1.Scene1_6Portal;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;

public class Scene1 extends BaseScene {

	@Override
	public void onAttached() {

		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT, Scene2.class));
		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT, Scene6.class));
		attachChild(new Scene1_1Portal());
		attachChild(new Scene1_2Portal());
		attachChild(new Scene1_4Portal());
		attachChild(new Scene1_6Portal());
		attachChild(new Carpet());
		attachChild(new Lamp());

		// The lighting layer is touched only after this base call has run.
		super.onAttached();

		// Flicker the lighting when the power goes off
		if (ObjectsHelper.isReadyToTurnOffLight()) {
			// Saved before the animation starts, so the light-off state is stored even if the
			// scene is left during the flicker.
			PreferencesManager.setBoolean("game.isLightOn", false);
			getLighting().setVisible(true);

			// The fades run out 0.3 s, in 0.2 s, out 0.1 s, in 0.2 s, so the flicker lasts 0.8
			// seconds before the message appears; each super call keeps the modifier's own finish
			// handling.
			getLighting().registerEntityModifier(new FadeOutModifier(0.3f) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					getLighting().registerEntityModifier(new FadeInModifier(0.2f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);

							getLighting().registerEntityModifier(new FadeOutModifier(0.1f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);

									getLighting().registerEntityModifier(new FadeInModifier(0.2f) {
										@Override
										protected void onModifierFinished(IEntity pItem) {
											super.onModifierFinished(pItem);

											// Show message here
											UserInterface.showMessage(ResourcesHelper
													.getMessage(R.string.scene_power));
											// Replaces the full alpha left by the last fade-in,
											// leaving the lighting layer at 0.6 so it stays partly
											// see-through.
											getLighting().setAlpha(0.6f);

										}
									});

								}
							});
						}
					});
				}
			});

		}

	}

}
