/*
 * Builds the table where the map and five drawing instruments are placed from the inventory, and
 * gives out the coordinates item once all six are placed. Each placement is stored as a boolean
 * flag. On attach, a sprite is drawn for every flag that is set, so after a flag changes the scene
 * is shown again to redraw itself. A touch region over the table accepts the map first; only once
 * the map flag is set does it accept the other five. getCoordinates runs after every placement.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.helpers.InventoryHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.basic.Region;
import com.solvetro.spymissions.objects.mission5.AngleRuler;
import com.solvetro.spymissions.objects.mission5.Compass;
import com.solvetro.spymissions.objects.mission5.Coordinates;
import com.solvetro.spymissions.objects.mission5.Divider;
import com.solvetro.spymissions.objects.mission5.Map;
import com.solvetro.spymissions.objects.mission5.Pencil;
import com.solvetro.spymissions.objects.mission5.RoundRuler;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene9 extends BaseScene
{
	// gives the coordinates once the map and all instruments are placed
	public void getCoordinates()
	{
		if (PreferencesManager.getBoolean("mission5Map.isPlaced", false)
				&& PreferencesManager.getBoolean("mission5Compass.isPlaced", false)
				&& PreferencesManager.getBoolean("mission5AngleRuler.isPlaced", false)
				&& PreferencesManager.getBoolean("mission5RoundRuler.isPlaced", false)
				&& PreferencesManager.getBoolean("mission5Divider.isPlaced", false)
				&& PreferencesManager.getBoolean("mission5Pencil.isPlaced", false))
		{
			InventoryHelper.pushToInventory(Coordinates.class, 
											"mission5Coordinates.container.id");		
		}
	}
	
	public Scene9()
	{
	}
	
	// drawing instruments
	// mission 5
	@Override
	public void onAttached()
	{		
		attachChild(new SceneNavigateButton(SceneNavigateButton.BOTTOM,
												Scene3.class));

  		// Portal to Scene10 over the upper part of the view, outline x 287 to 503 and y 2 to 205.
  		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
				{
						295,		200,		// A
						287,		3,		// B
						501,		2,		// C
						503,		205			// D
				}),
				Scene10.class));
  		
  		// Each placed item has a fixed sprite position; the map at (159, 198) sits at almost the
  		// same top-left corner as the touch region below, (160, 198).
  		if (PreferencesManager.getBoolean("mission5Map.isPlaced", false))
  		{
  			attachChild(new Sprite(159, 198, 
		ResourcesManager.getInstance().getRegion("mission5MapScene9"),
				getVBOM()));
  		}
  		
  		if (PreferencesManager.getBoolean("mission5Compass.isPlaced", false))
  		{
  			attachChild(new Sprite(473, 261, 
		ResourcesManager.getInstance().getRegion("mission5CompassScene9"),
				getVBOM()));
  		}
  		
  		if (PreferencesManager.getBoolean("mission5AngleRuler.isPlaced", false))
  		{
  			attachChild(new Sprite(258, 220, 
		ResourcesManager.getInstance().getRegion("mission5AngleRulerScene9"),
				getVBOM()));
  		}
  		
  		if (PreferencesManager.getBoolean("mission5RoundRuler.isPlaced", false))
  		{
  			attachChild(new Sprite(386, 246, 
		ResourcesManager.getInstance().getRegion("mission5RoundRulerScene9"),
				getVBOM()));
  		}
  		
  		if (PreferencesManager.getBoolean("mission5Divider.isPlaced", false))
  		{
  			attachChild(new Sprite(278, 251, 
			ResourcesManager.getInstance().getRegion("mission5DividerScene9"),
				getVBOM()));
  		}
  		
  		if (PreferencesManager.getBoolean("mission5Pencil.isPlaced", false))
  		{
  			attachChild(new Sprite(356, 326, 
		ResourcesManager.getInstance().getRegion("mission5PencilScene"),
				getVBOM()));
  		}
  		
  		// The region covers x 160 to 601 and y 197 to 374, the table area where inventory items
  		// are dropped.
  		attachChild(new Region(0, 0, 
				Portal.getPolygonBufferData(new float[]
				{
						160,		374,		// A
						160,		198,		// B
						601,		197,		// C
						601,		373			// D
				}))
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						if (pSceneTouchEvent.isActionUp())
						{
							// The map check runs first, so placing the map writes its flag before
							// the instrument block below reads it within the same touch.
							if (UserInterface.getActiveInventoryItem() == 
																Map.class)
							{
								PreferencesManager.setBoolean("mission5Map.isPlaced", 
															true);
								UserInterface.removeFromInventory(Map.class);
								getCoordinates();
								ScenesManager.getInstance().showScene(Scene9.class);
							}
							
							// Instruments do nothing until the map is placed: with the map flag
							// unset, releasing with a selected compass has no effect.
							if (PreferencesManager.getBoolean("mission5Map.isPlaced", 
																	false))
							{

								// Each instrument follows the same order: store its flag, remove
								// it from the inventory, run the reward check, then show this
								// scene again so its sprite appears. The flag must come before
								// getCoordinates, which reads it.
								if (UserInterface.getActiveInventoryItem() == 
																	Compass.class)
								{
									PreferencesManager.setBoolean("mission5Compass.isPlaced", 
																true);
									UserInterface.removeFromInventory(Compass.class);
									getCoordinates();
									ScenesManager.getInstance().showScene(Scene9.class);
								}

								if (UserInterface.getActiveInventoryItem() == 
																	AngleRuler.class)
								{
									PreferencesManager.setBoolean("mission5AngleRuler.isPlaced", 
																true);
									UserInterface.removeFromInventory(AngleRuler.class);
									getCoordinates();
									ScenesManager.getInstance().showScene(Scene9.class);
								}
								
								if (UserInterface.getActiveInventoryItem() == 
																	RoundRuler.class)
								{
									PreferencesManager.setBoolean("mission5RoundRuler.isPlaced", 
																true);
									UserInterface.removeFromInventory(RoundRuler.class);
									getCoordinates();
									ScenesManager.getInstance().showScene(Scene9.class);
								}
								
								if (UserInterface.getActiveInventoryItem() == 
																	Divider.class)
								{
									PreferencesManager.setBoolean("mission5Divider.isPlaced", 
																true);
									UserInterface.removeFromInventory(Divider.class);
									getCoordinates();
									ScenesManager.getInstance().showScene(Scene9.class);
								}
								
								if (UserInterface.getActiveInventoryItem() == 
																	Pencil.class)
								{
									PreferencesManager.setBoolean("mission5Pencil.isPlaced", 
																true);
									UserInterface.removeFromInventory(Pencil.class);
									getCoordinates();
									ScenesManager.getInstance().showScene(Scene9.class);
								}
							}
						}
						// Every touch action is reported as handled, including presses and
						// releases with no matching item.
						return true;
					}
				});
  		
		
  		
		super.onAttached();
	}
}
