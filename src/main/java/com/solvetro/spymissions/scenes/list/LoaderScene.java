/*
 * Shows a plain black loading screen with one line of text centred on the camera. On each attach
 * it builds and loads its own font from an asset file, so it does not use any font registered
 * elsewhere.
 */
package com.solvetro.spymissions.scenes.list;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;
import com.solvetro.spymissions.scenes.BaseScene;
import com.solvetro.spymissions.scenes.IMenuScene;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class LoaderScene extends BaseScene implements IMenuScene {

	@Override
	public void onAttached() {
		
		// CREATE FONT TO SHOW LOADING MESSAGE
		BitmapTextureAtlas fontTextureAtlas = new BitmapTextureAtlas(
				GameRegistry.getInstance().getActivity().getTextureManager(),
				512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA );

		// The font is 35 in size and antialiased; the final -1 is an ARGB colour with all bits
		// set, which is opaque white.
		Font font = FontFactory.createFromAsset(
				GameRegistry.getInstance().getActivity().getFontManager(),
				fontTextureAtlas,
				GameRegistry.getInstance().getActivity().getAssets(),
				"fonts/SegoeWP.ttf",
				35,
				true,
				-1 );

		// The font and its texture atlas must both be loaded before the text can draw its glyphs.
		font.load();

		// LOAD FONT
		fontTextureAtlas.load();
		
		// CREATE BACKGROUND
		setBackground( new Background(0,0,0) );
		
		// CREATE LOADING MESSAGE
		Text loadingMessage = new Text(
				0,
				0,
				font,
				GameRegistry.getInstance().getActivity().getResources().getString(R.string.loading_message),
				GameRegistry.getInstance().getActivity().getVertexBufferObjectManager() );
		// Centring needs the text's measured size, so the position is set after creation. For
		// example, with an 800 wide camera and a 300 wide text, x = 400 - 150 = 250.
		loadingMessage.setPosition(
				GameConfig.CAMERA_WIDTH/2-loadingMessage.getWidth()/2,
				GameConfig.CAMERA_HEIGHT/2-loadingMessage.getHeight()/2 );
		attachChild(loadingMessage);
	}
}
