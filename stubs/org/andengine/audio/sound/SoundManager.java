// Stand-in for AndEngine (GLES2): the engine's sound manager.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
