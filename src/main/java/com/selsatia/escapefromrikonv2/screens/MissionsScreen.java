/*
 * Shows the missions page: a panel slides down from above, lists up to three open missions as
 * MissionsRow entries, and shows a level name and a progress bar derived from how many missions
 * are complete. The constructor builds the actor tree once. refresh() rebuilds the rows and the
 * level text from the missions database; it runs at the end of the constructor, on the space key
 * and after achievements arrive. Progress and achievements are kept in step both ways: unlocked
 * achievements set a mission to 100, and each mission at 100 is sent as an unlock when online.
 * present() draws each frame and rescales the bar.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.utils.AchievementsListener;
import com.selsatia.utils.dialogs.MissionsRow;
import com.selsatia.utils.scene2d.AddToStageListener;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

import java.util.ArrayList;
import java.util.List;

public class MissionsScreen implements Screen, AchievementsListener,
		AddToStageListener {
	Sprite sprite;
	float progressScale = 0;
	/**
	 * Ids of at most three missions whose progress is 0, in database order, filled by
	 * findActiveMissions(); ids start at 1 as the database calls expect.
	 */
	private ArrayList<Integer> activeMissions = new ArrayList<Integer>();
	public final EscapeFromRikon game;
	/**
	 * Count of missions at progress 100; both level and the progress bar scale in present() are
	 * derived from it.
	 */
	int missionsDoneSize;
	/**
	 * Integer division by 5, so 12 done missions give level 2; the level forms the language key
	 * for levelNameLabel.
	 */
	int level;
	RectangleRenderer rectangleRenderer;
	Stage stage;
	MyStack myStack;


	int language;
	Label levelNameLabel;
	MissionsRow missionsRow;
	MissionsRow missionsRow2;
	MissionsRow missionsRow3;
	Table myTable;
	int coins;

	/**
	 * Its horizontal scale shows progress within the current level and is set every frame in
	 * present().
	 */
	Image missionsTitleBar;

	public MissionsScreen(final EscapeFromRikon game) {
	
		this.game = game;
		
		// Fills activeMissions, which the row construction further down reads.
		findActiveMissions();

		missionsDoneSize = missionsDoneSize();
		level = missionsDoneSize / 5;

		rectangleRenderer = new RectangleRenderer(new Color(0, 0, 0, 0.5f),
				Assets.assumedWidth, Assets.assumedHeight);

		// The fixed virtual resolution is stretched to the window, and the game's batch is shared,
		// which present() also uses to draw the logo.
		stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch);

		// Returns true for every key, so every key-up event is consumed here; BACK goes to the
		// menu screen and SPACE rebuilds the list via refresh().
		stage.addListener(new InputListener() {
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					game.setScreen(game.menuEkrani);
				}else if(keycode == Keys.SPACE){
					refresh();
				}
				return true;
			}

		});

		// Starting at y=1000 and moving to 0 over half a second with pow3Out makes the panel drop
		// in and slow as it lands; show() repeats this each time the screen is shown.
		myStack = new MyStack();
		myStack.setY(1000);
		// The preference must parse as an integer or parseInt throws NumberFormatException; the
		// default applies when the key is absent.
		language = Integer.parseInt(EscapeFromRikon.preferences.getString(
				"dil", "2"));


		// The rotation is stored on the shared Assets sprites themselves, so show() applies it
		// again whenever the screen returns.
		Assets.back_btn1.setRotation(180);
		Assets.back_btn2.setRotation(180);

		Image pageBg=new Image(new SpriteDrawable(Assets.pageBgRegion));
		pageBg.setX(107);

		myStack.addActor(pageBg);
		Image missionsTitle=new Image(new SpriteDrawable(Assets.missionsTitle));


		missionsTitle.setPosition(191, 310);
		myStack.addActor(missionsTitle);

		Label lb = new Label("", new LabelStyle(Assets.glTextSize60, null));
		lb.setText(EscapeFromRikon.languageManager.getString("missions"));
		lb.setAlignment(Align.center);
		lb.setPosition(410f, 433f);
		myStack.addActor(lb);

		Button back_btn = new Button(new SpriteDrawable(Assets.back_btn1),
				new SpriteDrawable(Assets.back_btn2));
		back_btn.setPosition(41, 0);
		back_btn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
                
				game.setScreen(game.menuEkrani);

			}
		});

		Label label = new Label(EscapeFromRikon.languageManager
				.getString("back"), new LabelStyle(Assets.glTextSize32, null));
		label.setPosition(93, 23);
		label.setColor(0.18f, 0.1f, 0.04f, 1);
		// Touch is disabled so the label cannot take touches meant for the button it labels.
		label.setTouchable(Touchable.disabled);


		levelNameLabel = new Label(EscapeFromRikon.languageManager
				.getString("l" + level),
				new LabelStyle(Assets.glTextSize32, null));
		levelNameLabel.setFontScale(1);

		levelNameLabel.setPosition(435f,
				345);

		levelNameLabel.setColor(0.18f, 0.1f, 0.04f, 1);
		levelNameLabel.setTouchable(Touchable.disabled);

		Label labelQuestion=new Label("?", new LabelStyle(Assets.glTextSize32, null));
		labelQuestion.setFontScale(1.1f);
		labelQuestion.setPosition(230, 337);
		labelQuestion.setColor(0.18f, 0.1f, 0.04f, 1);
		labelQuestion.setTouchable(Touchable.disabled);
		myStack.addActor(labelQuestion);
		
		myStack.addActor(levelNameLabel);
		myStack.addActor(back_btn);
		myStack.addActor(label);

		// A row is built only when activeMissions has an entry at that index; its text and icon
		// come from language keys formed from a prefix plus the mission id, the same way refresh()
		// builds them.
		if (activeMissions.size() > 0)
			missionsRow = new MissionsRow(game,""
					+ EscapeFromRikon.languageManager.getString("g"
							+ String.valueOf(activeMissions.get(0))),
					Assets.getMissionAsset(EscapeFromRikon.languageManager
							.getString("gr"
									+ String.valueOf(activeMissions.get(0)))),
					activeMissions.get(0), this);

		if (activeMissions.size() > 1)
			missionsRow2 = new MissionsRow(game,""
					+ EscapeFromRikon.languageManager.getString("g"
							+ String.valueOf(activeMissions.get(1))),
					Assets.getMissionAsset(EscapeFromRikon.languageManager
							.getString("gr"
									+ String.valueOf(activeMissions.get(1)))),
					activeMissions.get(1),
					this);

		if (activeMissions.size() > 2)
			missionsRow3 = new MissionsRow(game,""
					+ EscapeFromRikon.languageManager.getString("g"
							+ String.valueOf(activeMissions.get(2))),
					Assets.getMissionAsset(EscapeFromRikon.languageManager
							.getString("gr"
									+ String.valueOf(activeMissions.get(2)))),
					activeMissions.get(2),
					this);

		Image bgShadow=new Image(new SpriteDrawable(Assets.marketBgShadow));
		bgShadow.setPosition(195, 20);
		bgShadow.setSize(435, 295);

		myTable = new Table();
		myTable.setRound(true);

		if (missionsRow != null) {
			myTable.add(missionsRow);
			myTable.row();
		}
		if (missionsRow2 != null) {
			myTable.add(missionsRow2);

			myTable.row();
		}
		if (missionsRow3 != null) {
			myTable.add(missionsRow3);

			myTable.row();
		}

		// When no row was added, a message takes their place in the table.
		if (myTable.getChildren().size == 0) {
			Label noMissions = new Label(""
					+ EscapeFromRikon.languageManager.getString("nomissions"),
					new LabelStyle(Assets.glTextSize32, null));
			noMissions.setFontScale(1.2f);
			noMissions.setColor(0f, 0f, 0f, 1f);
			noMissions.setTouchable(Touchable.disabled);
			myTable.add(noMissions);
			myTable.row();
		}

		// Scrolling is off on both axes, so the pane only holds the table in a fixed 430 by 322
		// area.
		ScrollPane pane = new ScrollPane(myTable);
		pane.setScrollingDisabled(true, true);
		pane.setWidth(430);
		pane.setHeight(322);
		pane.setPosition(195, 7);

		myStack.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow3Out));

		
		myStack.add(bgShadow);
		myStack.addActor(pane);

		stage.addActor(myStack);


		Gdx.input.setInputProcessor(stage);

		game.storeDatabaseInterface.startDatabase();
		// getCoins() returns a string; a non-numeric value makes parseInt throw
		// NumberFormatException.
		coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());

		if (Settings.musicEnabled) {
			Assets.menuMusic.play();
		}

		// Registered before the sync is requested, so this screen is already the listener if
		// results come back through getUnlockedAchievements().
		game.googleInterface.registerAchievementsListener(this);
		if(game.socialize.internetConnection()){
			game.googleInterface.syncAchievements();
		}

		

		// Rebuilds the rows built above and recounts completed missions before local completions
		// are pushed out as unlocks.
		refresh();

		if (game.socialize.internetConnection()) {
			syncAchievements();
		}

		missionsTitleBar=new Image(new SpriteDrawable(Assets.missionsTitleBar));
		myStack.addActor(missionsTitleBar);
		
	}

	/**
	 * One frame: clear to white, draw the logo with the stage's batch, then update and draw the
	 * stage over it.
	 */
	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		stage.getBatch().begin();
		sprite = Assets.logoEfrSprite;
		sprite.draw(stage.getBatch());
		stage.getBatch().end();



		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		Assets.missionsTitleBar.setOrigin(0, Assets.missionsTitleBar.getHeight()/2);
		// progress towards the next level, five missions per level
		progressScale = (missionsDoneSize%5) / 5.0f;
		missionsTitleBar.setPosition(277, 328);
		// The scale is set after stage.draw(), so it shows from the next frame; 7 done missions
		// give 7 % 5 = 2 and scale 0.4, while any multiple of 5 gives 0, an empty bar.
		missionsTitleBar.setScale(progressScale,0.9f);


	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void render(float delta) {
		present(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Runs each time the screen becomes current: takes input back, restarts the drop-in from
	 * y=1000, applies the shared button rotations again and calls showAds(false).
	 */
	@Override
	public void show() {

		Gdx.input.setInputProcessor(stage);
		
		myStack.setY(1000);
		myStack.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow3Out));
		myStack.invalidateHierarchy();
		Assets.back_btn1.setRotation(180);
		Assets.back_btn2.setRotation(180);
		game.googleInterface.showAds(false);

	}

	@Override
	public void hide() {
	
		rectangleRenderer.texture.dispose();

	}

	/**
	 * Walks missions 1..getSize() in order, keeping ids whose progress parses to 0; progress 100,
	 * 0, 50, 0, 0, 0 yields 2, 4, 5. Partly done missions are not listed, and a non-numeric
	 * progress throws NumberFormatException.
	 */
	public void findActiveMissions() {
		// Cleared first so repeated calls from refresh() do not append to the earlier result.
		activeMissions.clear();
		int missionsCount = game.missionsDatabaseInterface.getSize();
		
		
		int count = 0;
		for (int i = 0; i < missionsCount; i++) {
			int progress = Integer.parseInt(game.missionsDatabaseInterface
					.getProgress(i + 1));
			if (progress == 0) {
				activeMissions.add(i + 1);
				count = count + 1;
			}
			// The check follows the add, so the loop ends right after the third match.
			if (count == 3)
				return;

		}
	}

	/**
	 * Counts missions whose progress is exactly 100, using the same 1-based ids as
	 * findActiveMissions().
	 */
	public int missionsDoneSize() {
		int missionsDoneSize = 0;
		int missionsSize = game.missionsDatabaseInterface.getSize();
		for (int i = 0; i < missionsSize; i++) {
			if (Integer.parseInt(game.missionsDatabaseInterface
					.getProgress(i + 1)) == 100) {
				missionsDoneSize++;
			}
		}
		return missionsDoneSize;
	}

	@Override
	public void refresh() {

		findActiveMissions();

		missionsRow = null;
		missionsRow2 = null;
		missionsRow3 = null;

		if (activeMissions.size() > 0)
			missionsRow = new MissionsRow(game,""
					+ EscapeFromRikon.languageManager.getString("g"
							+ String.valueOf(activeMissions.get(0))),
					Assets.getMissionAsset(EscapeFromRikon.languageManager
							.getString("gr"
									+ String.valueOf(activeMissions.get(0)))),
					activeMissions.get(0), this);

		if (activeMissions.size() > 1)
			missionsRow2 = new MissionsRow(game,""
					+ EscapeFromRikon.languageManager.getString("g"
							+ String.valueOf(activeMissions.get(1))),
					Assets.getMissionAsset(EscapeFromRikon.languageManager
							.getString("gr"
									+ String.valueOf(activeMissions.get(1)))),
					activeMissions.get(1),
					this);

		if (activeMissions.size() > 2)
			missionsRow3 = new MissionsRow(game,""
					+ EscapeFromRikon.languageManager.getString("g"
							+ String.valueOf(activeMissions.get(2))),
					Assets.getMissionAsset(EscapeFromRikon.languageManager
							.getString("gr"
									+ String.valueOf(activeMissions.get(2)))),
					activeMissions.get(2),
					this);
		
		// Emptied before re-adding so rows from the previous call do not stay alongside the new
		// ones.
		myTable.clear();
		if (missionsRow != null) {
			myTable.add(missionsRow);
			myTable.row();
		}
		if (missionsRow2 != null) {
			myTable.add(missionsRow2);

			myTable.row();
		}
		if (missionsRow3 != null) {
			myTable.add(missionsRow3);

			myTable.row();
		}

		if (myTable.getChildren().size == 0) {
			Label noMissions = new Label(""
					+ EscapeFromRikon.languageManager.getString("nomissions"),
					new LabelStyle(Assets.glTextSize32, null));
			noMissions.setFontScale(1.2f);
			noMissions.setColor(0f, 0f, 0f, 1f);
			noMissions.setTouchable(Touchable.disabled);
			myTable.add(noMissions);
			myTable.row();
		}


		// Recounted here so the bar in present() and the level label follow progress saved since
		// construction.
		missionsDoneSize = missionsDoneSize();
		level = missionsDoneSize / 5;
		
		levelNameLabel.setText(EscapeFromRikon.languageManager.getString("l" + level));

	}

	/**
	 * Sends every mission at progress 100 as an unlocked achievement, with the id looked up from
	 * language key "ac" plus the mission id; missions below 100 are skipped.
	 */
	public void syncAchievements() {
		int missionsCount = game.missionsDatabaseInterface.getSize();
		for (int i = 0; i < missionsCount; i++) {
			int progress = Integer.parseInt(
					game.missionsDatabaseInterface.getProgress(i + 1));
			if (progress == 100) {
				game.googleInterface.unlockAchievement(
					EscapeFromRikon.languageManager.getString("ac" + (i + 1)));
			}
		}
	}

	@Override
	public void getUnlockedAchievements(List<String> list) {

		for (String achievementsId : list) {
			String dbAchievementsId = EscapeFromRikon.languageManager
					.getValue(achievementsId).replace("ac", "");
			game.missionsDatabaseInterface.updateProgress(
					Integer.parseInt(dbAchievementsId), 100);
		}
		refresh();

		if (game.socialize.internetConnection()) {
			syncAchievements();
		}
	}

    

	@Override
	public void addToStage(MyStack myStack) {
		stage.addActor(myStack);
		
	}

}
