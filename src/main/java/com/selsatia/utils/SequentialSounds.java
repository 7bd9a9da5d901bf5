package com.selsatia.utils;

/**
 * Steps through the segments in order and loops. update() must be called every frame while
 * playing.
 */
public class SequentialSounds 
{
	SoundSegment[] sounds;
	int playPointer = 0;
	boolean isReseted = true;
	boolean playing = false;
	boolean isFirstPlayed = true;
	
	public SequentialSounds(SoundSegment... sounds)
	{
		this.sounds = sounds;
	}
	
	public void update(float deltaTime)
	{
		if(playing)
		{
			// A cycle begun by start() plays its first segment with the first update that moves
			// time; later cycles play it when the last segment finishes, below.
			if(!isFirstPlayed && deltaTime > 0)
			{
				sounds[0].play();
				isFirstPlayed = true;
			}
			sounds[playPointer].update(deltaTime);
			
			if(isReseted)
			{
				if(sounds[sounds.length-1].isFinished())
				{
					sounds[0].play();
					isReseted = false;
				}
			}
			
			if(sounds[playPointer].isFinished())
			{
				playPointer++;
				
				// After the last segment finishes, all flags are reset and the pointer wraps to 0.
				if(playPointer == sounds.length)
				{
					playPointer = 0;
					
					for(int i = 0; i < sounds.length; i++)
					{
						sounds[i].reset();
					}
					
					isReseted = true;
				}
				else
				{
					sounds[playPointer].play();
				}
			}
		}
	}
	
	public void start()
	{
		playing = true;
		playPointer = 0;
		isReseted = true;
		isFirstPlayed = false;
		
		for(int i = 0; i < sounds.length; i++)
		{
			sounds[i].reset();
		}
	}
	
	public void stop()
	{
		playing = false;
	}
}
