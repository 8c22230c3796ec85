/*
 * Callback that a Coin calls once per pickup, passing itself, while a listener is registered.
 */
package GameObjects;

public interface CoinCollisionListener {
    public void onCollision(Coin pCoin);
}
