/*
 * Counts a sound's playing time: play() starts the sound and zeroes the counter, update() adds the
 * frame time in milliseconds, and the segment is finished once the counter reaches duration.
 * reset() clears only the flag.
 */
package com.selsatia.utils;

import com.badlogic.gdx.audio.Sound;

public class SoundSegment 
{
	private float duration;
	private float startTime;
	private boolean isFinished = false;
	
	private Sound sound;
	
	public SoundSegment(Sound sound, float duration)
	{
		this.sound = sound;
		this.duration = duration;
	}
	
	public void update(float deltaTime)
	{
		startTime += deltaTime * 1000;
		
		if(duration - startTime <= 0)
		{
			isFinished = true;
		}
	}
	
	public void reset()
	{
		isFinished = false;
	}
	
	public void play()
	{
		sound.play();
		startTime = 0;
	}
	
	public boolean isFinished()
	{
		return isFinished;
	}
}
