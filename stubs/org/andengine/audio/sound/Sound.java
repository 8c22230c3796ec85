// Stand-in for AndEngine (GLES2): a sound effect (not heard).
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
