// Stand-in for AndEngine (GLES2): a piece of music (not heard).
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
