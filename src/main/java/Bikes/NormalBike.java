/*
 * A Bike subclass; its constructor builds a full bike through Bike's.
 */
package Bikes;

public class NormalBike extends Bike {
	
	public NormalBike(){
		super();
	}

}
