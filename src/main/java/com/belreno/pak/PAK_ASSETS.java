/*
 * Constant tables that Tools and GameSound read; names are relative to the internal assets root.
 */
package com.belreno.pak;

/**
 * The asset table. Sounds and music are files under assets/. Image packs are atlases under
 * imagePack/imageAll/, named as in PACK_NAME; a pack whose name holds _jpg keeps jpg pages. Each
 * image the code uses is listed by its id, its file name and the index of its pack in PACK_NAME;
 * in its atlas the image is the region named as the file, less the extension.
 */
public interface PAK_ASSETS {
	/**
	 * Index order matters: playSound(0) and playMusic(0) pick the first entries.
	 */
	String[] SOUND_NAME = { "sound/button.wav" };
	String[] MUSIC_NAME = { "music/menu.wav" };

	/**
	 * IMAGE rows name a pack by its index here, so reordering this array moves images between
	 * atlases.
	 */
	String[] PACK_NAME = { "imageUI", "imagePartical", "imagePartical_jpg" };

	/**
	 * Ids need not be consecutive, since Tools keys its maps by id; ActorNum expects image 0 to
	 * split into ten equal digits.
	 */
	Object[][] IMAGE = {
			{ 0, "num.png", 0 }, // the digits 0 to 9, side by side
			{ 1, "logo.png", 0 }, // splash
			{ 2, "play_bg.png", 0 },
			{ 3, "pause_bg.png", 0 },
			{ 4, "button_continue.png", 0 },
			{ 5, "button_menu.png", 0 },
			{ 6, "fuhuo_bg.png", 0 }, // revive panel
			{ 7, "spark.png", 1 }, // particles
			{ 8, "smoke.jpg", 2 },
			{ 87, "button_close.png", 0 },
			{ 88, "button_start.png", 0 },
			{ 89, "button_about.png", 0 },
			{ 90, "button_help.png", 0 },
			{ 91, "button_sound_on.png", 0 },
			{ 93, "button_sound_off.png", 0 },
			{ 94, "button_shop.png", 0 },
			{ 96, "help_bg.png", 0 },
			{ 97, "button_buy_libao.png", 0 },
			{ 108, "about_bg.png", 0 },
			{ 126, "open_bg.png", 0 },
			{ 127, "libao_bg.png", 0 },
			{ 129, "button_buy.png", 0 },
			{ 130, "shop_bg.png", 0 },
			{ 134, "button_libao.png", 0 },
	};
}
