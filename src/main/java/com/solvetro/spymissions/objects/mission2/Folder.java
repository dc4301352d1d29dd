/*
 * Mission-two inventory object for the folder whose info scene is built only from the
 * "mission2FolderDetailed" region name, with no description string. The scene is built once per
 * instance, and getInfo returns it every time.
 */
package com.solvetro.spymissions.objects.mission2;

import com.solvetro.spymissions.objects.BaseObject;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.FullSpriteObjectInfoScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class Folder extends BaseObject implements IProvideInfo {

	private FullSpriteObjectInfoScene info = new FullSpriteObjectInfoScene("mission2FolderDetailed");
	
	public Folder(float pX, float pY, ITextureRegion pTextureRegion) {
		// BaseObject receives this fixed container id.
		super(pX, pY, pTextureRegion, "mission2Folder.container.id");
	}
	@Override
	public BaseObjectInfoScene getInfo() {
		return info;
	}
}
