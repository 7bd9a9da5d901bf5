/*
 * Runs a two-player match over a string channel. The constructor installs a RealtimeMultiplayer
 * listener that reads each message by its leading characters and moves a MultiplayerState; the
 * send methods write those messages through game.googleInterface. In the handshake, an 'L' moves
 * the receiver to WaitingForStart and it answers 'GL'. sendStartGame offers 'S' plus a seed, and
 * on the first 'S' both sides reseed the static randoms and Dunya.rand and set puanSabiti. While
 * running, bare numbers are opponent scores, 'F' is the opponent's final score, and 'D' or the
 * disconnect callback gives this player the win. 'R', 'RA' and 'RR' handle rematches.
 */
package com.selsatia.escapefromrikonv2.multiplayer;

import com.badlogic.gdx.Gdx;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.DunyaRender;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.selsatia.utils.scene2d.DisconnectedPopup;
import com.selsatia.utils.scene2d.ReinviteStack;

import java.util.Random;

public class MultiplayerLogic {

	public static int REDSHIRT = 0;
	public static int BLUESHIRT = 1;
	public static Random sharedRandom = new Random();
	public static Random sharedRandomStoreElement = new Random();
	
	private EscapeFromRikon game;
	Dunya dunya;
	private MultiplayerState state;
	public Player otherPlayer;
	/**
	 * Full-scale point value for the PointBar fills; it stays at 250000 until an 'S' message
	 * replaces it.
	 */
	public static int puanSabiti = 250000;
	int myShirt;
	public String myName;
	int mySeed;
	
	private boolean finalScoreArrived = false;
	private boolean isMeWon = false;
	
	private boolean isStartSended = false;
	private boolean opponentGetLoadedMessage = false;
	private boolean isGameStartMessageGot = false;
	
	ReinviteStack reinviteStack;
	DisconnectedPopup disconnectedPopup;
	
	public enum MultiplayerState{
		WaitingForLoading, WaitingForSeed, WaitingForStart, GameStart, GameRunning, GameOver, RematchInvite
	}
	
	public MultiplayerLogic(final EscapeFromRikon mGame, Dunya mDunya,final DunyaRender renderer, final int shirt){
				
		game = mGame;
		this.dunya = mDunya;
		state = MultiplayerState.WaitingForLoading;
		otherPlayer = new Player();
		// Seeds are 0 to 99, so the modulo below is never negative.
		mySeed = sharedRandom.nextInt(100);
		
		game.realtimeMultiplayer = new RealtimeMultiplayer() {
			
			@Override
			public void getData(String mMessage) {
				// isGameStartMessageGot makes only the first 'S' count until reset() clears it.
				if(mMessage.charAt(0) == 'S' && !isGameStartMessageGot){
					int opponentSeed = Integer.parseInt(mMessage.substring(1));
					
					// Both players pick the larger seed so they share the same random sequence
					if(mySeed > opponentSeed){
						sharedRandom.setSeed(mySeed);
						sharedRandomStoreElement.setSeed(mySeed);
						Dunya.rand.setSeed(mySeed);
						
						// Maps the seed to 3 to 6 times 250000. For example, seed 42 gives 42%4=2,
						// so (2+3)*250000 = 1,250,000.
						puanSabiti = ((mySeed%4)+3)*250000;	
					} else {
						sharedRandom.setSeed(opponentSeed);
						sharedRandomStoreElement.setSeed(opponentSeed);
						Dunya.rand.setSeed(opponentSeed);
						
						puanSabiti = ((opponentSeed%4)+3)*250000;		
					}	
					
						state = MultiplayerState.GameStart;
						isGameStartMessageGot = true;
					
					Gdx.app.log("multi", "game is started");
				}
				else if(mMessage.charAt(0) != 'S'){
					
					// An 'F' counts only while running. The opponent finished first, so this
					// player loses, and finalScoreArrived stops sendFinalScore from claiming the
					// win. The score is parsed as a float and truncated.
					if(mMessage.charAt(0) == 'F' && state == MultiplayerState.GameRunning){
						
						setFinalScoreArrived(true);
						setMeWon(false);										
						state = MultiplayerState.GameOver;
						otherPlayer.finalScore = (int)Float.parseFloat(mMessage.substring(1));
												
					} else if(mMessage.charAt(0) == 'L'){
											
						state = MultiplayerState.WaitingForStart;
												
						sendGameLoadedMessageGet();
					} else if(mMessage.length() >= 2 && mMessage.charAt(0) == 'G' && mMessage.charAt(1) == 'L'){
						opponentGetLoadedMessage = true;
						
						Gdx.app.log("multi", "i just get GL MESSAGE");
					} else if(mMessage.charAt(0) == 'D'){
						// GameOver is set only after the start message was seen. isDisconnected
						// and the input switch happen only if a popup has been set.
						setMeWon(true);
						
						if(isGameStartMessageGot)
							state = MultiplayerState.GameOver;
						
						if(disconnectedPopup != null){
							disconnectedPopup.setVisible(true);							
							Gdx.input.setInputProcessor(renderer.stage);
							otherPlayer.isDisconnected = true;
						}
					} else if(mMessage.length() == 1 && mMessage.charAt(0) == 'R'){						
						
						Gdx.input.setInputProcessor(renderer.stage);
						
						reinviteStack.setVisible(true);						
					} else if(mMessage.length() >= 2 && mMessage.charAt(0) == 'R' && mMessage.charAt(1) == 'A'){
						reset();
					} else if(mMessage.length() >= 2 && mMessage.charAt(0) == 'R' && mMessage.charAt(1) == 'R'){
						mGame.setScreen(new LoadingScreen(mGame, 0));
					} else if(state == MultiplayerState.GameRunning){
						otherPlayer.point = (int)Float.parseFloat(mMessage);
						if(shirt == REDSHIRT){
							dunya.bar.getBlueBar().goToProgress(otherPlayer.point);
						} else {
							dunya.bar.getRedBar().goToProgress(otherPlayer.point);
						}						
						Gdx.app.log("score", "i just got SCORE"+mMessage);						
					}					
					
				}
			}

			@Override
			public void setOpponentDisconnected() {
				
				setMeWon(true);		
				if(isGameStartMessageGot)
					state = MultiplayerState.GameOver;
				
				if(disconnectedPopup != null){
					otherPlayer.isDisconnected = true;
					disconnectedPopup.setVisible(true);
					
					Gdx.input.setInputProcessor(renderer.stage);
				}
			}
		};
		
		game.googleInterface.registerRealtimeMultiplayerListener(game.realtimeMultiplayer);
		
		String[] playersName = game.googleInterface.getPlayerName();
		
		if(playersName != null && playersName[0] != null)
			myName = playersName[0];
		if(playersName != null && playersName[1] != null)
			otherPlayer.playerName = playersName[1];
	}
	
	public void sendScore(int puan){
			
		game.googleInterface.sendData(String.valueOf(puan));		
	}
	
	/**
	 * Sends 'F' and claims the win only if the opponent's 'F' has not arrived yet; otherwise
	 * nothing is sent.
	 */
	public void sendFinalScore(int puan){
		if(!finalScoreArrived){
			setMeWon(true);
		
			game.googleInterface.sendData("F"+String.valueOf(puan));
		}
	}
	
	/**
	 * Each call resends the seed. isStartSended latches only once a 'GL' has been received, so 'S'
	 * keeps going out until the opponent confirms loading.
	 */
	public void sendStartGame(){
		if(!isStartSended){
			game.googleInterface.sendData("S"+String.valueOf(mySeed));
			
			if(opponentGetLoadedMessage)
			isStartSended = true;
		}
	}
	
	public void sendGameLoaded(){
		Gdx.app.log("multi", "send game loaded");
		game.googleInterface.sendData("L");
	}
	
	public void sendGameLoadedMessageGet(){
		Gdx.app.log("multi", "send game loaded message get ");
		game.googleInterface.sendData("GL");
	}
	
	public void sendRandomSeed(long mSeed){
		
		
		game.googleInterface.sendData("SD"+String.valueOf(mSeed));
	}
	
	public void sendDisconnected(){
		
		game.googleInterface.sendData("D");
	}
	
	public void sendInviteAccepted(){
		
		game.googleInterface.sendData("RA");
	}
	
	public void sendInviteRejected(){
		
		game.googleInterface.sendData("RR");
	}
	
	public void sendInvite(){
		
		game.googleInterface.sendData("R");
	}
	
	public MultiplayerState getState() {
		return state;
	}

	public void setState(MultiplayerState state) {
		this.state = state;
	}
	
	/**
	 * Sets progress and target of both fills to 0 so the bars snap to empty rather than animating
	 * down. mySeed and opponentGetLoadedMessage are kept, so after a reset the next sendStartGame
	 * sends once and latches.
	 */
	public void reset(){
		state = MultiplayerState.WaitingForStart;
		setFinalScoreArrived(false);
		setMeWon(false);			
		otherPlayer.reset();
		isGameStartMessageGot = false;
		isStartSended = false;
		
		dunya.bar.getRedBar().setProgress(0f);
		dunya.bar.getRedBar().goToProgress(0f);
		dunya.bar.getBlueBar().goToProgress(0f);
		dunya.bar.getBlueBar().setProgress(0f);
	}

	public boolean isMeWon() {
		return isMeWon;
	}

	public void setMeWon(boolean isMeWon) {
		this.isMeWon = isMeWon;
	}

	public boolean isFinalScoreArrived() {
		return finalScoreArrived;
	}

	public void setFinalScoreArrived(boolean finalScoreArrived) {
		this.finalScoreArrived = finalScoreArrived;
	}
	
	public void setReinviteStack(ReinviteStack mReinviteStack){
		this.reinviteStack = mReinviteStack;
	}
	
	public void setDisconnectedPopup(DisconnectedPopup mDisconnectedPopup){
		this.disconnectedPopup = mDisconnectedPopup;
	}
}
