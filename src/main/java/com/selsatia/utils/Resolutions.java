/*
 * Plain holder for layout numbers: scroll pane bounds, a credits scale, and positions for store
 * and back-button elements.
 */
package com.selsatia.utils;

public class Resolutions 
{
	public float scrollPaneX;
	public float scrollPaneY;
	public float scrollPaneWidth;
	public float scrollPaneHeight;
	public float creditsScale;
	
	public float storeLabelX;
	public float storeLabelY;
	
	public float backButtonX;
	public float backButtonY;
	public float backButtonLabelX;
	public float backButtonLabelY;
	public float pageBgRegionX;
}
