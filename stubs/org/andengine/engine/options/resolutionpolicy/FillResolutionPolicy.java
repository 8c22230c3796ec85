// Stand-in for AndEngine (GLES2): the render surface fills its parent; the camera is stretched over it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
