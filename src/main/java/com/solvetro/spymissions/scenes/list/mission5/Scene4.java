/*
 * Hub view that links to Scene1 and Scene3 through side buttons and to Scene5, Scene6, Scene7 and
 * Scene8 through four areas of the image. Each area is a four-corner polygon in scene pixels, so
 * reshaping one means editing its corner list. For example, the first area spans x 239 to 358 and
 * y 183 to 264.
 */
package com.solvetro.spymissions.scenes.list.mission5;

import com.solvetro.spymissions.objects.SceneNavigateButton;
import com.solvetro.spymissions.objects.basic.Portal;
import com.solvetro.spymissions.scenes.BaseScene;

public class Scene4 extends BaseScene
{
	public Scene4()
	{
	}
	
	@Override
	public void onAttached()
	{

		attachChild(new SceneNavigateButton(SceneNavigateButton.LEFT,
				Scene1.class));
  		attachChild(new SceneNavigateButton(SceneNavigateButton.RIGHT,
				Scene3.class));
  		
		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
				{
						239,		183,		// A
						266,		264,		// B
						354,		256,		// C
						358,		185			// D
				}),
				Scene5.class));
		
  		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
					{
							447,		182,		// A
							457,		263,		// B
							557,		260,		// C
							590,		184			// D
					}),
					Scene6.class));
  		
  		// The two lower areas span y 274 to 361, below the upper pair at y 182 to 264, so the
  		// outlines of the upper and lower rows do not meet.
  		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
				{
						317,		284,		// A
						320,		360,		// B
						369,		361,		// C
						369,		286			// D
				}),
				Scene7.class));

		attachChild(new Portal(Portal.getPolygonBufferData(new float[]
					{
							463,		274,		// A
							462,		358,		// B
							545,		357,		// C
							546,		274			// D
					}),
					Scene8.class));
  		
  		super.onAttached();
	}
}
