/*
 * Sets up a sliding-block puzzle: a 7 by 5 grid of 88-pixel cells, invisible walls with one exit
 * gate, and twelve image blocks. Each block moves one cell along its own axis per swipe. Every
 * wall, the gate and each block go into figures, the shared list that a block's touch handler
 * scans after it probes its target cell; any overlap puts the block back. When the single
 * HORIZONTAL_2_MAIN block reaches the gate, 'mission3Containers.isEnabled' is set to false and
 * Scene24 is shown. Debug builds also draw the grid, the walls and the gate.
 */
package com.solvetro.spymissions.scenes.list.mission3;

import android.graphics.Point;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Scene30 extends BaseScene {
    /**
     * Pitch of one grid cell in pixels; each swipe moves a block by exactly this much, and grid
     * cells are drawn 2 pixels smaller to leave gaps.
     */
    public static final float RECTANGLE_SIZE = 88;
    /**
     * Top-left corners of the 35 grid cells, filled row by row by createGrid.
     */
    List<Point> points = new ArrayList<>();
    /**
     * Everything a moving block is tested against: the six area shapes from createGameArea, then
     * the twelve blocks.
     */
    List<RectangularShape> figures = new ArrayList<>();

    /**
     * Exit shape; it is also in figures, so any block other than the main one bounces off it.
     */
    private RectangularShape rectangleGate;

    @Override
    public void onAttached() {
        attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene24.class));
        super.onAttached();

        final VertexBufferObjectManager vBOM = this.getVBOM();

        // Walls must be in figures before any block can move, so the area is built before the
        // blocks are placed.
        createGameArea(vBOM);
        createGrid(vBOM);

        // Each position is a grid corner from createGrid; e.g. (211, 195) is column 2, row 2: 35 +
        // 2*88 and 19 + 2*88.
        figures.add(addRectangleSprite(35, 107, RectangleSpriteType.VERTICAL_2));
        figures.add(addRectangleSprite(387, 19, RectangleSpriteType.VERTICAL_2));
        figures.add(addRectangleSprite(211, 195, RectangleSpriteType.VERTICAL_3));

        figures.add(addRectangleSprite(475, 107, RectangleSpriteType.VERTICAL_2));
        figures.add(addRectangleSprite(563, 107, RectangleSpriteType.VERTICAL_2));
        figures.add(addRectangleSprite(123, 283, RectangleSpriteType.VERTICAL_2));

        // The only main block; it sits in row 1 (y 107), the one row where the right side is open
        // at the gate.
        figures.add(addRectangleSprite(123, 107, RectangleSpriteType.HORIZONTAL_2_MAIN));
        figures.add(addRectangleSprite(299, 195, RectangleSpriteType.HORIZONTAL_2));
        figures.add(addRectangleSprite(299, 371, RectangleSpriteType.HORIZONTAL_2));
        figures.add(addRectangleSprite(475, 371, RectangleSpriteType.HORIZONTAL_2));
        figures.add(addRectangleSprite(35, 19, RectangleSpriteType.HORIZONTAL_3));
        figures.add(addRectangleSprite(475, 19, RectangleSpriteType.HORIZONTAL_2));

        // Blocks have z-index 1, so sorting draws them above the back button and the debug shapes,
        // which keep the default 0.
        sortChildren();
    }

    private interface IRectangleType {
    }

    private enum RectangleType implements IRectangleType {
        HORIZONTAL, VERTICAL;
    }

    private enum RectangleSpriteType implements IRectangleType {
        HORIZONTAL_2, HORIZONTAL_2_MAIN, VERTICAL_2, HORIZONTAL_3, VERTICAL_3;
    }

    /**
     * True for RectangleType.HORIZONTAL and the three HORIZONTAL_* sprite types; vertical types
     * give false, and so does null, because instanceof fails on null.
     */
    private boolean isHorizontalRectangle(IRectangleType rectangleType) {
        return rectangleType instanceof RectangleType && RectangleType.HORIZONTAL.equals(rectangleType)
                        || rectangleType instanceof RectangleSpriteType && (RectangleSpriteType.HORIZONTAL_2.equals(rectangleType)
                        || RectangleSpriteType.HORIZONTAL_3.equals(rectangleType)
                        || RectangleSpriteType.HORIZONTAL_2_MAIN.equals(rectangleType));
    }

    private RectangularShape addRectangleSprite(float pX, float pY, final RectangleSpriteType rectangleSpriteType) {
        // The texture region name is built from the enum constant, e.g.
        // 'mission3Puzzle_VERTICAL_3'.
        final Sprite sprite = new Sprite(pX, pY, ResourcesManager.getInstance().getRegion("mission3Puzzle_" + rectangleSpriteType.name()), this.getVBOM()) {
            // Local touch point at ACTION_DOWN, compared at ACTION_UP to find the swipe direction.
            private float startX;
            private float startY;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Touches are ignored while a move animation is running, so a block cannot start a
                // second step mid-slide.
                if (getEntityModifierCount() == 0) {
                    if (pSceneTouchEvent.isActionDown()) {
                        startX = pTouchAreaLocalX;
                        startY = pTouchAreaLocalY;
                    }
                    if (pSceneTouchEvent.isActionUp()) {
                        float currentX = getX();
                        float currentY = getY();
                        float newX = getX();
                        float newY = getY();

                        // Horizontal blocks move only along x and vertical ones only along y, one
                        // cell per gesture. A release right of the press point (e.g. 30 then 70)
                        // adds 88; anything else, including no movement at all, subtracts 88.
                        if (isHorizontalRectangle(rectangleSpriteType)) {
                            if (pTouchAreaLocalX > startX) {
                                newX += RECTANGLE_SIZE;
                            } else {
                                newX -= RECTANGLE_SIZE;
                            }
                        } else {
                            if (pTouchAreaLocalY > startY) {
                                newY += RECTANGLE_SIZE;
                            } else {
                                newY -= RECTANGLE_SIZE;
                            }
                        }

                        // Probe the target cell first, then revert if it overlaps anything
                        setX(newX);
                        setY(newY);

                        // The main block reaching the gate switches the scene once and ends the
                        // puzzle.
                        for (RectangularShape rectangle : figures) {
                            // The block skips itself. The gate test sits inside the loop, so it
                            // runs on the first other figure, before any overlap check can revert
                            // the move.
                            if (!this.equals(rectangle)) {
                                if (rectangleSpriteType.equals(RectangleSpriteType.HORIZONTAL_2_MAIN) && this.collidesWith(rectangleGate)) {
                                    PreferencesManager.setBoolean("mission3Containers.isEnabled", false);
                                    ScenesManager.getInstance().showScene(Scene24.class);
                                    return true;
                                }
                                // An overlap with any wall, the gate or another block restores the
                                // saved position, so a block never enters an occupied cell.
                                if (this.collidesWith(rectangle)) {
                                    clearEntityModifiers();
                                    setX(currentX);
                                    setY(currentY);
                                    return true;
                                }
                            }
                        }

                        // A move that passes the checks keeps the new position. The 0.1 s modifier
                        // animates from the old cell to the new one, and until it ends, touches
                        // are ignored.
                        this.registerEntityModifier(new MoveModifier(0.1f, currentX, newX, currentY, newY));
                        return true;
                    }
                }

                // Every touch is consumed, including those that arrive during an animation.
                return true;
            }
        };
        sprite.setZIndex(1);
        attachChild(sprite);
        // Registering the touch area routes touches to onAreaTouched. Binding on ACTION_DOWN sends
        // the later events of a gesture to the pressed block even if the finger leaves it, which
        // the ACTION_UP direction test relies on.
        registerTouchArea(sprite);
        setTouchAreaBindingOnActionDownEnabled(true);
        return sprite;
    }

    private RectangularShape addHorizontalRectangle(float pX, float pY, int length, VertexBufferObjectManager vertexBufferObjectManager) {
        float height = RECTANGLE_SIZE - 2;
        float width = length * height + (length - 1) * 2;
        return addRectangle(pX, pY, width, height, RectangleType.HORIZONTAL, vertexBufferObjectManager);
    }

    private RectangularShape addVerticalRectangle(float pX, float pY, int length, VertexBufferObjectManager vertexBufferObjectManager) {
        float width = RECTANGLE_SIZE - 2;
        float height = length * width + (length - 1) * 2;
        return addRectangle(pX, pY, width, height, RectangleType.VERTICAL, vertexBufferObjectManager);
    }

    private RectangularShape addRectangle(float pX, float pY, float width, float height, final RectangleType rectangleType, VertexBufferObjectManager vBOM) {
        RectangularShape rectangle = new Rectangle(pX, pY, width, height, vBOM) {
            private float startX;
            private float startY;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    startX = pTouchAreaLocalX;
                    startY = pTouchAreaLocalY;
                }
                if (pSceneTouchEvent.isActionMove()) {
                    for (RectangularShape rectangle : figures) {
                        if (!this.equals(rectangle) && this.collidesWith(rectangle)) {
                            return true;
                        }
                    }
                    if (RectangleType.HORIZONTAL.equals(rectangleType)) {
                        setX(this.getX() - pTouchAreaLocalX - startX);
                    } else {
                        setY(this.getY() - pTouchAreaLocalY - startY);
                    }
                }
                if (pSceneTouchEvent.isActionUp()) {
                    if (RectangleType.HORIZONTAL.equals(rectangleType)) {
                        setX(getClosestCoordinateFromGrid(getX(), rectangleType));
                    } else {
                        setY(getClosestCoordinateFromGrid(getY(), rectangleType));
                    }
                }
                return true;
            }
        };
        rectangle.setColor(Color.GREEN);
        rectangle.setZIndex(1);
        attachChild(rectangle);
        registerTouchArea(rectangle);
        setTouchAreaBindingOnActionDownEnabled(true);
        return rectangle;
    }

    // Snaps a coordinate to the nearest grid line along the rectangle's axis
    private float getClosestCoordinateFromGrid(float coordinate, IRectangleType rectangleType) {
        int previousCoordinate = 0;
        for (Point point : points) {
            int currentCoordinate;
            if (isHorizontalRectangle(rectangleType)) {
                currentCoordinate = point.x;
            } else {
                currentCoordinate = point.y;
            }

            if (currentCoordinate > coordinate) {
                if (currentCoordinate < coordinate + 43) {
                    return currentCoordinate;
                } else {
                    return previousCoordinate;
                }
            } else {
                previousCoordinate = currentCoordinate;
            }
        }
        return previousCoordinate;
    }

    // Walls around the play field plus the exit gate for the main block
    private void createGameArea(VertexBufferObjectManager vBOM) {
        // Left wall, 34 wide, ending just before the grid's first column at x 35.
        RectangularShape rectangle = new Rectangle(0, 0, 34, GameConfig.CAMERA_HEIGHT, vBOM);
        rectangle.setColor(Color.YELLOW);
        // Walls are drawn only in debug builds but are always added to figures, so they block
        // moves while unseen.
        if (GameConfig.DEBUG) {
            attachChild(rectangle);
        }
        figures.add(rectangle);

        // Top wall 18 high, directly above the first row at y 19.
        rectangle = new Rectangle(0, 0, GameConfig.CAMERA_WIDTH, 18, vBOM);
        rectangle.setColor(Color.YELLOW);
        if (GameConfig.DEBUG) {
            attachChild(rectangle);
        }
        figures.add(rectangle);

        // Bottom wall covering the lowest 22 pixels of the camera.
        rectangle = new Rectangle(0, GameConfig.CAMERA_HEIGHT - 22, GameConfig.CAMERA_WIDTH, 22, vBOM);
        rectangle.setColor(Color.YELLOW);
        if (GameConfig.DEBUG) {
            attachChild(rectangle);
        }
        figures.add(rectangle);

        // Right-side block for row 0 only (y 19, 86 high), above the gate.
        rectangle = new Rectangle(650, 19, GameConfig.CAMERA_WIDTH - 650, 86, vBOM);
        rectangle.setColor(Color.YELLOW);
        if (GameConfig.DEBUG) {
            attachChild(rectangle);
        }
        figures.add(rectangle);

        // Right-side block below the gate: 262 high from y 195, covering rows 2 to 4 (195 + 262 =
        // 457, the bottom of row 4 at 371 + 86).
        rectangle = new Rectangle(650, 195, GameConfig.CAMERA_WIDTH - 650, 262, vBOM);
        rectangle.setColor(Color.YELLOW);
        if (GameConfig.DEBUG) {
            attachChild(rectangle);
        }
        figures.add(rectangle);

        // Gate in row 1 (y 107, 86 high), the gap between the two right-side blocks; it is also
        // kept in rectangleGate for the win test.
        rectangle = rectangleGate = new Rectangle(GameConfig.CAMERA_WIDTH - 130, 107, 36, 86, vBOM);
        rectangle.setColor(Color.BLUE);
        if (GameConfig.DEBUG) {
            attachChild(rectangle);
        }
        figures.add(rectangle);
    }

    /**
     * Lays out 7 columns by 5 rows and records each top-left corner in points; cell (x 2, y 1)
     * lands at (35 + 176, 19 + 88) = (211, 107).
     */
    private void createGrid(VertexBufferObjectManager vBOM) {
        float startingX = 35;
        float startingY = 19;
        float currentX = 0;
        float currentY = 0;
        float offset = 2;

        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 7; x++) {

                float realX = startingX + currentX;
                float realY = startingY + currentY;
                // Corners are truncated to int for Point; every value here is a whole number, so
                // nothing is lost.
                points.add(new Point((int) realX, (int) realY));
                Rectangle rectangle = new Rectangle(realX, realY, RECTANGLE_SIZE - offset, RECTANGLE_SIZE - offset, vBOM);
                rectangle.setColor(Color.RED);
                if (GameConfig.DEBUG) {
                    attachChild(rectangle);
                }
                if (GameConfig.DEBUG) {
                    // Debug label printing the cell's corner coordinates.
                    attachChild(new Text(realX, realY, ResourcesManager.getInstance().getFont("fontSmall"), String.format("x: %s\ny: %s", realX, realY), vBOM));
                }
                currentX += RECTANGLE_SIZE;
            }
            // Resets x at the end of each row and steps down one cell.
            currentX = 0;
            currentY += RECTANGLE_SIZE;
        }
    }
}
