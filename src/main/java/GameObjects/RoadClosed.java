/*
 * A plain 100x200 sprite from the closed texture region, with no physics body, placed at the given
 * point.
 */
package GameObjects;

import Managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;

public class RoadClosed extends Sprite {

    private Sprite mRoadClosedSprite;

    public RoadClosed(float pStartX, float pStartY) {
        // The sprite is created at the origin and then moved with setPosition.
        super(0,0,100,200, ResourceManager.mTextureRegionClosed, ResourceManager.engine.getVertexBufferObjectManager());

        setPosition(pStartX, pStartY);
    }

}
