package com.solvetro.spymissions.scenes.list.mission1;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.mission1.scene7_7.Pipe;
import com.solvetro.spymissions.scenes.BaseScene;

/**
 * Pipe puzzle behind the box of Scene7_5. The pipes fill a grid of 5 x 3 cells of 80 px from
 * (200, 100). The water runs in at the left of the middle row and out at the right of the bottom
 * row, where the valve sits. At 0 degrees the straight tile joins left and right and the turned
 * tile joins left and bottom; angles turn clockwise.
 */
public class Scene7_7 extends BaseScene {

    @Override
    public void onAttached() {
        this.attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene7_5.class));

        // The path: x, y, type, start angle, required angle. Pipe checks only the scene's direct
        // children.
        this.attachChild(new Pipe(200, 180, Pipe.PIPE_TYPE_STRAIGHT, 90, 0));
        this.attachChild(new Pipe(280, 180, Pipe.PIPE_TYPE_TURNED, 0, 90));
        this.attachChild(new Pipe(280, 100, Pipe.PIPE_TYPE_TURNED, 90, 270));
        this.attachChild(new Pipe(360, 100, Pipe.PIPE_TYPE_STRAIGHT, 90, 0));
        this.attachChild(new Pipe(440, 100, Pipe.PIPE_TYPE_TURNED, 180, 0));
        this.attachChild(new Pipe(440, 180, Pipe.PIPE_TYPE_STRAIGHT, 0, 90));
        this.attachChild(new Pipe(440, 260, Pipe.PIPE_TYPE_TURNED, 270, 180));
        this.attachChild(new Pipe(520, 260, Pipe.PIPE_TYPE_STRAIGHT, 90, 0));

        // Off the path: a required angle of 45 accepts any position.
        this.attachChild(new Pipe(200, 100, Pipe.PIPE_TYPE_TURNED, 90, 45));
        this.attachChild(new Pipe(200, 260, Pipe.PIPE_TYPE_STRAIGHT, 0, 45));
        this.attachChild(new Pipe(280, 260, Pipe.PIPE_TYPE_TURNED, 180, 45));
        this.attachChild(new Pipe(360, 180, Pipe.PIPE_TYPE_TURNED, 270, 45));
        this.attachChild(new Pipe(360, 260, Pipe.PIPE_TYPE_STRAIGHT, 90, 45));
        this.attachChild(new Pipe(520, 100, Pipe.PIPE_TYPE_STRAIGHT, 0, 45));
        this.attachChild(new Pipe(520, 180, Pipe.PIPE_TYPE_TURNED, 0, 45));

        // Called last, so the pipes are registered as touch areas.
        super.onAttached();
    }
}
