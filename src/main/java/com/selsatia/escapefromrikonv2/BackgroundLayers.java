/*
 * Groups BackgroundLayer strips so they can be updated, drawn, stopped, restarted and given a new
 * speed together. configureLayers lines the strips up edge to edge from a start point.
 * getLastPosition reports the x where the last strip ends.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BackgroundLayers {

	public int tour;
	public BackgroundLayer[] backgroundLayer;
	public float firstPosition;
	public boolean firstConfigurated;
	boolean isStopped = false;
	// width of a single layer, used to place the layers side by side
	float genislik;

	public BackgroundLayers(int tour, float genislik, BackgroundLayer... backgroundLayers) {
		this.tour = tour;
		this.genislik = genislik;
		backgroundLayer = backgroundLayers;
	}

	/**
	 * Reuses this object with a new set of layers; firstConfigurated and firstPosition keep their
	 * old values until configureLayers runs again.
	 */
	public void updateContexts(int tour, float genislik, BackgroundLayer... backgroundLayers) {
		this.tour = tour;
		this.genislik = genislik;
		backgroundLayer = backgroundLayers;
	}

	public void update() {
		for (int i = 0; i < backgroundLayer.length; i++) {
			backgroundLayer[i].update();
		}
	}

	public void render(SpriteBatch batch) {
		for (int i = 0; i < backgroundLayer.length; i++) {
			backgroundLayer[i].render(batch);
		}
	}

	public void configureLayers(float startPoint) {
		for (int i = 0; i < backgroundLayer.length; i++) {
			// With genislik 900 and startPoint 100, the layers are placed at 100, 1000 and 1900.
			backgroundLayer[i].position.x = genislik * i + startPoint;
			backgroundLayer[i].isFirstConfiguration = true;
			if (i == 0) {
				firstPosition = backgroundLayer[0].position.x;
			}
		}
		firstConfigurated = true;
	}

	public float getLastPosition() {
		// Needs at least one layer; with layers at 100, 1000 and 1900 and a width of 900, this
		// returns 2800.
		return (backgroundLayer[backgroundLayer.length - 1].position.x + genislik);
	}

	public void stopIt() {
		isStopped = true;
		for (int i = 0; i < backgroundLayer.length; i++) {
			backgroundLayer[i].stopIt();
		}
	}

	public void startAgain() {
		isStopped = false;
		for (int i = 0; i < backgroundLayer.length; i++) {
			backgroundLayer[i].startAgain();
		}
	}

	public void unKill() {
		for (int i = 0; i < backgroundLayer.length; i++) {
			backgroundLayer[i].unKill();
		}
	}
	
	public void updateVelx(float velX){
		for (int i = 0; i < backgroundLayer.length; i++) {
			backgroundLayer[i].updateVelx(velX);
		}
	}
}
