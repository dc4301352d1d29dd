/*
 * Maps XML tag names to the handler objects that Loader sends each tag to.
 */
package com.solvetro.spymissions.loader;

import com.solvetro.spymissions.loader.nodes.MissionNode;
import com.solvetro.spymissions.loader.nodes.SceneNode;
import com.solvetro.spymissions.loader.nodes.media.AtlasNode;
import com.solvetro.spymissions.loader.nodes.media.FontNode;
import com.solvetro.spymissions.loader.nodes.media.MediaNode;
import com.solvetro.spymissions.loader.nodes.media.MusicNode;
import com.solvetro.spymissions.loader.nodes.media.RegionNode;
import com.solvetro.spymissions.loader.nodes.media.SoundNode;
import com.solvetro.spymissions.loader.nodes.media.StrokeFontNode;
import com.solvetro.spymissions.loader.nodes.media.TiledRegionNode;

import java.util.HashMap;

public class NodeFactory {

	/**
	 * The map is filled at construction with ten names. Each name maps to a single handler
	 * instance, so every tag with that name reuses the same object and its fields.
	 */
	public HashMap<String, INode> parsers = new HashMap<String, INode>() {
		{
			put("media", new MediaNode());
			put("atlas", new AtlasNode());
			put("font", new FontNode());
			put("strokeFont", new StrokeFontNode());
			put("region", new RegionNode());
			put("tiledRegion", new TiledRegionNode());
			put("music", new MusicNode());
			put("sound", new SoundNode());
			put("mission", new MissionNode());
			put("scene", new SceneNode());
		}
	};	
	
	public INode getParser(String name) {
		// Returns null for a name that is not registered.
		return parsers.get(name);
	}
	
}
