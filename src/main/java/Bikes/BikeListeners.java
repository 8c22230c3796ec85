/*
 * Callbacks for a Bike's stunt checks, each given the chassis rectangle's position.
 */
package Bikes;

public interface BikeListeners {

	public void OnwheeliePerformed(int level,float posX,float posY);
	public void OnstoppiePerformed(int level,float posX,float posY);
	public void OnbackFlipPerformed(float posX,float posY);
	public void OnfrontFlipPerformed(float posX,float posY);

	
}
