/*
 * A 32x32 coin sprite that checks on every frame whether it overlaps the player sprite or the bike
 * sprite. On the first hit it marks itself collected, starts a half-second fly-out and notifies
 * the registered listener, if there is one. While the fly-out runs, the coin counter text is
 * scaled to 1. When the fly-out ends, the coin hides itself, stops its own updates, clears its
 * collected flag, puts the text scale back to 0.7 and hands itself to the game object manager for
 * recycling, so the same instance can be used again.
 */
package GameObjects;

import Bikes.Bike;

import Managers.GameObjectManager;
import Managers.ResourceManager;

import Players.Player;

import Utils.TextViews;

import android.util.Log;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class Coin extends Sprite {

    private CoinCollisionListener mCoinCollisionListener;
    /**
     * Unregistering only clears this flag and keeps the listener reference, so a later register
     * call simply replaces it.
     */
    private boolean isCoinCollisionListenerRegistered = false;
    // set when the rider takes the coin, until its fly-out ends
    private boolean isCollected = false;

    ParallelEntityModifier mModifier = new ParallelEntityModifier(
            new MoveXModifier(0.5f, this.getX(), this.getX() + 600),
            new MoveYModifier(0.5f, this.getY(), this.getY() - 200)
    );

    private final Bike mBike;
    private final Player mPlayer;

    public Coin(float pStartX, float pStartY, Bike pBike, Player pPlayer) {
        super(pStartX, pStartY, 32, 32, ResourceManager.mTextureRegionCoin, ResourceManager.activity.getVertexBufferObjectManager());
        this.mBike = pBike;
        this.mPlayer = pPlayer;
    }

    @Override
    public void onManagedUpdate(float pSecondsElapsed) {

        // The isCollected guard stops a coin that still overlaps during its fly-out from starting
        // another fly-out or notifying again on every frame.
        if (!isCollected && (mPlayer.getPlayerSprite().collidesWith(this) || mBike.getBikeSprite().collidesWith(this))) {
            isCollected = true;
            TransitOut();

            // The listener is called after the fly-out has been registered, so a listener that
            // reads the coin sees it already leaving.
            if (isCoinCollisionListenerRegistered) {
                mCoinCollisionListener.onCollision(this);
                Log.d("Coin", "OnCollision");
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    private void TransitOut() {
        // The start and end points are taken from the position at the moment of collection. For
        // example, a coin at (100, 300) moves to (700, 100) over 0.5 seconds.
        ParallelEntityModifier mModifier = new ParallelEntityModifier(
                new MoveXModifier(0.5f, Coin.this.getX(), Coin.this.getX() + 600),
                new MoveYModifier(0.5f, Coin.this.getY(), Coin.this.getY() - 200)
        );
        // Auto-unregistering means the finished modifier no longer sits on the coin once it is
        // recycled and reused.
        mModifier.setAutoUnregisterWhenFinished(true);
        registerEntityModifier(mModifier);

        mModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                TextViews.getInstance().setCoinPointsTextScale(1.f);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                Coin.this.setAlpha(0.f);
                Coin.this.setVisible(false);
                // Ignoring updates also stops onManagedUpdate, so a hidden coin does no collision
                // checks until its updates are turned back on.
                Coin.this.setIgnoreUpdate(true);
                // The flag is reset here, not at pickup, so the coin can be collected again after
                // it is reused.
                isCollected = false;
                TextViews.getInstance().setCoinPointsTextScale(0.7f);
                GameObjectManager.getInstance().recycleCoin(Coin.this);
            }
        });
    }

    public void registerCoinCollisionListener(CoinCollisionListener pCoinCollisionListener) {
        mCoinCollisionListener = pCoinCollisionListener;
        isCoinCollisionListenerRegistered = true;
    }

    public void unregisterCoinCollisionListener() {
        isCoinCollisionListenerRegistered = false;
    }

    public boolean isCoinCollisionListenerRegistered() {
        return isCoinCollisionListenerRegistered;
    }
}
