/*
 * Contract for UI pieces that attach themselves to a MyStack and can refresh.
 */
package com.selsatia.utils.scene2d;

public interface AddToStageListener {
	public void addToStage(MyStack stage);
	public void refresh();
}
