/*
 * Bobs the camera's y with a fast sine until a countdown ends, then sets y to 240 and clears
 * shaking. The countdown falls from 0.3 by 1 per second, so it lasts about 0.3 seconds and runs
 * once per instance.
 */
package com.selsatia.utils;

import com.badlogic.gdx.graphics.Camera;

public class Shake 
{
	Camera guiCam;
	public boolean shaking;
	
	private float amplitude = 0.3f;
	private float adjustAmplitudePerSecond = -1;
	private float timeElapsed = 0;
	
	public Shake(Camera guiCam)
	{
		this.guiCam = guiCam;
		shaking = true;
	}
	
	public void shake(float deltaTime)
	{
		if(amplitude > 0f)
		{
			timeElapsed += deltaTime;
			amplitude += adjustAmplitudePerSecond * deltaTime;
			
			// Adds to the position rather than setting it, so the offsets accumulate until the
			// reset.
			guiCam.position.y += Math.sin(timeElapsed * 50) * 5;
		}
		else
		{
			guiCam.position.y = 240;
			shaking = false;
		}
		
	}
}
