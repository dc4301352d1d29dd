package com.solvetro.spymissions.scenes.list.mission5;

import android.graphics.Point;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.scenes.BaseScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Sliding puzzle on a 4x4 grid with 15 numbered chips and one gap. It is solved when chip n sits
 * on cell n in row-major order.
 */
public class Scene25 extends BaseScene {
	List<Point> points = new ArrayList<Point>();
	HashMap<Integer, Point> pointMap = new HashMap<Integer, Point>();
	List<RectangularShape> figures = new ArrayList<RectangularShape>();
	List<RectangularShape> chips = new ArrayList<RectangularShape>();

	@Override
	public void onAttached() {
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM, Scene1.class));
		super.onAttached();

		// //////////////////////////
		// Initialize grid
		// //////////////////////////
		createGameArea();
		createGrid();

		// //////////////////////////
		// Add chips
		// //////////////////////////
		RectangularShape chip14 = addChip(points.get(0).x, points.get(0).y, 14);
		RectangularShape chip15 = addChip(points.get(1).x, points.get(1).y, 15);

		figures.add(chip14);
		chips.add(chip14);
		figures.add(chip15);
		chips.add(chip15);

		// Number is size - i - 1, so i=2 gives 13 and i=14 gives 1. Cell 15 (the 16th) gets no
		// chip.
		for (int i = 2; i < points.size() - 1; i++) {
			RectangularShape chip = addChip(points.get(i).x, points.get(i).y, points.size() - i - 1);
			figures.add(chip);
			chips.add(chip);
		}
	}

	/**
	 * Exact float comparison holds because chips start on whole-number cell corners and only ever
	 * move by 110.
	 */
	private boolean isCorrectPlace(int chipNumber, float x, float y) {
		Point point = pointMap.get(chipNumber);
		if (point.x == x && point.y == y) {
			return true;
		}
		return false;
	}

	private RectangularShape addChip(float pX, float pY, int number) {
		Sprite sprite = new Sprite(pX, pY, ResourcesManager.getInstance().getRegion("mission5Chip"), getVBOM()) {
			private float startX;
			private float startY;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Touches are ignored while a move animation runs.
				if (this.getEntityModifierCount() == 0) {

					// On action down event remember the coordinates from where
					// the touch started
					if (pSceneTouchEvent.isActionDown()) {
						startX = pSceneTouchEvent.getX();
						startY = pSceneTouchEvent.getY();
					}
					// On action up, move the chip one cell in the swipe direction
					if (pSceneTouchEvent.isActionUp()) {

						// Initialize the new and old position with the current
						// chip's position
						float currentX = getX();
						float currentY = getY();
						float newX = getX();
						float newY = getY();

						// Get the absolute diff of the start and the end for the
						// x and y axis
						float xShift = Math.abs(pSceneTouchEvent.getX() - startX);
						float yShift = Math.abs(pSceneTouchEvent.getY() - startY);

						// If x shift is greater, determine the move depending on the
						// last touch event on the x axis
						if (xShift > yShift) {
							// Equal shifts, a plain tap included, fall into the y branch. A tap
							// with no movement therefore tries to move down.
							if (pSceneTouchEvent.getX() >= startX)
								newX += 110;
							else
								newX -= 110;
						} else {
							// Otherwise, move according to the last touch on the y
							// axis
							if (pSceneTouchEvent.getY() >= startY)
								newY += 110;
							else
								newY -= 110;
						}

						// Just pretend it moved to that point
						setPosition(newX, newY);

						// Check the new position against the game area borders
						// and the other chips
						for (RectangularShape figure : figures) {
							// Skips the chip itself.
							if (!equals(figure)) {
								if (this.collidesWith(figure)) {

									// It collides, move back
									this.clearEntityModifiers();
									setPosition(currentX, currentY);
									return true;
								} else {
									// Make smoother movement
									this.registerEntityModifier(new MoveModifier(0.1f, currentX, newX, currentY, newY));
								}
							}
						}
						// Every chip must match its own number's cell. One mismatch ends the
						// check.
						for (RectangularShape chip : chips) {
							if (!isCorrectPlace((Integer) chip.getUserData(), chip.getX(), chip.getY())) {
								return true;
							}
						}
						// Persisted so Scene22 opens Scene29 from now on.
						PreferencesManager.setBoolean("mission5Case.isOpened", true);
						ScenesManager.getInstance().showScene(Scene29.class);
					}
					// No need to process further
					else
						return true;
				}
				return true;
			}

		};

		Text text = new Text(10, 10, ResourcesManager.getInstance().getFont("fontBigStrokeWhite"), String.valueOf(number),
				GameRegistry.getInstance().getEngine()
						.getVertexBufferObjectManager());

		sprite.attachChild(text);
		// Set to the highest layer
		sprite.setZIndex(1);
		attachChild(sprite);
		registerTouchArea(sprite);
		// Binding keeps the release on the sprite that got the down event, even if the finger
		// leaves it during the swipe.
		setTouchAreaBindingOnActionDownEnabled(true);
		// The number is read back in the solved check.
		sprite.setUserData(number);
		return sprite;
	}

	private float getClosestCoordinateFromGrid(float coordinate, CoordinateType coordinateType) {
		float result = 0;

		float previousCoordinate = 0;

		for (Point point : points) {
			int currentCoordinate;

			if (coordinateType.equals(CoordinateType.X)) {
				currentCoordinate = point.x;
			} else {
				currentCoordinate = point.y;
			}

			if (currentCoordinate > coordinate) {
				if (previousCoordinate == 0) {
					result = currentCoordinate;
				} else {
					result = previousCoordinate;
				}
				break;
			}

			previousCoordinate = currentCoordinate;

			result = previousCoordinate;
		}
		return result;
	}

	private boolean isGridContainsCoordinate(float coordinate, CoordinateType coordinateType) {
		boolean found = true;
		for (Point point : points) {
			if (coordinateType.equals(CoordinateType.X)) {
				if (coordinate == point.x) {
					return found;
				}
			} else {
				if (coordinate == point.y) {
					return found;
				}
			}
		}
		found = false;

		return found;
	}

	/**
	 * Walls outside the grid. A move that would overlap one is reverted, which keeps chips on the
	 * 176..614 by 18.. cell area.
	 */
	private void createGameArea() {
		// Create containers to keep track of the game boundaries
		// Left
		RectangularShape wall = new Rectangle(0, 0, 170, GameConfig.CAMERA_HEIGHT, getVBOM());
		wall.setColor(Color.YELLOW);
		if (GameConfig.DEBUG) {
			attachChild(wall);
		}
		figures.add(wall);

		// Top
		wall = new Rectangle(0, 0, GameConfig.CAMERA_WIDTH, 15, getVBOM());
		wall.setColor(Color.YELLOW);
		if (GameConfig.DEBUG) {
			attachChild(wall);
		}
		figures.add(wall);

		// Bottom
		wall = new Rectangle(0, GameConfig.CAMERA_HEIGHT - 15, GameConfig.CAMERA_WIDTH, 22, getVBOM());
		wall.setColor(Color.YELLOW);
		if (GameConfig.DEBUG) {
			attachChild(wall);
		}
		figures.add(wall);

		// Right
		wall = new Rectangle(620, 0, 180, GameConfig.CAMERA_HEIGHT, getVBOM());
		wall.setColor(Color.YELLOW);
		if (GameConfig.DEBUG) {
			attachChild(wall);
		}
		figures.add(wall);
	}

	/**
	 * Cell pitch is 108 + 2 = 110, so cell 6 (row 1, column 1) is at 286,128 and cell 16 is at
	 * 506,348.
	 */
	private void createGrid() {
		// Figure properties
		float gridMarginLeft = 176;
		float gridMarginTop = 18;

		float x = 0;
		float y = 0;
		float figureSize = 108;
		float cellMargin = 2;

		int countOfGridRows = 4;
		int countOfGridColumns = 4;

		int pointIndex = 1;
		// Create rectangle area accordingly
		for (int row = 0; row < countOfGridRows; row++) {

			for (int column = 0; column < countOfGridColumns; column++) {

				// Save the cell location
				float correctX = x + gridMarginLeft;
				float correctY = y + gridMarginTop;

				// The cast is exact because all corners are whole numbers.
				Point point = new Point((int) correctX, (int) correctY);
				points.add(point);
				// Keys run 1..16 in row-major order and match chip numbers.
				pointMap.put(pointIndex, point);
				pointIndex++;

				// Draw placeholder
				Rectangle placeholder = new Rectangle(x + gridMarginLeft, y + gridMarginTop, figureSize, figureSize, getVBOM());
				placeholder.setColor(Color.RED);
				if (GameConfig.DEBUG) {
					attachChild(placeholder);
				}
				if (GameConfig.DEBUG) {
					attachChild(new Text(x + gridMarginLeft, y + gridMarginTop, ResourcesManager.getInstance()
							.getFont("fontSmall"), String.format("x: %s\ny: %s", x + gridMarginLeft, y
							+ gridMarginTop), getVBOM()));
				}
				// Shift x by figure size plus margin to account
				// for placeholder rectangles
				x += cellMargin + figureSize;
			}
			// Reset left most placement
			x = 0;

			// Shift y, again, account for margins
			y += cellMargin + figureSize;
		}
	}

	private enum CoordinateType {
		X, Y
	}
}
