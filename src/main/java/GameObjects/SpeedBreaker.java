/*
 * A plain 50 by 100 sprite drawn with the speed-breaker texture at the given spot; it creates no
 * physics body.
 */
package GameObjects;

import Managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;

public class SpeedBreaker extends Sprite
{
    private Sprite mSpeedBreakerSprite;

    public SpeedBreaker(final float pStartX, final float pStartY)
    {
        super(0, 0, 50, 100, ResourceManager.mTextureRegionSpeedBreaker, ResourceManager.engine.getVertexBufferObjectManager());
        setPosition(pStartX, pStartY);
    }

}
