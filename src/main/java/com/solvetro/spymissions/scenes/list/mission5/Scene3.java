/*
 * Builds a room view with left and right buttons to Scene4 and Scene2 and three polygon portals to
 * Scene9, Scene11 and Scene12. The Scene12 portal depends on a stored closet flag. Until that flag
 * is set, tapping the portal either opens it with the Key item or shows a hint message. Once the
 * map has been placed in Scene9, a map sprite is also drawn here, so this view depends on flags
 * written elsewhere.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.helpers.ResourcesHelper;
import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.managers.ScenesManager;
import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.objects.mission5.Key;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.ui.UserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene3 extends BaseScene
{

	public Scene3()
	{
	}
	
	// mission 5
	
	@Override
	public void onAttached()
	{
		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT,
				Scene4.class));
  		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT,
				Scene2.class));

  		
  		// Each portal outline is four x, y corners in scene pixels, turned into a polygon buffer
  		// and paired with the target scene class.
  		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
									{
											8,		201,		// A
											10,		284,		// B
											168,	286,		// C
											172,	196			// D
									}),
									Scene9.class));
  		
  		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
									{
											276,	128,		// A
											281,	276,		// B
											621,	281,		// C
											622,	106			// D
									}),
									Scene11.class));
  
  		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
									{
											637,	110,		// A
											632,	334,		// B
											687,	373,		// C
											688,	86			// D
									}),
									Scene12.class)
  		{
  			@Override
  			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
  					float pTouchAreaLocalX, float pTouchAreaLocalY)
  			{
  				// Presses and moves have no effect; only a release is acted on, and every event is
  				// reported as handled.
  				if (pSceneTouchEvent.isActionUp())
  				{
  					// if closet is already opened
  					if (PreferencesManager.getBoolean("mission5Closed.isOpened", 
  							false))
  					{
  						// With the closet open, the normal portal behaviour takes over and leads
  						// to Scene12.
  						return super.onAreaTouched(pSceneTouchEvent, 
  											pTouchAreaLocalX, pTouchAreaLocalY);
  					}
  					else
  					{
  						 // The selected inventory item is compared by class identity; any other
  						 // item, or none, leads to the hint message.
  						 if (UserInterface.getActiveInventoryItem() == Key.class)
  						 {
  							PreferencesManager.setBoolean("mission5Closed.isOpened", 
  									true);
  							ResourcesManager.getInstance().getSound("lockHack").play();
  							// Showing this same scene again rebuilds it, so the next tap finds the
  							// stored flag and goes through to Scene12.
  							ScenesManager.getInstance().showScene(Scene3.class);
  						 }
  						else
  						{
  							// The hint appears at the touch point, converted from the portal's
  							// local coordinates into scene coordinates.
  							UserInterface.showMessage(
  									ResourcesHelper.getMessage(R.string.mission5_closet_msg1), 
  													convertLocalToSceneCoordinates(pTouchAreaLocalX, 
										pTouchAreaLocalY));							
  						}
  						
  					}
  				}
  				return true;
  			}
  			
  			
  		});
  		

  		if (PreferencesManager.getBoolean("mission5Map.isPlaced", false))
  		{
  			attachChild(new Sprite(30, 250, 
			ResourcesManager.getInstance().getRegion("mission5MapScene3"),
					getVBOM()));
  		}
  		
		super.onAttached();
	}
}
