/*
 * Integer ids, implicitly public static final, for texture-pack sprite entries, numbered 0 through
 * 6.
 */
package TexturePacker;

public interface extratextures {

	// ===========================================================
	// Sprites
	// ===========================================================

	int ADS_ID = 0x1;
	int FB_ID = 0x2;
	int LEFT_ID = 0x3;
	int MOREGAMES_ID = 0x4;
	int RIGHT_ID = 0x5;
	int UNTITLED_2_ID = 0x0;
	int VIDEO_ID = 0x6;
}
