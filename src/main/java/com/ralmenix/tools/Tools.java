/*
 * Indexes the PAK_ASSETS image table by id and by file name. Each atlas loads into a static array
 * the first time any of its images is asked for. initTools must run first.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntIntMap;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.belreno.pak.PAK_ASSETS;

/** Finds the images of PAK_ASSETS in their packs. */
public class Tools implements PAK_ASSETS {
	private static final IntMap<String> imageNames = new IntMap<String>();
	private static final IntIntMap imagePacks = new IntIntMap();
	private static final ObjectIntMap<String> imageIds = new ObjectIntMap<String>();
	private static TextureAtlas[] packs;

	/** Reads the image table; with loadAll every pack loads now, else each loads when first used. */
	public static void initTools(boolean loadAll) {
		packs = new TextureAtlas[PACK_NAME.length];
		for (Object[] image : IMAGE) {
			int id = (Integer) image[0];
			imageNames.put(id, (String) image[1]);
			imagePacks.put(id, (Integer) image[2]);
			// Reverse map for getImageId; a repeated file name keeps the last id.
			imageIds.put((String) image[1], id);
		}
		if (loadAll)
			for (int i = 0; i < PACK_NAME.length; i++)
				getPack(i);
	}

	/** The id of the image with that file name, or -1. */
	public static int getImageId(String imageName) {
		return imageIds.get(imageName, -1);
	}

	public static String getPackName(int id) {
		// An unknown id yields index -1 and throws.
		return PACK_NAME[imagePacks.get(id, -1)];
	}

	public static TextureRegion getImage(int id) {
		String name = imageNames.get(id);
		// The region is the file name less its extension: play_bg.png becomes play_bg. An unknown
		// id has no name and throws.
		return getPack(imagePacks.get(id, -1)).findRegion(name.substring(0, name.lastIndexOf('.')));
	}

	private static TextureAtlas getPack(int pack) {
		// Lazy load: pack 0, for example, reads imagePack/imageAll/imageUI.atlas.
		if (packs[pack] == null)
			packs[pack] = new TextureAtlas(Gdx.files.internal("imagePack/imageAll/" + PACK_NAME[pack] + ".atlas"));
		return packs[pack];
	}
}
