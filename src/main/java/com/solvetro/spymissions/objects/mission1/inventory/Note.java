/*
 * Makes an inventory sprite for the note. Its info scene is built once in the constructor from a
 * description string and the "inventoryFullNote" region.
 */
package com.solvetro.spymissions.objects.mission1.inventory;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.objects.IProvideInfo;
import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;
import com.solvetro.spymissions.scenes.info.TextSpriteObjectInfoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Note extends Sprite implements IProvideInfo {

	private TextSpriteObjectInfoScene info;

	public Note(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.info = new TextSpriteObjectInfoScene(R.string.inventory_description_note, "inventoryFullNote");
	}

	@Override
	public BaseObjectInfoScene getInfo() {
		// Returns the same scene instance on every call, unlike DictaphoneWithCassette, which
		// builds a new one each time.
		return this.info;
	}
}
