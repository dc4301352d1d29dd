/*
 * Builds a game scene from a scene element's background region and HUD flag, then registers the
 * scene with the enclosing mission under the element's name attribute.
 */
package com.solvetro.spymissions.loader.nodes;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.managers.ResourcesManager;
import com.solvetro.spymissions.scenes.GameScene;
import com.solvetro.spymissions.scenes.base.BaseGameScene;

public class SceneNode implements INode {

	private static String SCENE_NAME = "name";
	private static String SCENE_BACKGROUND = "background";
	private static String SCENE_HUD_STATUS = "showHUD";
	private INode parent;
	private GameScene scene;

	@Override
	public INode getParentNode() {
		return parent;
	}

	@Override
	public void closeTag() { 
		
	}

	@Override
	public INode openTag(XmlResourceParser p, INode parent) {
		this.parent = parent;
		
		// The background is looked up by name in ResourcesManager, where RegionNode stores
		// regions, so the matching media file is loaded first.
		scene = new BaseGameScene(ResourcesManager.getInstance().getRegion(p.getAttributeValue(null, SCENE_BACKGROUND), true));
		// The HUD is visible when the attribute is absent.
		scene.setHudVisible(p.getAttributeBooleanValue(null, SCENE_HUD_STATUS, true));
		
		// The cast requires scene elements to sit directly inside a mission element; any other
		// parent throws, which makes Loader return null.
		MissionNode missionNode = (MissionNode) parent;
		missionNode.putScene(p.getAttributeValue(null, SCENE_NAME), scene);
		
		return this;
	}
	
	public GameScene getScene() {
		return this.scene;
	}
	
}
