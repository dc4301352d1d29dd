/*
 * Root handler for a mission element that collects the scenes declared inside it, keyed by name,
 * for later lookup.
 */
package com.solvetro.spymissions.loader.nodes;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.scenes.GameScene;

import java.util.HashMap;

public class MissionNode implements INode {
	
	private INode parent;
	/**
	 * openTag does not clear this map, so scenes stay until they are replaced under the same key.
	 */
	private HashMap<String, GameScene> scenes = new HashMap<String, GameScene>();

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
		
		return this;

	}

	public void putScene(String key, GameScene scene) {
		// A repeated key replaces the earlier scene.
		scenes.put(key, scene);
	}
	
	public GameScene getScene(String key) {
		// Returns null for an unknown key.
		return scenes.get(key);
	}
	
}
