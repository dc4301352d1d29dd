/*
 * Plays a closing sequence. On attach it places two tilted photo sprites and a hint text, then
 * slides the photos in one after the other with chained move modifiers. Only photo1's move is
 * started directly, and its finish callback starts photo2's move. Nothing follows photo2's move. A
 * touch anywhere on the scene, at any moment, switches to the main menu.
 */
package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IMenuScene;
import com.solvetro.spymissions.scenes.list.MainMenuScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class SceneFinal extends BaseScene implements IMenuScene {
    /**
     * Both photos are created in onAttached and only then read by the slide methods, so showSlide1
     * must not run before onAttached has assigned them.
     */
    Sprite photo1;
    Sprite photo2;

    private void showSlide1() {
        MoveModifier moveModifier = new MoveModifier(
            2f,
            -500,
            5,
            -100,
            5,
            new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                    // Chaining here means photo2 starts moving only after photo1's 2-second move
                    // completes.
                    showSlide2();
                }
            }
        );
        photo1.registerEntityModifier(moveModifier);
    }

    /**
     * Runs photo2's 4-second move. Its listener is empty, so the sequence ends here and both
     * photos stay where their moves leave them.
     */
    private void showSlide2() {
        MoveModifier moveModifier = new MoveModifier(
            4f,
            GameConfig.CAMERA_WIDTH + 500,
            280,
            100,
            100,
            new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                }
            }
        );
        photo2.registerEntityModifier(moveModifier);
    }

    public void onAttached() {
        // Both sprites start at (-600, -600). photo2 stays there for the whole of photo1's move,
        // until its own modifier begins and sets its position.
        photo1 = new Sprite(-600, -600, ResourcesManager.getInstance().getRegion("finalPhoto1"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
        // Rotation is in degrees, so the two photos tilt in opposite directions (-3 and 5).
        photo1.setRotation(-3);
        photo2 = new Sprite(-600, -600, ResourcesManager.getInstance().getRegion("finalPhoto2"), GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
        photo2.setRotation(5);

        this.attachChild(photo1);
        this.attachChild(photo2);

        Text startPhrase = new Text(
            0,
            0,
            ResourcesManager.getInstance().getFont("fontSmallWhite"),
            ResourcesHelper.getMessage(R.string.touch_to_main_menu),
            GameRegistry.getInstance().getEngine().getVertexBufferObjectManager()
        );
        // Placed after construction because it needs the text's measured height. It keeps a 5-unit
        // margin from the left and from CAMERA_HEIGHT; for example, a text 20 high with
        // CAMERA_HEIGHT 480 gets y = 455.
        startPhrase.setPosition(5, GameConfig.CAMERA_HEIGHT - startPhrase.getHeight() - 5);
        this.attachChild(startPhrase);


        super.onAttached();

        this.showSlide1();

        // Any touch action requests MainMenuScene, even in the middle of the animation. Returning
        // true marks the event as handled.
        this.setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                ScenesManager.getInstance().showScene(MainMenuScene.class);
                return true;
            }
        });
    }
}
